// Stand-in for the component runtime's Form: the Activity of a screen. It lays its components out in a
// column, is the active form that the runtime works on, defines the screen in onCreate and then fires
// Initialize, and raises ErrorOccurred for its components. The compiled screen keeps the environments.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import gnu.mapping.Symbol;
import java.util.HashMap;
import java.util.HashSet;

public abstract class Form extends Activity implements Component, ComponentContainer {
  static Form activeForm;
  /** The names of the components whose events the screen takes, by event name. */
  public final HashMap<String, HashSet<String>> registeredEvents = new HashMap<>();
  LinearLayout layout;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(View view) {
    layout.addView(view);
  }

  public void Title(String title) {
    setTitle(title);
  }

  public void BackgroundColor(Number argb) {
    layout.setBackgroundColor(argb.intValue());
  }

  public void ErrorOccurred(Component component, String functionName, int errorNumber, String message) {
    // The dispatch result is dropped, so an error that no block handles shows nothing here; App
    // Inventor's Form shows it to the user as an alert.
    EventDispatcher.dispatchEvent(this, "ErrorOccurred", component, functionName, errorNumber, message);
  }

  public abstract void $define();

  public abstract Object lookupInFormEnvironment(Symbol name, Object defaultValue);

  public abstract Object lookupGlobalVarInFormEnvironment(Symbol name, Object defaultValue);

  public abstract void addToGlobalVarEnvironment(Symbol name, Object value);

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
