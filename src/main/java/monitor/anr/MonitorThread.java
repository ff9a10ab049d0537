/*
 * HandlerThread whose looper, once prepared, gets a Handler that is stored in the sampler for
 * posting sample tasks.
 */
package monitor.anr;

import android.os.Handler;
import android.os.HandlerThread;

public class MonitorThread extends HandlerThread {
  public final StackSampler sampler;
  public MonitorThread(StackSampler sampler, String name) {
    super(name);
    this.sampler = sampler;
  }

  @Override
  public void onLooperPrepared() {
    // Runs on the new thread before it starts looping. sampler.thread must already be assigned,
    // which LooperMonitor does before calling start().
    sampler.handler = new Handler(sampler.thread.getLooper());
  }
}
