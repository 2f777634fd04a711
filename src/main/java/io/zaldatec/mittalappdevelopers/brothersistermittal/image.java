/*
 * Shows the Image column from Spreadsheet1 as cards in CardView1, last row first, and gives each
 * card Download and Share buttons. Initialize calls the procedure held in the global p$refresh,
 * which calls GetColumn("Image"), and then loads the interstitial ad, which is shown once AdLoaded
 * fires. GotColumn stores the reversed column in g$List and in the cards' Items. ButtonClick
 * copies the clicked card's item into g$url and hands it to Download1, which alerts the saved
 * path, or to Download2, whose completion shares the file through Sharing1. Component errors reach
 * ErrorOccurred and Notifier1; handler exceptions are logged and toasted.
 */
package io.zaldatec.mittalappdevelopers.brothersistermittal;

import static gnu.mapping.Symbol.valueOf;

import android.util.Log;
import android.widget.Toast;
import com.google.appinventor.components.runtime.*;
import com.google.youngandroid.runtime;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.util.ArrayList;
import java.util.HashMap;
import kawa.lib.strings;

/**
 * The screen image as its blocks compile: image$frame routes each ModuleMethod here to a member of this class.
 * $define registers the events, creates the components, sets the globals and runs the property thunks.
 */
public class image extends Form {
  /**
   * Symbol.valueOf interns, so equal names give the same Symbol. Lit4 and Lit74 are one key, and a
   * Symbol built elsewhere from "CardView1" finds the same formEnvironment entry as Lit26.
   */
  static final Symbol Lit0 = valueOf("image"), Lit1 = valueOf("Title"), Lit2 = valueOf("text"),
      Lit3 = valueOf("BackgroundColor"), Lit4 = valueOf("number"), Lit5 = valueOf("p$refresh"),
      Lit6 = valueOf("g$url"), Lit7 = valueOf("list"), Lit8 = valueOf("g$List"),
      Lit9 = valueOf("any"), Lit10 = valueOf("image$ErrorOccurred"), Lit11 = valueOf("ErrorOccurred"),
      Lit12 = valueOf("image$Initialize"), Lit13 = valueOf("Initialize"),
      Lit14 = valueOf("VerticalArrangement1"), Lit15 = valueOf("Width"), Lit16 = valueOf("Label1"),
      Lit17 = valueOf("Text"), Lit18 = valueOf("VerticalScrollArrangement1"), Lit19 = valueOf("Height"),
      Lit20 = valueOf("Notifier1"), Lit21 = valueOf("NotifierLength"), Lit22 = valueOf("Spreadsheet1"),
      Lit23 = valueOf("TableName"), Lit24 = valueOf("Spreadsheet1$GotColumn"), Lit25 = valueOf("GotColumn"),
      Lit26 = valueOf("CardView1"), Lit27 = valueOf("Buttons"), Lit28 = valueOf("CardView1$ButtonClick"),
      Lit29 = valueOf("ButtonClick"), Lit30 = valueOf("Download1"), Lit31 = valueOf("Folder"),
      Lit32 = valueOf("Download1$DownloadComplete"), Lit33 = valueOf("DownloadComplete"),
      Lit34 = valueOf("Download2"), Lit35 = valueOf("Download2$DownloadComplete"),
      Lit36 = valueOf("Sharing1"), Lit37 = valueOf("Type"), Lit38 = valueOf("AppLovin_Interstitial1"),
      Lit39 = valueOf("AdUnitId"), Lit40 = valueOf("AppLovin_Interstitial1$AdLoaded"),
      Lit41 = valueOf("AdLoaded"), Lit42 = valueOf("GetColumn"), Lit43 = valueOf("LoadAd"),
      Lit44 = valueOf("Items"), Lit45 = valueOf("Download"), Lit46 = valueOf("ShowAlert"),
      Lit47 = valueOf("ShareFile"), Lit48 = valueOf("ShowAd"), Lit73 = valueOf("no"),
      Lit74 = valueOf("number");
  /**
   * Argument type lists for the runtime's coercion, one entry per argument: Lit49 is one text,
   * Lit50 one list, Lit51 two values of any type, and Lit75 a list then a number, as "select list
   * item" takes.
   */
  static final LList Lit49 = LList.list1(Lit2), Lit50 = LList.list1(Lit7), Lit51 = LList.list2(Lit9, Lit9),
      Lit75 = LList.list2(Lit7, Lit4), Lit76 = LList.list2(Lit7, Lit9);

  /**
   * formEnvironment maps the screen name, the component names and handler names such as
   * Spreadsheet1$GotColumn to their objects. globalVarEnvironment holds the g$ and p$ globals.
   * Both are plain HashMaps, so a second put under the same Symbol replaces the first.
   */
  final HashMap<Symbol, Object> formEnvironment = new HashMap<>(), globalVarEnvironment = new HashMap<>();
  /**
   * Queues that $define fills in call order and then replays. events holds [component name, event
   * name], components holds [container name, creator, component name, property thunk], and
   * globalVars holds [name, value thunk]. The order matters, because a creator finds its container
   * by name and must run after that container's own creator.
   */
  final ArrayList<Object[]> events = new ArrayList<>(), components = new ArrayList<>(), globalVars = new ArrayList<>();
  final ArrayList<Object> formDoAfterCreation = new ArrayList<>();
  final image$frame frame = new image$frame();
  {
    // Instance initializers run in textual order, so frame already exists here and knows its
    // screen before the ModuleMethods below are built around it.
    frame.$main = this;
  }
  /**
   * Kawa packs the arity as min | max << 12. So 4097 is exactly one argument, 8194 exactly two,
   * and 8193 one or two, which lets lookup-in-form-environment take an optional default. 12291 is
   * three arguments, 16388 four and 0 none. The second argument is the selector the frame switches
   * on. A wrong argument type makes applyN throw WrongType, as ImageTest checks.
   */
  final ModuleMethod getSimpleName = new ModuleMethod(frame, 2, "get-simple-name", 4097),
      androidLogForm = new ModuleMethod(frame, 3, "android-log-form", 4097),
      addToFormEnvironment = new ModuleMethod(frame, 4, "add-to-form-environment", 8194),
      lookupInFormEnvironment = new ModuleMethod(frame, 5, "lookup-in-form-environment", 8193),
      isBoundInFormEnvironment = new ModuleMethod(frame, 7, "is-bound-in-form-environment", 4097),
      addToGlobalVarEnvironment = new ModuleMethod(frame, 8, "add-to-global-var-environment", 8194),
      addToEvents = new ModuleMethod(frame, 9, "add-to-events", 8194),
      addToComponents = new ModuleMethod(frame, 10, "add-to-components", 16388),
      addToGlobalVars = new ModuleMethod(frame, 11, "add-to-global-vars", 8194),
      addToFormDoAfterCreation = new ModuleMethod(frame, 12, "add-to-form-do-after-creation", 4097),
      sendError = new ModuleMethod(frame, 13, "send-error", 4097),
      processException = new ModuleMethod(frame, 14, "process-exception", 4097),
      dispatchEvent = new ModuleMethod(frame, 15, "dispatchEvent", 16388),
      dispatchGenericEvent = new ModuleMethod(frame, 16, "dispatchGenericEvent", 16388),
      lookupHandler = new ModuleMethod(frame, 17, "lookup-handler", 8194),
      lambda$Fn2 = new ModuleMethod(frame, 18, null, 0), $define = new ModuleMethod(frame, 19, "$define", 0),
      lambda$Fn3 = new ModuleMethod(frame, 20, null, 0), lambda$Fn5 = new ModuleMethod(frame, 21, Lit5, 0),
      lambda$Fn4 = new ModuleMethod(frame, 22, null, 0), lambda$Fn6 = new ModuleMethod(frame, 23, null, 0),
      lambda$Fn7 = new ModuleMethod(frame, 24, null, 0), image$ErrorOccurred = new ModuleMethod(frame, 25, Lit10, 16388),
      image$Initialize = new ModuleMethod(frame, 26, Lit12, 0), lambda$Fn8 = new ModuleMethod(frame, 27, null, 0),
      lambda$Fn9 = new ModuleMethod(frame, 28, null, 0), lambda$Fn10 = new ModuleMethod(frame, 29, null, 0),
      lambda$Fn11 = new ModuleMethod(frame, 30, null, 0), lambda$Fn12 = new ModuleMethod(frame, 31, null, 0),
      lambda$Fn13 = new ModuleMethod(frame, 32, null, 0), lambda$Fn14 = new ModuleMethod(frame, 33, null, 0),
      lambda$Fn15 = new ModuleMethod(frame, 34, null, 0), lambda$Fn16 = new ModuleMethod(frame, 35, null, 0),
      lambda$Fn17 = new ModuleMethod(frame, 36, null, 0), Spreadsheet1$GotColumn = new ModuleMethod(frame, 37, Lit24, 16388),
      lambda$Fn19 = new ModuleMethod(frame, 38, null, 0), lambda$Fn20 = new ModuleMethod(frame, 39, null, 0),
      CardView1$ButtonClick = new ModuleMethod(frame, 40, Lit28, 8194), lambda$Fn21 = new ModuleMethod(frame, 41, null, 0),
      lambda$Fn22 = new ModuleMethod(frame, 42, null, 0), Download1$DownloadComplete = new ModuleMethod(frame, 43, Lit32, 12291),
      lambda$Fn23 = new ModuleMethod(frame, 44, null, 0), lambda$Fn24 = new ModuleMethod(frame, 45, null, 0),
      Download2$DownloadComplete = new ModuleMethod(frame, 46, Lit35, 12291), lambda$Fn25 = new ModuleMethod(frame, 47, null, 0),
      lambda$Fn26 = new ModuleMethod(frame, 48, null, 0), lambda$Fn27 = new ModuleMethod(frame, 49, null, 0),
      lambda$Fn28 = new ModuleMethod(frame, 50, null, 0),
      AppLovin_Interstitial1$AdLoaded = new ModuleMethod(frame, 51, Lit40, 0);

  @Override
  public void $define() {
    // The steps run in a fixed order: register events, create every component, evaluate globals,
    // run the property thunks, then set the form's own properties. Properties are set only after
    // all components exist, so a property thunk may name any component.
    try {
      // The screen goes in first under its name, because every top-level creator finds its
      // container by looking up that name.
      addToFormEnvironment.applyN(Lit0, this);
      addToFormDoAfterCreation.applyN(lambda$Fn2);
      addToFormDoAfterCreation.applyN(lambda$Fn3);
      addToGlobalVars.applyN(Lit5, lambda$Fn4);
      addToGlobalVars.applyN(Lit8, lambda$Fn6);
      addToGlobalVars.applyN(Lit6, lambda$Fn7);
      addToFormEnvironment.applyN(Lit10, image$ErrorOccurred);
      addToEvents.applyN(Lit0, Lit11);
      addToFormEnvironment.applyN(Lit12, image$Initialize);
      addToEvents.applyN(Lit0, Lit13);
      // VerticalArrangement1 is recorded before Label1 and VerticalScrollArrangement1, and
      // VerticalScrollArrangement1 before CardView1. When the list is replayed in this order, each
      // creator finds its container already bound.
      addToComponents.applyN(Lit0, lambda$Fn8, Lit14, lambda$Fn9);
      addToComponents.applyN(Lit14, lambda$Fn10, Lit16, lambda$Fn11);
      addToComponents.applyN(Lit14, lambda$Fn12, Lit18, lambda$Fn13);
      addToComponents.applyN(Lit0, lambda$Fn14, Lit20, lambda$Fn15);
      addToComponents.applyN(Lit0, lambda$Fn16, Lit22, lambda$Fn17);
      // Handler and event registrations go in pairs. The handler is bound under component$event,
      // the same string lookupHandler later builds from the registered names: Spreadsheet1 and
      // GotColumn give Spreadsheet1$GotColumn.
      addToFormEnvironment.applyN(Lit24, Spreadsheet1$GotColumn);
      addToEvents.applyN(Lit22, Lit25);
      addToComponents.applyN(Lit18, lambda$Fn19, Lit26, lambda$Fn20);
      addToFormEnvironment.applyN(Lit28, CardView1$ButtonClick);
      addToEvents.applyN(Lit26, Lit29);
      addToComponents.applyN(Lit0, lambda$Fn21, Lit30, lambda$Fn22);
      addToFormEnvironment.applyN(Lit32, Download1$DownloadComplete);
      addToEvents.applyN(Lit30, Lit33);
      addToComponents.applyN(Lit0, lambda$Fn23, Lit34, lambda$Fn24);
      addToFormEnvironment.applyN(Lit35, Download2$DownloadComplete);
      addToEvents.applyN(Lit34, Lit33);
      addToComponents.applyN(Lit0, lambda$Fn25, Lit36, lambda$Fn26);
      addToComponents.applyN(Lit0, lambda$Fn27, Lit38, lambda$Fn28);
      addToFormEnvironment.applyN(Lit40, AppLovin_Interstitial1$AdLoaded);
      addToEvents.applyN(Lit38, Lit41);
      for (Object[] event : events) {
        // Each pair adds the component name to the form's set for that event name, so
        // DownloadComplete ends up holding both Download1 and Download2.
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      }
      // Each component is made by its first thunk, which finds its container (component[0]) by name.
      for (Object[] component : components) {
        // The new component is bound under its name right away, so later creators in this loop can
        // use it as their container.
        addToFormEnvironment.applyN(component[2], ((ModuleMethod) component[1]).applyN());
      }
      for (Object[] var : globalVars) {
        // Globals are evaluated after all components exist. g$List starts as an empty list and
        // g$url as "", and p$refresh is bound to the procedure object itself, not to a result.
        addToGlobalVarEnvironment.applyN(var[0], ((ModuleMethod) var[1]).applyN());
      }
      for (Object[] component : components) {
        ((ModuleMethod) component[3]).applyN();
      }
      for (Object thunk : formDoAfterCreation) {
        ((ModuleMethod) thunk).applyN();
      }
    } catch (Throwable e) {
      // Any throw stops the remaining steps, so components or globals after the failing one stay
      // unbound. The message is logged under tag image and toasted.
      androidLogForm(e.getMessage());
      processException(e);
    }
  }

  public String getSimpleName(Object object) {
    // Gives the class name without its package, e.g. Download for a Download component.
    // dispatchGenericEvent builds handler names from it.
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message) {
    // Logs under tag image, which ImageTest reads back. A null message is logged as the text null.
    Log.i("image", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object) {
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // Boolean.FALSE is the not-found value that dispatchGenericEvent compares against. A name
    // bound to FALSE cannot be told apart from an unbound one here; isBoundInFormEnvironment makes
    // that distinction.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  @Override
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.containsKey(name);
  }

  @Override
  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    globalVarEnvironment.put(name, object);
  }

  @Override
  public Object lookupGlobalVarInFormEnvironment(Symbol name, Object defaultValue) {
    // Unlike the one-argument form lookup, the caller supplies the default; the handlers pass the
    // runtime's null value.
    return globalVarEnvironment.getOrDefault(name, defaultValue);
  }

  public void addToEvents(Object componentName, Object eventName) {
    // Duplicates are kept here; EventDispatcher stores names in a set, so registering a pair twice
    // has no further effect.
    events.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object containerName, Object componentCreator, Object componentName, Object initThunk) {
    // Arguments are stored unchecked. $define casts slots 1 and 3 to ModuleMethod when it replays
    // them, so anything else fails at that point.
    components.add(new Object[] {containerName, componentCreator, componentName, initThunk});
  }

  public void addToGlobalVars(Object var, Object valueThunk) {
    globalVars.add(new Object[] {var, valueThunk});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    formDoAfterCreation.add(thunk);
  }

  public void sendError(Object error) {
    // Shows the value's text in a long toast; a null becomes the text null.
    Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
  }

  public void processException(Object ex) {
    // The argument must be a Throwable, otherwise the cast throws ClassCastException. For example,
    // IllegalStateException("boom") toasts boom, and a Throwable without a message toasts null.
    sendError(((Throwable) ex).getMessage());
  }

  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
    Symbol registeredObject = valueOf(registeredComponentName);
    // A registered name with no binding is removed from delegation for this event, so later events
    // skip it; ImageTest shows this with Ghost.
    if (!isBoundInFormEnvironment(registeredObject)) {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      return false;
    }
    // Every event is offered to each name registered for it, so the bound object must be the
    // component that fired. When Download1 fires DownloadComplete, the call for Download2 finds a
    // different object and returns false.
    if (lookupInFormEnvironment(registeredObject) != componentObject) {
      return false;
    }
    // The handler receives the event's arguments as they came, e.g.
    // CardView1$ButtonClick(cardIndex, buttonText). If the handler throws, false is returned, so
    // EventDispatcher passes notAlreadyHandled as true to dispatchGenericEvent.
    try {
      ((ModuleMethod) lookupHandler(registeredComponentName, eventName)).applyN(args);
      return true;
    } catch (Throwable e) {
      androidLogForm(e.getMessage());
      processException(e);
      return false;
    }
  }

  @Override
  public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args) {
    // Generic handlers are keyed any$<class>$<event>, e.g. any$Download$Ping for a Download
    // component. $define binds none, so this finds a handler only for ones added later.
    Object handler = lookupInFormEnvironment(valueOf("any$" + getSimpleName(componentObject) + "$" + eventName));
    if (handler != Boolean.FALSE) {
      // The handler gets two leading arguments, the component and notAlreadyHandled, followed by
      // the event's own; Ping with no arguments becomes [component, true].
      Object[] handlerArgs = new Object[args.length + 2];
      handlerArgs[0] = componentObject;
      handlerArgs[1] = notAlreadyHandled;
      System.arraycopy(args, 0, handlerArgs, 2, args.length);
      try {
        ((ModuleMethod) handler).applyN(handlerArgs);
      } catch (Throwable e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
    }
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    // Concatenates through toString, so Strings and Symbols both work. CardView1 and ButtonClick
    // look up CardView1$ButtonClick, and an unbound pair gives Boolean.FALSE.
    return lookupInFormEnvironment(valueOf(componentName + "$" + eventName));
  }

  static Object lambda2() throws Throwable {
    // Runs after creation and sets the screen's title to image.
    return runtime.setAndCoerceProperty$Ex(Lit0, Lit1, "image", Lit2);
  }

  static Object lambda3() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit0, Lit3, -1, Lit4);
  }

  static Object lambda4() {
    // The value of p$refresh is the procedure lambda$Fn5 itself, fetched from the current form;
    // Initialize calls it later.
    return ((image) runtime.lookupInCurrentFormEnvironment(Lit0)).lambda$Fn5;
  }

  static Object lambda5() throws Throwable {
    // Body of p$refresh: asks Spreadsheet1 for its Image column. The rows arrive later through
    // GotColumn; a missing column arrives through ErrorOccurred, as ImageTest shows.
    return runtime.callComponentMethod(Lit22, Lit42, LList.list1("Image"), Lit49);
  }

  static Object lambda6() throws Throwable {
    // Initial g$List: an empty list until GotColumn replaces it.
    return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
  }

  static Object lambda7() {
    // Initial g$url, used before any card is clicked.
    return "";
  }

  public Object image$ErrorOccurred(Object component, Object functionName, Object errorNumber, Object message) throws Throwable {
    // Only message is used. It goes to Notifier1's ShowAlert, e.g. the missing Image column or a
    // failed download's exception text, which ImageTest reads as the latest toast.
    return runtime.callComponentMethod(Lit20, Lit46, LList.list1(message), Lit49);
  }

  public Object image$Initialize() throws Throwable {
    ((ModuleMethod) runtime.lookupGlobalVarInCurrentFormEnvironment(Lit5, runtime.$Stthe$Mnnull$Mnvalue$St)).applyN();
    // The AdLoaded event that follows LoadAd shows the ad, through AppLovin_Interstitial1$AdLoaded
    // below.
    return runtime.callComponentMethod(Lit38, Lit43, LList.Empty, LList.Empty);
  }

  static Object lambda8() {
    // Top-level components look up the screen by name. Nested ones look up VerticalArrangement1 or
    // VerticalScrollArrangement1 instead.
    return new VerticalArrangement((ComponentContainer) runtime.lookupInCurrentFormEnvironment(Lit0));
  }

  static Object lambda9() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit14, Lit15, -2, Lit4);
  }

  static Object lambda10() {
    // Label1 sits inside VerticalArrangement1, so that arrangement's creator must have run first.
    return new Label((ComponentContainer) runtime.lookupInCurrentFormEnvironment(Lit14));
  }

  static Object lambda11() throws Throwable {
    // The only text on screen before cards arrive, as ImageTest's startDefinesTheScreen expects.
    return runtime.setAndCoerceProperty$Ex(Lit16, Lit17, "Brother Sister", Lit2);
  }

  static Object lambda12() {
    return new VerticalScrollArrangement((ComponentContainer) runtime.lookupInCurrentFormEnvironment(Lit14));
  }

  static Object lambda13() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit18, Lit19, -2, Lit4);
  }

  static Object lambda14() {
    return new Notifier((ComponentContainer) runtime.lookupInCurrentFormEnvironment(Lit0));
  }

  static Object lambda15() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit20, Lit21, 1, Lit4);
  }

  static Object lambda16() {
    return new Spreadsheet((ComponentContainer) runtime.lookupInCurrentFormEnvironment(Lit0));
  }

  static Object lambda17() throws Throwable {
    // GetColumn reads from this table.
    return runtime.setAndCoerceProperty$Ex(Lit22, Lit23, "Sheet1", Lit2);
  }

  public Object Spreadsheet1$GotColumn(Object responseCode, Object values, Object rowIds, Object createdTimes) throws Throwable {
    // The raw column goes into g$List first, because the loop below takes its length from there.
    runtime.addGlobalVarToCurrentFormEnvironment(Lit8, values);
    image$frame0 closure = new image$frame0();
    // closure.$no starts empty and collects the items in the order the loop visits them.
    closure.$no = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
    // Runs closure.lambda$Fn17 for each index from the length of g$List down to 1, with step -1.
    // For a column [a, b], ImageTest expects [b, a], so the last row comes first.
    runtime.yailForRange(closure.lambda$Fn17, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength,
        LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit8, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit50,
        "length of list"), 1, -1);
    // g$List is replaced by the reversed list, so card n and item n of g$List are the same entry;
    // ButtonClick relies on this.
    runtime.addGlobalVarToCurrentFormEnvironment(Lit8, closure.$no);
    // Items is set from the global, coerced as a list, so the cards show the reversed order.
    return runtime.setAndCoerceProperty$Ex(Lit26, Lit44,
        runtime.lookupGlobalVarInCurrentFormEnvironment(Lit8, runtime.$Stthe$Mnnull$Mnvalue$St), Lit7);
  }

  static Object lambda19() {
    // CardView1 is placed inside VerticalScrollArrangement1, whose creator runs earlier in the
    // component list.
    return new CardView((ComponentContainer) runtime.lookupInCurrentFormEnvironment(Lit18));
  }

  static Object lambda20() throws Throwable {
    // Each card gets one button per comma-separated name. ButtonClick compares its buttonText with
    // these exact strings.
    return runtime.setAndCoerceProperty$Ex(Lit26, Lit27, "Download,Share", Lit2);
  }

  public Object CardView1$ButtonClick(Object cardIndex, Object buttonText) throws Throwable {
    // cardIndex counts from 1 into g$List, so card 2 of [b, a] gives a. g$url is set before the
    // button name is checked. An index past the end raises an error, which dispatchEvent logs and
    // toasts.
    runtime.addGlobalVarToCurrentFormEnvironment(Lit6, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
        LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit8, runtime.$Stthe$Mnnull$Mnvalue$St), cardIndex),
        Lit75, "select list item"));
    // Download goes to Download1 (folder Images) and Share to Download2 (folder Shared). Any other
    // button text does nothing and returns Values.empty.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(buttonText, "Download"), Lit51, "=") != Boolean.FALSE
        ? runtime.callComponentMethod(Lit30, Lit45,
            LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit6, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit49)
        : runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(buttonText, "Share"), Lit51, "=") != Boolean.FALSE
        ? runtime.callComponentMethod(Lit34, Lit45,
            LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit6, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit49)
        : Values.empty;
  }

  static Object lambda21() {
    return new Download((ComponentContainer) runtime.lookupInCurrentFormEnvironment(Lit0));
  }

  static Object lambda22() throws Throwable {
    // Download1 saves into the folder Images.
    return runtime.setAndCoerceProperty$Ex(Lit30, Lit31, "Images", Lit2);
  }

  public Object Download1$DownloadComplete(Object url, Object fileName, Object path) throws Throwable {
    // path is the saved file's path, so the alert reads "Saved to " followed by the path ending in
    // Images/a.png.
    return runtime.callComponentMethod(Lit20, Lit46, LList.list1(strings.stringAppend("Saved to ", path)), Lit49);
  }

  static Object lambda23() {
    return new Download((ComponentContainer) runtime.lookupInCurrentFormEnvironment(Lit0));
  }

  static Object lambda24() throws Throwable {
    // Download2 saves into Shared, and that copy is the one shared.
    return runtime.setAndCoerceProperty$Ex(Lit34, Lit31, "Shared", Lit2);
  }

  public Object Download2$DownloadComplete(Object url, Object fileName, Object path) throws Throwable {
    // Sharing starts only after the download completes, with its local path, so the shared file is
    // the copy in Shared.
    return runtime.callComponentMethod(Lit36, Lit47, LList.list1(path), Lit49);
  }

  static Object lambda25() {
    return new Sharing((ComponentContainer) runtime.lookupInCurrentFormEnvironment(Lit0));
  }

  static Object lambda26() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit36, Lit37, "image/*", Lit2);
  }

  static Object lambda27() {
    return new AppLovinInterstitial((ComponentContainer) runtime.lookupInCurrentFormEnvironment(Lit0));
  }

  static Object lambda28() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit38, Lit39, "image", Lit2);
  }

  public Object AppLovin_Interstitial1$AdLoaded() throws Throwable {
    // The ad is shown as soon as it has loaded, with no user action in between.
    return runtime.callComponentMethod(Lit38, Lit48, LList.Empty, LList.Empty);
  }
}
