// Stand-in for the VerticalArrangement component: a column in its container for the components created in it.
// Width and Height take pixels, -1 (automatic) or -2 (fill parent).
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class VerticalArrangement implements Component, ComponentContainer {
  final Form form;
  final LinearLayout layout;
  final View view;

  public VerticalArrangement(ComponentContainer container) {
    this(container, null);
  }

  VerticalArrangement(ComponentContainer container, ScrollView scroll) {
    form = container.$form();
    layout = new LinearLayout(form);
    layout.setOrientation(LinearLayout.VERTICAL);
    view = scroll == null ? layout : scroll;
    if (scroll != null) {
      scroll.addView(layout);
    }
    container.$add(view);
  }

  @Override
  public Form $form() {
    return form;
  }

  @Override
  public void $add(View child) {
    layout.addView(child);
  }

  public void Width(Number width) {
    view.getLayoutParams().width = pixels(width);
  }

  public void Height(Number height) {
    view.getLayoutParams().height = pixels(height);
  }

  /** -1 (automatic) and -2 (fill parent) become Android's WRAP_CONTENT and MATCH_PARENT. */
  static int pixels(Number length) {
    int value = length.intValue();
    // Width(-1050) gives -3 + 1050 = 1047 pixels here, while App Inventor reads values from -1000
    // down as screen percents, here 50%.
    return value < 0 ? -3 - value : value;
  }
}
