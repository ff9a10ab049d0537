/*
 * Caches the process name used for stack summaries and extracts the parenthesized text from a
 * frame line.
 */
package monitor.anr;

public final class StackTraceUtils {
  public static String processName;
  public static boolean initialized;

  /**
   * 从类似于 "android.os.MessageQueue.nativePollOnce(Native method)" 即取圆括号中 Native method
   * 否则整个还回
   */
  public static String extractParenthesized(String s) {
    // Example: "a.B.c(B.java:10)" yields "B.java:10"; if either bracket is absent, the line is
    // returned whole.
    int begin = s.indexOf('(');
    int end = s.indexOf(')');
    if (begin >= 0 && end >= 0) {
      return s.substring(begin + 1, end);
    }
    return s;
  }
}
