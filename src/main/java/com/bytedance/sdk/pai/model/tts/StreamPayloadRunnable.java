/*
 * Carries a data payload to a websocket listener on whatever thread runs it, picking the static
 * notify method by code. Codes 0 to 2 cast the listener to StreamIOTTSConnection$2 with a speech
 * model, WsResponse or PAIError payload. Any other code casts to StreamOutputTTSConnection$2 with
 * a Pair, so callers must match code, listener type and payload type, or run throws
 * ClassCastException.
 */
package com.bytedance.sdk.pai.model.tts;

import android.util.Pair;

import okhttp3.WebSocketListener;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.proguard.response.WsResponse;

// 在主线程把带数据的回调分发给对应的 websocket 监听
public final class StreamPayloadRunnable implements Runnable {
   public final int code;
   public final WebSocketListener listener;
   public final Object payload;

   public StreamPayloadRunnable(WebSocketListener listener, Object payload, int code) {
      this.code = code;
      this.listener = listener;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch(this.code) {
      case 0:
         StreamIOTTSConnection$2.notifyMessageOf((StreamIOTTSConnection$2)this.listener, (PAITTSSpeechModel)this.payload);
         break;
      case 1:
         StreamIOTTSConnection$2.notifyResponseErrorOf((StreamIOTTSConnection$2)this.listener, (WsResponse)this.payload);
         break;
      case 2:
         StreamIOTTSConnection$2.notifyErrorOf((StreamIOTTSConnection$2)this.listener, (PAIError)this.payload);
         break;
      default:
         StreamOutputTTSConnection$2.notifyMessageOf((StreamOutputTTSConnection$2)this.listener, (Pair)this.payload);
      }

   }
}
