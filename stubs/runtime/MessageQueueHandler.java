// Stand-in for the crash SDK's worker handler (closed SDK internals): tasks posted before its
// thread runs wait in two queues, which the thread hands to its Handler when it starts.
package runtime;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.dispatch.DispatchRunnable;

public final class MessageQueueHandler {
    public final Queue<Message> pending = new ConcurrentLinkedQueue<>();
    public final Queue<MessageEntry> delayed = new ConcurrentLinkedQueue<>();
    public volatile Handler handler;

    public synchronized void start(String name) {
        if (handler != null) {
            return;
        }
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(new DispatchRunnable(this, 13));
    }

    public boolean post(Runnable task) {
        return postDelayed(task, 0);
    }

    public boolean postDelayed(Runnable task, long delayMillis) {
        Handler h = handler;
        if (h != null) {
            return h.postDelayed(task, delayMillis);
        }
        Message message = Message.obtain(null, task);
        if (delayMillis <= 0) {
            pending.add(message);
        } else {
            delayed.add(new MessageEntry(message, SystemClock.uptimeMillis() + delayMillis));
        }
        return true;
    }
}
