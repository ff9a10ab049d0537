/*
 * Captures the main thread's stack every 300 ms on the monitor thread while running is set. Each
 * changed stack is stored, keyed by capture time, in an insertion-ordered map capped at 100
 * entries. LooperMonitor reads that map under the same lock.
 */
package monitor.anr;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class StackSampler {

  private static SimpleDateFormat sFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.CHINESE);

  public AtomicBoolean running = new AtomicBoolean(false);
  public LinkedHashMap<Long, String> samples = new LinkedHashMap<>();
  public Runnable sampleTask = new Runnable() {
    @Override
    public void run() {
      StringBuilder stackBuf = new StringBuilder();
      StackTraceElement[] stackTraceElements = Looper.getMainLooper().getThread().getStackTrace();

      for (StackTraceElement ste : stackTraceElements) {
        stackBuf.append(ste.toString()).append("\n");
      }

      boolean sameAsLastStack = false;
      synchronized (samples) {
        // At 100 entries the oldest insertion is evicted before the new capture is considered,
        // even if that capture is then dropped as a duplicate.
        if (samples.size() == 100) {
          Long f = samples.keySet().iterator().next();
          samples.remove(f);
        }

        // Consecutive identical stacks are stored once, stamped with the time they were first
        // seen. A long stall on one frame therefore yields a single sample.
        if (TextUtils.equals(lastStack, stackBuf.toString())) {
          sameAsLastStack = true;
        } else {
          lastStack = stackBuf.toString();
        }

        if (!sameAsLastStack) {
          samples.put(System.currentTimeMillis(), stackBuf.toString());
        }
      }
      // Rescheduling stops once running is cleared.
      if (running.get()) {
        handler.postDelayed(sampleTask, 300L);
      }
    }
  };
  public String lastStack;
  public HandlerThread thread;
  public Handler handler;
}
