// Stand-in for the YAIL runtime that compiled screens call: the globals and the form environment of the
// active form, component properties and methods (found by name), for-range, runtime errors, and the list
// primitives, which are ModuleMethods of this module that callYailPrimitive applies.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class runtime extends ModuleBody {
  public static final runtime $instance = new runtime();
  public static final Object $Stthe$Mnnull$Mnvalue$St = null;
  public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod($instance, 0, "make-yail-list", 0);
  public static final ModuleMethod yail$Mnlist$Mnlength = new ModuleMethod($instance, 1, "yail-list-length", 4097);
  public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod($instance, 2, "yail-list-get-item", 8194);
  public static final ModuleMethod yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = new ModuleMethod($instance, 3, "yail-list-add-to-list!", 8194);
  public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 4, "yail-equal?", 8194);

  @Override
  public int match0(ModuleMethod proc, CallContext ctx) {
    return 0;
  }

  @Override
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    ctx.value1 = arg1;
    ctx.pc = 1;
    return 0;
  }

  @Override
  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    ctx.value1 = arg1;
    ctx.value2 = arg2;
    ctx.pc = 2;
    return 0;
  }

  @Override
  public Object apply0(ModuleMethod proc) {
    return new LList();
  }

  @Override
  public Object apply1(ModuleMethod proc, Object list) {
    return ((LList) list).size();
  }

  @Override
  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) {
    if (proc == yail$Mnequal$Qu) {
      // Uses equals, so 1 and "1" or 1 and 1.0 differ; YAIL's yail-equal? compares number-like
      // values numerically.
      return arg1.equals(arg2) ? Boolean.TRUE : Boolean.FALSE;
    }
    // Lists hold their items directly, without the *list* header of YAIL lists, so item 1 is
    // element 0.
    LList list = (LList) arg1;
    if (proc == yail$Mnlist$Mnadd$Mnto$Mnlist$Ex) {
      list.add(arg2);
      return Values.empty;
    }
    int index = ((Number) arg2).intValue();
    if (index < 1 || index > list.size()) {
      return signalRuntimeError("Select list item: Attempt to get item number " + index + " of a list of length "
          + list.size() + ": " + list, "Invalid list operation");
    }
    return list.get(index - 1);
  }

  public static Object callYailPrimitive(ModuleMethod prim, LList args, LList types, String codeBlocksName) throws Throwable {
    return prim.applyN(coerceArgs(args, types, codeBlocksName));
  }

  /** Text becomes its display form; a number or a list that is not one is refused. */
  static Object[] coerceArgs(LList args, LList types, String name) {
    Object[] values = args.toArray();
    for (int i = 0; i < values.length; i++) {
      String type = types.get(i).toString();
      if (type.equals("text")) {
        values[i] = getDisplayRepresentation(values[i]);
      }
      // A number must already be a Number here, while YAIL also turns text such as "12" into a
      // number.
      if (type.equals("number") && !(values[i] instanceof Number) || type.equals("list") && !(values[i] instanceof LList)) {
        signalRuntimeError("The operation " + name + " cannot accept the arguments: " + args, "Bad arguments to " + name);
      }
    }
    return values;
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    // YAIL signals a YailRuntimeError; this stub throws an IllegalArgumentException.
    throw new IllegalArgumentException(errorType + ": " + message);
  }

  public static String getDisplayRepresentation(Object value) {
    return String.valueOf(value);
  }

  public static Object lookupInCurrentFormEnvironment(Symbol name) {
    return Form.getActiveForm().lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) {
    return Form.getActiveForm().lookupGlobalVarInFormEnvironment(name, defaultValue);
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) {
    Form.getActiveForm().addToGlobalVarEnvironment(name, value);
    return value;
  }

  public static Object setAndCoerceProperty$Ex(Symbol component, Symbol property, Object value, Symbol type) throws Throwable {
    return invoke(component, property, coerceArgs(LList.list1(value), LList.list1(type), property.toString()));
  }

  public static Object callComponentMethod(Symbol component, Symbol method, LList args, LList types) throws Throwable {
    return invoke(component, method, coerceArgs(args, types, method.toString()));
  }

  static Object invoke(Symbol component, Symbol name, Object[] args) throws Throwable {
    Object target = lookupInCurrentFormEnvironment(component);
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(name.toString()) && method.getParameterCount() == args.length) {
        try {
          return method.invoke(target, args);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(component + "." + name);
  }

  public static Object yailForRange(ModuleMethod body, Object start, Object end, Object step) throws Throwable {
    // Bounds and step are cut to ints, while YAIL's for-range also counts in decimals, as 0 to 1
    // by 0.1.
    int last = ((Number) end).intValue(), by = ((Number) step).intValue();
    for (int i = ((Number) start).intValue(); by > 0 ? i <= last : i >= last; i += by) {
      body.applyN(i);
    }
    return Values.empty;
  }
}
