// Stand-in for Kawa's gnu.mapping.CallContext: what a ModuleBody's matchN stores for its applyN.
package gnu.mapping;

/**
 * Kawa keeps one per thread through getInstance; each applyN here makes a new one.
 */
public class CallContext {
  public Object value1, value2, value3, value4, proc;
  public int pc;
}
