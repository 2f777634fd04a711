// Stand-in for the component runtime's ComponentContainer: the screen or arrangement that a component is created in.
package com.google.appinventor.components.runtime;

import android.view.View;

public interface ComponentContainer {
  Form $form();

  /**
   * This stub takes a plain View, whereas App Inventor's $add takes an AndroidViewComponent.
   */
  void $add(View view);
}
