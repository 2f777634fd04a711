// Stand-in for the Label component: a text in its container.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label implements Component {
  final TextView view;

  public Label(ComponentContainer container) {
    view = new TextView(container.$form());
    container.$add(view);
  }

  public void Text(String text) {
    view.setText(text);
  }
}
