/*
 * Holds one detected main-thread stall: its wall and thread durations, its start and end epoch
 * milliseconds, the sampled stacks and a summary. toString joins the header and the stack text.
 */
package monitor.anr;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AnrRecord {

  private static SimpleDateFormat sFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.CHINESE);
  /**
   * 卡顿持续的时间
   */
  public long wallTime;
  /**
   * Main-thread CPU milliseconds during the stall. This stays small when the thread was waiting
   * rather than computing.
   */
  public long threadTime;
  public long startTime;
  public long endTime;

  public String stackSummary;

  public ArrayList<String> stackLines = new ArrayList<String>();
  public StringBuilder header = new StringBuilder();
  public StringBuilder stackText = new StringBuilder();

  //------------------------------ method ----------------------------------


  @Override
  public String toString() {
    return header.toString() + "\n" + stackText.toString();
  }
}
