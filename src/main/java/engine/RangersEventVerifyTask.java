/*
 * Checks through EventVerifier, about once a second, whether the named event verifies, and keeps
 * its own run of consecutive failures in failCount2. After more than three in a row, it posts
 * message 15 carrying false and the event name to the registry held by contextHolder.
 */
package engine;

import holder.RegistryHolder;
import verify.EventVerifier;

public final class RangersEventVerifyTask extends BackoffTask {

   public final String eventName;
   public int failCount2 = 0;
   public final RegistryHolder contextHolder;
   public final AdapterRegistry context2;


   public RangersEventVerifyTask(AdapterRegistry context, String eventName) {
      super(context);
      this.eventName = eventName;
      this.context2 = context;
      this.contextHolder = RegistryHolder.get(context.settings.getParamMap());
   }

   @Override
   public final void prepare() {
   }

   @Override
   public final long[] getBackoffIntervals() {
      return new long[]{1000L};
   }

   @Override
   public final long getDefaultIntervalMs() {
      return 1000L;
   }

   @Override
   public final String getTaskName() {
      return "RangersEventVerify";
   }

   @Override
   public final boolean execute() {
      AdapterRegistry registry = this.context2;
      String name = this.eventName;
      if(!EventVerifier.verify(registry, null, name)) {
         ++this.failCount2;
      } else {
         this.failCount2 = 0;
      }

      // more than three failed verifications in a row: report the failure
      if(this.failCount2 > 3) {
         AdapterRegistry target = this.contextHolder.registry;
         if(target != null) {
            // Dropping any queued message 15 first leaves only the latest report pending.
            target.handler.removeMessages(15);
            target.handler.obtainMessage(15, new Object[]{Boolean.valueOf(false), name}).sendToTarget();
         }
      }

      // Always true, so the base failCount stays zero and the one-second default interval applies.
      return true;
   }
}
