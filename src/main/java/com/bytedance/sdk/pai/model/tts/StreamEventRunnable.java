/*
 * Forwards a callback that carries no data to a StreamIOTTSConnection$2 listener on whatever
 * thread runs it. The listener and an integer code are fixed at construction, and run() picks one
 * static notify method for each code from 0 through 8.
 */
package com.bytedance.sdk.pai.model.tts;

// 在主线程把无数据的回调分发给 StreamIOTTSConnection$2
public final class StreamEventRunnable implements Runnable {
   public final int code;
   public final StreamIOTTSConnection$2 listener;

   public StreamEventRunnable(StreamIOTTSConnection$2 listener, int code) {
      this.code = code;
      this.listener = listener;
   }

   @Override
   public final void run() {
      switch(this.code) {
      case 0:
         StreamIOTTSConnection$2.notifyParamsErrorOf(this.listener);
         break;
      case 1:
         StreamIOTTSConnection$2.notifySocketErrorOf(this.listener);
         break;
      case 2:
         StreamIOTTSConnection$2.notifyConnectFailedOf(this.listener);
         break;
      case 3:
         StreamIOTTSConnection$2.notifyStartOf(this.listener);
         break;
      case 4:
         StreamIOTTSConnection$2.notifyEndAfterCloseOf(this.listener);
         break;
      case 5:
         StreamIOTTSConnection$2.notifySentenceStartOf(this.listener);
         break;
      case 6:
         StreamIOTTSConnection$2.notifyEndNormalOf(this.listener);
         break;
      case 7:
         StreamIOTTSConnection$2.notifyEndNormalOf2(this.listener);
         break;
      case 8:
         StreamIOTTSConnection$2.notifyEndSuccessOf(this.listener);
         break;
      // Any code outside 0 to 8, negative ones included, lands here, so an unexpected code still
      // produces a notifySentenceEndOf call rather than nothing.
      default:
         StreamIOTTSConnection$2.notifySentenceEndOf(this.listener);
      }

   }
}
