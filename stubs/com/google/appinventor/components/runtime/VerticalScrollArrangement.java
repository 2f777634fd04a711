// Stand-in for the VerticalScrollArrangement component: a VerticalArrangement that scrolls.
package com.google.appinventor.components.runtime;

import android.widget.ScrollView;

public class VerticalScrollArrangement extends VerticalArrangement {
  public VerticalScrollArrangement(ComponentContainer container) {
    super(container, new ScrollView(container.$form()));
  }
}
