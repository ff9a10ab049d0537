/*
 * Detects long main-thread messages by acting as a Looper log Printer, where each call toggles
 * between a message start and its end. At the start it records the wall and thread clocks and
 * schedules StackSampler on its own thread. At the end it collects the samples stamped inside the
 * message, builds an AnrRecord with a summary line, reports stalls longer than 5 seconds through
 * ReportSender, and stops sampling. The sampler's map is shared with the sampler thread under the
 * map's own lock.
 */
package monitor.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Printer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import app.stats.ReportSender;

public class LooperMonitor implements Printer {
  public long startWallTime = 0; // log收集的开始时间
  public long startThreadTime = 0; // log收集的 ThreadTime 开始时间
  public boolean inBlock = false; // 是否处于卡的状态
  public StackSampler sampler;


  public LooperMonitor() {
    sampler = new StackSampler();
    // The sampler thread is started here, but its Handler only appears later in onLooperPrepared.
    // Messages handled before then are timed but not sampled.
    if (sampler.thread == null) { // 采样器先启动
      sampler.thread = new MonitorThread(sampler, "BlockMonitor");
      sampler.thread.start();
    }
  }

  @Override
  public void println(String log) {
    // Relies on strictly alternating calls: one call marks a message start and the next one marks
    // its end, so a single missed call would swap the two roles.
    if (!inBlock) { // 正常事件开始处理
      startWallTime = System.currentTimeMillis();
      startThreadTime = SystemClock.currentThreadTimeMillis();
      inBlock = true;
      // 开始采样
      if (sampler.handler != null && !sampler.running.get()) {
        sampler.running.set(true);
        sampler.handler.removeCallbacks(sampler.sampleTask);
        sampler.handler.postDelayed(sampler.sampleTask, 300L);
      }
    } else {
      long endTime = System.currentTimeMillis();
      long endThreadTime = SystemClock.currentThreadTimeMillis();
      inBlock = false;

      // Example: a start of 1000 and an end of 1500 give 500 > 200, which keeps samples stamped
      // strictly between 1000 and 1500. A 250 ms message passes this test but ends before its
      // first sample at 300 ms.
      if (endTime - startWallTime > 200L) {
        // 取出这段时间内采到的堆栈
        ArrayList<String> stackLines = new ArrayList<>();
        // The sampler thread writes this map concurrently, so reading it needs the same lock.
        synchronized (sampler.samples) {
          for (Long time : sampler.samples.keySet()) {
            if (startWallTime < time && time < endTime) {
              stackLines.add(sampler.samples.get(time));
            }
          }
        }
        // Without any sample no record is made, whatever the duration.
        if (stackLines.size() > 0) {
          AnrRecord record = new AnrRecord();
          record.wallTime = endTime - startWallTime;
          record.threadTime = endThreadTime - startThreadTime;
          record.startTime = startWallTime;
          record.endTime = endTime;
          record.stackLines = stackLines;
          record.header.append("time").append(" = ").append(record.wallTime).append("\n");
          record.header.append("thread-time").append(" = ").append(record.threadTime).append("\n");
          record.header.append("time-start").append(" = ").append(record.startTime).append("\n");
          record.header.append("time-end").append(" = ").append(record.endTime).append("\n");
          if (record.stackLines != null && !record.stackLines.isEmpty()) {
            StringBuilder stackText = new StringBuilder();
            for (String stack : record.stackLines) {
              stackText.append(stack);
              stackText.append("\n");
            }
            record.stackText = stackText;
          }
          // The context is used only for the one-time process name lookup below.
          Context context = BlockMonitorManager.InstanceHolder.INSTANCE.context;
          // 优先取本进程开头的堆栈行，否则取首个堆栈的首行
          Iterator<String> iterator = record.stackLines.iterator();
          String summary;
          // Only the first non-empty sample is examined. Its first frame whose text starts with
          // the process name wins; otherwise its first line is used, and if every sample is empty
          // the summary is "". Frames look like a.b.C.m(C.java:12), so the summary becomes
          // C.java:12.
          outer:
          while (true) {
            if (!iterator.hasNext()) {
              summary = "";
              break;
            }
            String stack = iterator.next();
            if (!TextUtils.isEmpty(stack)) {
              String[] lines = stack.split("\n");
              for (String line : lines) {
                // The process name is looked up once and cached in StackTraceUtils. If no running
                // process matches, it stays null and is not retried, so only the first-line
                // fallback applies from then on.
                if (!StackTraceUtils.initialized) {
                  StackTraceUtils.initialized = true;
                  int myPid = android.os.Process.myPid();
                  List<ActivityManager.RunningAppProcessInfo> runningApps = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                          .getRunningAppProcesses();
                  String processName = null;
                  if (runningApps != null && !runningApps.isEmpty()) {
                    for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                      if (procInfo != null && procInfo.pid == myPid) {
                        processName = procInfo.processName;
                        break;
                      }
                    }
                  }
                  StackTraceUtils.processName = processName;
                }
                String candidate;
                if (StackTraceUtils.processName != null
                    && line.startsWith(StackTraceUtils.processName)) {
                  candidate = StackTraceUtils.extractParenthesized(line);
                } else {
                  candidate = null;
                }
                // extractParenthesized returns non-null for any line, so the first matching frame
                // ends both loops.
                if (candidate != null) {
                  summary = candidate;
                  break outer;
                }
              }
              summary = StackTraceUtils.extractParenthesized(lines[0]);
              break;
            }
          }
          record.stackSummary = summary;
          System.currentTimeMillis();

          // Only stalls over 5000 ms with a non-empty summary are reported; shorter ones only
          // build the record.
          if (!TextUtils.isEmpty(record.stackSummary) && record.wallTime > 5000) {
            ReportSender sender = ReportSender.getInstance();
            long duration = record.wallTime;
            long startTime = record.startTime;
            long finishTime = record.endTime;
            String stackInfo = record.stackText.toString();
            JSONObject data = sender.buildBaseLog();
            // A JSON failure is printed, and the partly filled log is still cached and uploaded.
            try {
              JSONObject attr = new JSONObject();
              attr.put("anr_duration", duration);
              attr.put("anr_start_date", startTime);
              attr.put("anr_end_date", finishTime);
              attr.put("anr_stack_info", stackInfo);
              data.put("log_type", "anr");
              data.put("attr", attr);
            } catch (Exception e) {
              e.printStackTrace();
            }
            ReportSender.getInstance().cacheLog(data);
            ReportSender.getInstance().uploadLogs();
          }
        }
      }

      // 采样器停止
      if (sampler.handler != null && sampler.running.get()) {
        sampler.running.set(false);
        sampler.lastStack = null;
        sampler.handler.removeCallbacks(sampler.sampleTask);
      }
    }
  }
}
