// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure of a ModuleBody, told apart by its selector.
// numArgs holds the minimum number of arguments in its low 12 bits and the maximum above them.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
  public final ModuleBody module;
  public final int selector;
  final Object name;
  final int numArgs;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  /** Runs the module's matchN and, when it accepts, its applyN with the values that match stored. */
  public Object applyN(Object... args) throws Throwable {
    CallContext ctx = new CallContext();
    int n = args.length;
    // A maximum of -1 above the low 12 bits rejects every call here, where Kawa reads it as no
    // upper limit.
    int code = n < (numArgs & 0xfff) || n > numArgs >> 12 ? ModuleBody.NO_MATCH
        : n == 0 ? module.match0(this, ctx)
        : n == 1 ? module.match1(this, args[0], ctx)
        : n == 2 ? module.match2(this, args[0], args[1], ctx)
        : n == 3 ? module.match3(this, args[0], args[1], args[2], ctx)
        : module.match4(this, args[0], args[1], args[2], args[3], ctx);
    if (code != 0) {
      int arg = code - ModuleBody.NO_MATCH;
      throw new WrongType(null, String.valueOf(name), arg, arg > 0 ? args[arg - 1] : null);
    }
    switch (ctx.pc) {
      case 0:
        return module.apply0(this);
      case 1:
        return module.apply1(this, ctx.value1);
      case 2:
        return module.apply2(this, ctx.value1, ctx.value2);
      case 3:
        return module.apply3(this, ctx.value1, ctx.value2, ctx.value3);
      default:
        return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
    }
  }
}
