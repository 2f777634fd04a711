// Stand-in for the component runtime's EventDispatcher: it gives a component's event to each component name
// of the active form registered for that event, then to the form's generic handlers.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashSet;

public class EventDispatcher {
  public static void registerEventForDelegation(Form form, String componentName, String eventName) {
    form.registeredEvents.computeIfAbsent(eventName, name -> new HashSet<>()).add(componentName);
  }

  public static void unregisterEventForDelegation(Form form, String componentName, String eventName) {
    form.registeredEvents.getOrDefault(eventName, new HashSet<>()).remove(componentName);
  }

  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    // This stub uses the active form. App Inventor instead asks component.getDispatchDelegate()
    // and drops the event unless canDispatchEvent allows it.
    Form form = Form.getActiveForm();
    boolean handled = false;
    for (String componentName : new ArrayList<>(form.registeredEvents.getOrDefault(eventName, new HashSet<>()))) {
      handled |= form.dispatchEvent(component, componentName, eventName, args);
    }
    form.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
