// Stand-in for Kawa's gnu.mapping.WrongType: an argument of the wrong type, by its 1-based position.
package gnu.mapping;

public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procname, int n, Object argValue) {
    super("Argument #" + n + " (" + argValue + ") to '" + procname + "' has wrong type", cause);
  }
}
