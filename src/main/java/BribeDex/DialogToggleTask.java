/*
 * Runs on the UI thread to show or hide the registry's single progress dialog, creating it on the
 * first show. Showing also queues message 1 on statClass for ten seconds later; when that handler
 * is a type 0 TaskHandler, the message returns here as a hide task, so the dialog closes by itself
 * unless it is hidden first.
 */
package BribeDex;

import com.alipay.sdk.m.b0.a;

// Action 0 shows the registry's loading dialog with a 10 s timeout; any other action hides it.
public final class DialogToggleTask implements Runnable {
   public final int action;
   public final AdapterRegistry registry;

   public DialogToggleTask(AdapterRegistry registry, int action) {
      this.action = action;
      this.registry = registry;
   }

   @Override
   public final void run() {
      switch(this.action) {
         case 0:
            if (this.registry.paramMap == null) {
               // Built once and reused; not cancelable, so the user cannot dismiss it and only a
               // hide action closes it.
               this.registry.paramMap = new a.d(this.registry, this.registry.cachedHashBytes);
               this.registry.paramMap.setCancelable(false);
            }

            try {
               if (!this.registry.paramMap.isShowing()) {
                  this.registry.paramMap.show();
                  this.registry.statClass.sendEmptyMessageDelayed(1, 10000L);
               }
            } catch (Exception e) {
               com.bumptech.glide.GlideHelpers.logStackTrace(e);
            }
            break;
         default:
            if (this.registry.paramMap != null && this.registry.paramMap.isShowing()) {
               try {
                  // Drops the pending timeout so it cannot hide a dialog shown again later.
                  this.registry.statClass.removeMessages(1);
                  this.registry.paramMap.dismiss();
               } catch (Exception e) {
                  com.bumptech.glide.GlideHelpers.logStackTrace(e);
               }
            }
      }

   }
}
