/*
 * Process-wide singleton holding the monitor, an enable flag and the Context that LooperMonitor
 * reads for the process name lookup.
 */
package monitor.anr;

import android.content.Context;

public class BlockMonitorManager {
  public LooperMonitor monitor;
  public Context context;
  public boolean enabled;

  private BlockMonitorManager() {
  }

  public static class InstanceHolder {
    public static BlockMonitorManager INSTANCE = new BlockMonitorManager();
  }
}
