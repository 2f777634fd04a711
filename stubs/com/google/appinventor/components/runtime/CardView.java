// Stand-in for the CardView extension: a column of cards, one per item of Items, each with the item's text
// and a button per name in Buttons (comma separated); a click fires ButtonClick(card number from 1, name).
package com.google.appinventor.components.runtime;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import gnu.lists.LList;

public class CardView implements Component {
  final LinearLayout view;
  String[] buttons = {};

  public CardView(ComponentContainer container) {
    view = new LinearLayout(container.$form());
    view.setOrientation(LinearLayout.VERTICAL);
    container.$add(view);
  }

  public void Buttons(String names) {
    buttons = names.split(",");
  }

  public void Items(LList items) {
    view.removeAllViews();
    for (int i = 0; i < items.size(); i++) {
      LinearLayout card = new LinearLayout(view.getContext());
      TextView text = new TextView(view.getContext());
      text.setText(String.valueOf(items.get(i)));
      card.addView(text);
      int cardIndex = i + 1;
      for (String name : buttons) {
        Button button = new Button(view.getContext());
        button.setText(name);
        button.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "ButtonClick", cardIndex, name));
        card.addView(button);
      }
      view.addView(card);
    }
  }
}
