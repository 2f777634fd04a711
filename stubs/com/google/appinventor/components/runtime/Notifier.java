// Stand-in for the Notifier component: an alert is an Android toast, short or long by NotifierLength.
package com.google.appinventor.components.runtime;

import android.widget.Toast;

public class Notifier implements Component {
  final Form form;
  int length = Toast.LENGTH_SHORT;

  public Notifier(ComponentContainer container) {
    form = container.$form();
  }

  public void NotifierLength(Number length) {
    this.length = length.intValue();
  }

  public void ShowAlert(String notice) {
    Toast.makeText(form, notice, length).show();
  }
}
