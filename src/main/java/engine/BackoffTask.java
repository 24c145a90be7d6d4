/*
 * Runs a repeating job on a schedule, with backoff after failures. A caller invokes runIfDue,
 * which asks getNextRunTime whether the job is due, calls the subclass's execute, then records the
 * run time and updates failCount. The returned time tells the caller when to check again. Before
 * each computation getNextRunTime calls prepare, delays by 15 seconds while the network is down,
 * and makes the job due at once after a reset request.
 */
package engine;

import logging.LogUtils;

import com.bytedance.apm.common.utility.NetworkUtils;

import org.json.JSONException;

public abstract class BackoffTask {

   public final AdapterRegistry context;
   public long lastRunTime;
   /**
    * Volatile so that a reset requested from another thread is seen; getNextRunTime consumes it
    * once.
    */
   public volatile boolean resetPending;
   public int failCount;
   public boolean initialized;


   public BackoffTask(AdapterRegistry context) {
      this.context = context;
   }

   public BackoffTask(AdapterRegistry context, long lastRunTime) {
      this.context = context;
      this.lastRunTime = lastRunTime;
   }

   public abstract void prepare();

   public final long runIfDue() {
      long nextRun = this.getNextRunTime();
      if(nextRun <= System.currentTimeMillis()) {
         boolean worked = false;
         try {
            worked = this.execute();
         } catch (Exception e) {
            LogUtils.logError(e);
         } finally {
            // In finally, so a thrown exception still stamps the run and counts as a failure,
            // since worked stays false.
            this.lastRunTime = System.currentTimeMillis();
            if(worked) {
               this.failCount = 0;
            } else {
               ++this.failCount;
            }

            LogUtils.logInfo(this.getTaskName() + " worked:" + worked, (Throwable)null);
         }

         nextRun = this.getNextRunTime();
      }

      return nextRun;
   }

   public final long getNextRunTime() {
      AppConfig config = this.context.config;
      if(config != null && (!config.active || config.activeSince != 0L) && this instanceof ConnectionState) {
         return this.lastRunTime + this.getDefaultIntervalMs();
      } else {
         this.prepare();
         if(!NetworkUtils.isNetworkAvailableFast(this.context.context)) {
            return System.currentTimeMillis() + 15000L;
         } else {
            long interval;
            if(this.resetPending) {
               this.lastRunTime = 0L;
               this.resetPending = false;
               interval = 0L;
            } else {
               // after failures, cycle through the backoff intervals
               if(this.failCount > 0) {
                  long[] intervals = this.getBackoffIntervals();
                  // The index wraps: with two intervals, failCount 1 picks the first, 2 the second
                  // and 3 the first again.
                  interval = intervals[(this.failCount - 1) % intervals.length];
               } else {
                  interval = this.getDefaultIntervalMs();
               }
            }

            return this.lastRunTime + interval;
         }
      }
   }

   public abstract boolean execute() throws JSONException;

   public abstract String getTaskName();

   public abstract long getDefaultIntervalMs();

   public abstract long[] getBackoffIntervals();
}
