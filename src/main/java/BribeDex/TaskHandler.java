/*
 * One Handler class whose behavior is picked by a type fixed at construction, with the target cast
 * to the class that type expects, so a mismatched pair throws ClassCastException on the first
 * message. Type 0 intercepts dispatch to hide the AdapterRegistry dialog. The other types decode
 * msg.what, and often msg.obj, in handleMessage to drive preload, download, cache and
 * player-progress work, or timeouts on activities and auth views. Types 2 and 5 take an ArrayList
 * in msg.obj whose first element is the owning object, and they log and swallow any Throwable so
 * that a bad message does not escape into the looper.
 */
package BribeDex;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.baidu.oauth.sdkbqt.auth.i;
import com.tencent.connect.common.AssistActivity;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.common.AppContextHolder;
import core.FileLogger;
import download.DownloadTask;
import download.Downloader;
import app.support.util.CacheManager;
import app.support.util.LoaderHolder;
import app.support.util.PlayerSession;
import preload.MediaSource;
import app.report.ReportManager;
import app.task3.CancellableTask;
import util.ContextUtil;

public final class TaskHandler extends Handler {
   /**
    * Selects the branch in dispatchMessage and handleMessage; values outside 0 to 7 fall back to
    * plain Handler behavior.
    */
   public final int type;
   /**
    * Owner the branch acts on, stored untyped and cast per type; types 2, 4 and 5 ignore it and
    * take their owner from msg.obj instead.
    */
   public final Object target;

   public TaskHandler(Object target, Looper looper, int type) {
      super(looper);
      this.type = type;
      this.target = target;
   }

   /**
    * Binds to the Looper of the calling thread, which must have one or the Handler constructor
    * throws.
    */
   public TaskHandler(KeyEvent.Callback target, int type) {
      super();
      this.type = type;
      this.target = target;
   }

   @Override
   public final void dispatchMessage(Message msg) {
      // Because dispatchMessage is overridden rather than handleMessage, a type 0 handler ignores
      // what, obj and even posted Runnables, so every message, such as a delayed timeout, ends in
      // a hide.
      switch(this.type) {
         case 0:
            // Type 0 only hides the registry's dialog on the UI thread.
            AdapterRegistry registry = (AdapterRegistry)this.target;
            // cachedHashBytes is the Activity used for runOnUiThread; when it is null nothing is
            // posted and the dialog stays as it is.
            if (registry.cachedHashBytes != null) {
               registry.cachedHashBytes.runOnUiThread(new DialogToggleTask(registry, 1));
            }
            return;
         default:
            super.dispatchMessage(msg);
      }
   }

   @Override
   public final void handleMessage(Message msg) {
      int type = this.type;
      Object target = this.target;
      switch(type) {
         case 0:
         default:
            super.handleMessage(msg);
            break;
         case 1:
            // Only what 1 is handled: the auth view stops loading and then hands a follow-up
            // runnable with action 1 to View.post, so it runs on a later turn of the UI loop.
            if (msg.what == 1) {
               i authView = (i)target;
               int ignored = i.OOo0ŻOOo0૭Ż;
               authView.stopLoading();
               authView.post(new com.baidu.oauth.sdkbqt.auth.O0o0ou16fO0o0ou37bu16f_2(authView, 1));
            }
            break;
         case 2:
            try {
               if (msg != null) {
                  if (!(msg.obj instanceof ArrayList)) {
                     FileLogger.logMessage("DataLoaderHelper", "[preload] obj should instance of ArrayList");
                     return;
                  }

                  ArrayList preloadArgs = (ArrayList)msg.obj;
                  if (preloadArgs == null) {
                     FileLogger.logMessage("DataLoaderHelper", "[preload] obj should instance of ArrayList");
                     return;
                  }

                  // An empty list makes get(0) throw, which the Throwable catch below logs instead
                  // of letting it propagate.
                  LoaderHolder holder = (LoaderHolder)preloadArgs.get(0);
                  // Each command checks the exact list size: 101 and 102 expect [holder,
                  // MediaSource, key] and 103 expects [holder, key, Integer]. Any other size is
                  // dropped without a log, and a null holder or manager skips the call.
                  switch(msg.what) {
                     case 101:
                        if (preloadArgs.size() == 3) {
                           MediaSource source = (MediaSource)preloadArgs.get(1);
                           String key = (String)preloadArgs.get(2);
                           if (holder != null && holder.mediaLoadManager != null) {
                              holder.mediaLoadManager.a(source, key);
                           }
                        }
                        break;
                     case 102:
                        if (preloadArgs.size() == 3) {
                           MediaSource source = (MediaSource)preloadArgs.get(1);
                           String key = (String)preloadArgs.get(2);
                           if (holder != null && holder.mediaLoadManager != null) {
                              holder.mediaLoadManager.b(source, key);
                           }
                        }
                        break;
                     case 103:
                        if (preloadArgs.size() == 3) {
                           String key = (String)preloadArgs.get(1);
                           int value = (Integer)preloadArgs.get(2);
                           if (holder != null && holder.mediaLoadManager != null) {
                              holder.mediaLoadManager.a(key, value);
                           }
                        }
                  }
               }

               return;
            } catch (Throwable e) {
               FileLogger.logThrowable(e);
               return;
            }
         case 3:
            super.handleMessage(msg);
            // what 10 reports bytes for a media key: obj is the key and arg1 the size, widened to
            // long before it is summed.
            if (msg.what == 10) {
               String key = (String)msg.obj;
               long size = (long)msg.arg1;
               PlayerSession session = (PlayerSession)target;
               String videoKey = (String)session.sourceMap.get("video");
               String audioKey = (String)session.sourceMap.get("audio");
               // State 5 drops the progress update entirely, before any listener or total is
               // touched.
               if (session.state == 5) {
                  return;
               }

               // Audio is checked first, so a key equal to both the audio and the video entry
               // reports only audio progress.
               if (!TextUtils.isEmpty(audioKey) && audioKey.equals(key)) {
                  if (session.listener != null) {
                     session.listener.updateAudioProgress(size);
                  }
               } else if (!TextUtils.isEmpty(videoKey) && videoKey.equals(key) && session.listener != null) {
                  session.listener.updateVideoProgress(size);
               }

               // totalBytes keeps growing across messages: sizes 100 then 250 for cached keys
               // report 100 and then 350. Both exits below leave the branch, so a key found in
               // both cacheList and secondaryList is counted only once.
               if (session.cacheList != null && session.cacheList.contains(key)) {
                  session.totalBytes += size;
                  if (session.listener != null) {
                     session.listener.updateCacheProgress(session.totalBytes);
                  }

                  FileLogger.logMessage("TTVideoEngine", "using mdl cache, key :" + key + " size = " + size);
                  if (session.sourceMap.size() >= 2 && session.sourceMap.size() >= 2) {
                     session.sourceMap.values().contains(key);
                     return;
                  }
                  break;
               }

               if (session.secondaryList != null && session.secondaryList.contains(key)) {
                  session.totalBytes += size;
                  if (session.listener != null) {
                     session.listener.updateCacheProgress(session.totalBytes);
                  }

                  FileLogger.logMessage("TTVideoEngine", "using mdl cache, key :" + key + " size = " + size);
                  if (session.sourceMap.size() >= 2 && session.sourceMap.size() >= 2) {
                     session.sourceMap.values().contains(key);
                     return;
                  }
               }
            }
            break;
         case 4:
            if (msg != null) {
               try {
                  CacheManager cacheManager = (CacheManager)msg.obj;
                  switch(msg.what) {
                     case 0:
                        FileLogger.logInfo("VideoCacheManager", String.format("start init videocachemanager"));
                        // Taking the write lock and dropping it at once blocks this thread until
                        // every current reader and writer has let go, so the end log marks the
                        // point where earlier lock holders are done.
                        ReentrantReadWriteLock.WriteLock writeLock = cacheManager.writeLock;
                        writeLock.lock();
                        writeLock.unlock();
                        FileLogger.logMessage("VideoCacheManager", String.format("end init videocachemanager"));
                        break;
                     case 1:
                        FileLogger.logMessage("VideoCacheManager", String.format("start clear all cache"));
                        cacheManager.trimToSize(0L);
                        FileLogger.logMessage("VideoCacheManager", String.format("end clear all cache"));
                        break;
                     case 2:
                        // release falls through to default, and both return at once.
                        cacheManager.release();
                     default:
                        return;
                  }

                  return;
               } catch (Throwable e) {
                  // cache maintenance errors are ignored
                  return;
               }
            }
            break;
         case 5:
            try {
               if (msg != null) {
                  if (!(msg.obj instanceof ArrayList)) {
                     FileLogger.logMessage("TTVideoEngine.Downloader", "[downloader] obj should instance of ArrayList");
                     return;
                  }

                  ArrayList downloadArgs = (ArrayList)msg.obj;
                  if (downloadArgs == null) {
                     FileLogger.logMessage("TTVideoEngine.Downloader", "[downloader] obj should instance of ArrayList");
                     return;
                  }

                  // The list holds the Downloader at index 0 and, for what 11, a DownloadTask at
                  // index 1.
                  Downloader downloader = (Downloader)downloadArgs.get(0);
                  switch(msg.what) {
                     case 10:
                        // A new helper is built from helperConfig on every what 10, and its flag
                        // picks the reply to callbackHandler: 4 after the database is opened, 5
                        // when the flag is not set.
                        downloader.helper = new com.bumptech.glide.O0oo0u174O0oo0u1009u174_2(downloader.helperConfig);
                        if (!downloader.helper.oOOooşoOOooವş) {
                           if (downloader.callbackHandler != null) {
                              downloader.callbackHandler.sendMessage(Message.obtain(downloader.callbackHandler, 5));
                           }
                        } else {
                           FileLogger.logMessage("TTVideoEngine.Downloader", "[downloader] open db success");
                           downloader.database = Downloader.openDatabase(downloader);
                           if (downloader.callbackHandler != null) {
                              downloader.callbackHandler.sendMessage(Message.obtain(downloader.callbackHandler, 4));
                           }
                        }
                        break;
                     case 11:
                        // Exactly two elements are required; a list of another size or a null task
                        // leaves the download unstarted without a log.
                        if (downloadArgs.size() == 2) {
                           DownloadTask task = (DownloadTask)downloadArgs.get(1);
                           if (task != null) {
                              Downloader.runDownload(downloader, task.url, task.filePath);
                           }
                        }
                  }
               }

               return;
            } catch (Throwable e) {
               FileLogger.logThrowable(e);
               return;
            }
         case 6:
            // what 0 acts as a timeout: the activity is finished unless it is already finishing,
            // so a repeated message does nothing more.
            if (msg.what == 0) {
               Activity activity = (AssistActivity)target;
               if (!activity.isFinishing()) {
                  logging.FileLogger.logWarn("openSDK_LOG.AssistActivity", "-->finish by timeout");
                  activity.finish();
               }
            }
            break;
         case 7:
            ReportManager requestTask;
            switch(msg.what) {
               case 1000:
                  requestTask = (ReportManager)target;
                  break;
               case 1001:
                  requestTask = (ReportManager)target;
                  // what 1001 queues a CancellableTask with action 14 on the manager's executor,
                  // but only while the application context passes the availability check;
                  // otherwise the request is dropped.
                  if (ContextUtil.isContextAvailable(AppContextHolder.getContext())) {
                     ((Executor)requestTask.executor).execute(new CancellableTask(requestTask, 14));
                  }
            }

            // Every type 7 message, whatever its what, still reaches the base handleMessage
            // afterwards.
            super.handleMessage(msg);
      }

   }
}
