// Stand-in for Kawa's kawa.lib.strings: string-append.
package kawa.lib;

public class strings {
  /**
   * Returns a java.lang.String, where Kawa's string-append returns a mutable FString.
   */
  public static String stringAppend(Object... args) {
    StringBuilder result = new StringBuilder();
    for (Object arg : args) {
      result.append(arg);
    }
    return result.toString();
  }
}
