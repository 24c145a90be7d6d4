/*
 * Runs one of many unrelated jobs, chosen by an integer task code, and reads its inputs from three
 * untyped argument slots whose meaning and order depend on that code. The jobs are: finishing a
 * cancellable callable into a result holder, passing a payment request to PayTask, showing a
 * warning dialog, downloading an update archive, starting an Activity for a scheme launcher,
 * starting ad slot loads, decoding image tiles with EXIF rotation, reporting cached media lengths
 * to a player session, and extracting and loading a native library. Results go back through
 * holders, Handler messages, View.post or runOnUiThread, not return values. Callers must place
 * each argument where the chosen case casts it, or the cast throws ClassCastException.
 */
package app.task2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import com.alipay.sdk.app.PayTask;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.c.g;
import com.tencent.open.web.security.JniInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import app.ads.listener.AdLoadRecorder;
import app.ads.listener.GdtSlotLoader;
import app.ads.listener.GdtSlotPreloader;
import app.ads.listener.GdtSlotRequester;
import app.bizlaunch.SchemeLauncher;
import app.common.ErrorReporter;
import app.common.KeyUtils;
import app.common.SdkGlobals;
import app.download.DownloadInfo;
import app.downloadcallback.DownloadCallback;
import app.fileutil.FileUtils;
import renneLix.StreamProvider;
import renneLix.TileUpdateTask;
import renneLix.TouchBaseImageView;
import app.ksadapter.KsSlotBinder;
import app.ksadapter.KsSlotFetcher;
import app.ksadapter.KsSlotLoader;
import app.ksadapter.KsSlotPreloader;
import app.ksadapter.KsSlotRenderer;
import app.ksadapter.KsSlotRequester;
import app.launch.LaunchErrorHandler;
import logging.FileLogger;
import app.payment.Request;
import app.securelib.SecureLibLoader;
import app.securitydialog.WarningClickListener;
import app.securitydialog.WarningKeyListener;
import app.support.util.EngineHolder;
import app.support.util.LoaderHolder;
import app.support.util.PlayerSession;
import app.sysutil.SystemUtils;
import app.task.ActionRunnable;
import app.text.StringHelper;
import app.update.UpdateTask;

/**
 * Every task reads its state only from the four final fields set at construction, so one instance
 * always performs the same job on the same arguments each time run() is called.
 */
public final class SdkTaskRunnable implements Runnable {

    /**
     * Selects the switch branch in run(): 0 to 16 pick a named job, and any other value, including
     * negatives, falls to the native library extraction branch.
     */
    public final int taskType;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Arguments are taken in slot order here. The second constructor takes thirdArg first and
     * taskType last, so callers must match the constructor they use.
     */
    public SdkTaskRunnable(int taskType, Object firstArg, Object secondArg, Object thirdArg) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        // Any Throwable, including checked exceptions from the callable or I/O, is rethrown
        // unchanged through sneakyThrow, so run() can propagate exceptions that Runnable does not
        // declare.
        try {
            switch (taskType) {
                // firstArg may be null, meaning no cancellation check; secondArg receives the
                // outcome and thirdArg supplies the value.
                case 0: {
                    CancellableTask canceltask = (CancellableTask) firstArg;
                    // If the guard was cancelled before the task ran, the callable is never
                    // invoked and the holder is only marked cancelled.
                    if (canceltask != null && canceltask.frozen.isCancelled()) {
                        ((EventLogger) secondArg).cancel();
                    } else {
                        // A CancellationException thrown by the callable is reported as a
                        // cancellation rather than as a failure; any other Exception goes to
                        // setException, and Errors escape to the outer catch.
                        try {
                            ((EventLogger) secondArg).setResult(((Callable) thirdArg).call());
                        } catch (CancellationException e) {
                            ((EventLogger) secondArg).cancel();
                        } catch (Exception e) {
                            ((EventLogger) secondArg).setException(e);
                        }
                    }
                    return;
                }
                case 1:
                    // The slots are reordered for the call: the task comes from thirdArg, the
                    // request from firstArg and the string from secondArg.
                    PayTask.a((PayTask) thirdArg, (Request) firstArg, (String) secondArg);
                    return;
                case 2: {
                    Activity activity = (Activity) firstArg;
                    WarningClickListener clickListener = new WarningClickListener(this);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    TextUtils.isEmpty(null);
                    // The negative button is added only when its label is non-empty, and it is the
                    // dialog's only button, bound to a listener that holds this task.
                    if (!TextUtils.isEmpty("\u786e\u5b9a")) {
                        builder.setNegativeButton("\u786e\u5b9a", clickListener);
                    }
                    builder.setTitle("\u5b89\u5168\u8b66\u544a");
                    builder.setMessage("\u5b89\u5168\u8fde\u63a5\u8bc1\u4e66\u6821\u9a8c\u65e0\u6548\uff0c\u5c06\u65e0\u6cd5\u4fdd\u8bc1\u8bbf\u95ee\u6570\u636e\u7684\u5b89\u5168\u6027\uff0c\u8bf7\u5b89\u88c5\u652f\u4ed8\u5b9d\u540e\u91cd\u8bd5\u3002");
                    Dialog dialog = builder.create();
                    // With outside touches ignored and a custom key listener installed, the dialog
                    // can be dismissed only through the listener-controlled paths.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnKeyListener(new WarningKeyListener());
                    // Any Throwable from show is swallowed after a log line, so a failed show
                    // leaves no dialog and raises nothing to the caller.
                    try {
                        dialog.show();
                    } catch (Throwable throwable) {
                        com.bumptech.glide.GlideHelpers.formatTestLog("mspl", "showDialog ");
                        StringWriter stringwriter = new StringWriter();
                        throwable.printStackTrace(new PrintWriter(stringwriter));
                        stringwriter.toString();
                    }
                    return;
                }
                // thirdArg is the update task that owns the target directory, firstArg holds the
                // download URL and secondArg is the completion callback.
                case 3: {
                    String directory = ((UpdateTask) thirdArg).directory;
                    File file = new File(directory);
                    // The directory is wiped and recreated on every run, so files from an earlier
                    // download never survive into a new attempt.
                    if (file.exists()) {
                        FileUtils.delete(directory);
                    }
                    file.mkdir();
                    String url = ((DownloadInfo) firstArg).url;
                    // The archive is always written as downloading.zip directly inside the update
                    // directory.
                    String zipPath = StringHelper.concat(new StringBuilder(),
                            ((UpdateTask) thirdArg).directory, "/downloading.zip");
                    DownloadCallback callback = (DownloadCallback) secondArg;
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                        connection.connect();
                        // A status other than 200, such as a 404 or a redirect, becomes an
                        // IOException and so takes the same failure path as a network error.
                        if (connection.getResponseCode() != 200) {
                            throw new IOException("Server returned HTTP " + connection.getResponseCode());
                        }
                        connection.getContentLength();
                        File zipFile = new File(zipPath);
                        if (zipFile.exists()) {
                            zipFile.delete();
                        }
                        // Try-with-resources closes both streams even when a read or write fails,
                        // before the outer catch runs.
                        try (InputStream inputStream = connection.getInputStream();
                             FileOutputStream output = new FileOutputStream(zipFile)) {
                            byte[] buffer = new byte[4096];
                            while (true) {
                                // Copies in 4096-byte chunks until read returns -1, writing only
                                // the bytes actually read, so a final partial chunk of, say, 1000
                                // bytes writes exactly 1000.
                                int read = inputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                            }
                            // onDownloaded is called only after the whole body has been copied,
                            // while the output stream is still open.
                            callback.onDownloaded();
                        }
                    } catch (Throwable e) {
                        // On any failure the owning update task's downloading flag is cleared, so
                        // a new download can be started later.
                        com.bumptech.glide.GlideHelpers.logStackTrace(e);
                        ((UpdateTask) callback.owner).downloading = false;
                    }
                    return;
                }
                case 4: {
                    try {
                        SchemeLauncher launcher = (SchemeLauncher) thirdArg;
                        // Prefers the launcher's Activity; otherwise it records an info event and
                        // falls back to the business context's Context, and does nothing if that
                        // is also null.
                        if (launcher.activity != null) {
                            launcher.activity.startActivity((Intent) firstArg);
                        } else {
                            SdkGlobals.recordInfo(launcher.bizContext, "biz", "ErrActNull2", "");
                            Context context = ((SchemeLauncher) thirdArg).bizContext.context;
                            if (context != null) {
                                context.startActivity((Intent) firstArg);
                            }
                        }
                    } catch (Throwable e) {
                        // The catch records the error, lets LaunchErrorHandler react to the failed
                        // start, and then reports the failure to whoever waits on the secondArg
                        // monitor.
                        SdkGlobals.recordError(((SchemeLauncher) thirdArg).bizContext, "biz", "ErrActEx2", e);
                        SchemeLauncher launcher = (SchemeLauncher) thirdArg;
                        LaunchErrorHandler.onStartFailed(launcher.activity, launcher.bizContext, "startActivityEx");
                        Object lock = secondArg;
                        // secondArg is the monitor a waiting thread blocks on; result is written
                        // and notify is called while holding it, so the waiter sees
                        // "scheme_failed" once it wakes.
                        synchronized (lock) {
                            try {
                                ((SchemeLauncher) thirdArg).result = "scheme_failed";
                                secondArg.notify();
                            } catch (Throwable e1) {
                                SdkGlobals.recordError(((SchemeLauncher) thirdArg).bizContext, "biz",
                                        "BSAResultEx", e1);
                            }
                        }
                    }
                    return;
                }
                // Cases 5 to 13 all start an ad slot load and then record this class name against
                // a Context, but the slot holding the Context and the slot set differs between
                // cases.
                case 5: {
                    ((KsSlotLoader) thirdArg).load(((Context) firstArg).getApplicationContext(),
                            (MediationAdSlotValueSet) secondArg);
                    String name = SdkTaskRunnable.class.getName();
                    AdLoadRecorder.record(((Context) firstArg).getApplicationContext(), name);
                    return;
                }
                case 6: {
                    ((KsSlotPreloader) thirdArg).load(((Context) firstArg).getApplicationContext(),
                            (MediationAdSlotValueSet) secondArg);
                    String name = SdkTaskRunnable.class.getName();
                    AdLoadRecorder.record(((Context) firstArg).getApplicationContext(), name);
                    return;
                }
                case 7: {
                    ((KsSlotRequester) thirdArg).load((MediationAdSlotValueSet) firstArg);
                    String name = SdkTaskRunnable.class.getName();
                    AdLoadRecorder.record((Context) secondArg, name);
                    return;
                }
                case 8: {
                    ((KsSlotFetcher) thirdArg).load((MediationAdSlotValueSet) firstArg);
                    String name = SdkTaskRunnable.class.getName();
                    AdLoadRecorder.record((Context) secondArg, name);
                    return;
                }
                case 9: {
                    ((KsSlotBinder) thirdArg).load((MediationAdSlotValueSet) firstArg);
                    String name = SdkTaskRunnable.class.getName();
                    // As in case 7 the set is in firstArg, but the recorder gets secondArg's
                    // application Context instead of the raw Context.
                    AdLoadRecorder.record(((Context) secondArg).getApplicationContext(), name);
                    return;
                }
                case 10: {
                    ((KsSlotRenderer) thirdArg).load((MediationAdSlotValueSet) firstArg);
                    String name = SdkTaskRunnable.class.getName();
                    AdLoadRecorder.record(((Context) secondArg).getApplicationContext(), name);
                    return;
                }
                case 11: {
                    ((GdtSlotLoader) thirdArg).load(
                            (com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet) firstArg,
                            (Context) secondArg);
                    String name = SdkTaskRunnable.class.getName();
                    AdLoadRecorder.record((Context) secondArg, name);
                    return;
                }
                case 12: {
                    GdtSlotPreloader preloader = (GdtSlotPreloader) thirdArg;
                    // The preload uses firstArg's application Context, while the set comes from
                    // secondArg.
                    Context applicationContext = ((Context) firstArg).getApplicationContext();
                    com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet set =
                            (com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet) secondArg;
                    HashMap cache = GdtSlotPreloader.cache;
                    preloader.load(applicationContext, set);
                    String name = SdkTaskRunnable.class.getName();
                    AdLoadRecorder.record(((Context) firstArg).getApplicationContext(), name);
                    return;
                }
                case 13: {
                    GdtSlotRequester requester = (GdtSlotRequester) thirdArg;
                    Context context = (Context) firstArg;
                    com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet set =
                            (com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet) secondArg;
                    HashMap cache = GdtSlotRequester.cache;
                    // Unlike case 12, the requester receives firstArg exactly as given, with no
                    // application Context derived from it.
                    requester.load(context, set);
                    String name = SdkTaskRunnable.class.getName();
                    AdLoadRecorder.record((Context) firstArg, name);
                    return;
                }
                // firstArg supplies fresh input streams on demand, thirdArg is the target image
                // view, and every exit path ends with a release call on the provider.
                case 14: {
                    InputStream inputstream3 = ((StreamProvider) firstArg).openStream();
                    if (inputstream3 != null) {
                        // Map the EXIF orientation to a rotation in degrees
                        int rotation;
                        try {
                            // A missing orientation tag defaults to 1, which maps to a rotation of
                            // 0.
                            int orientation = new ExifInterface(inputstream3).getAttributeInt("Orientation", 1);
                            // Example: orientation 6 gives 90, 3 gives 180, 8 gives 270, and any
                            // other value, such as 1 or 2, gives 0.
                            rotation = orientation != 3
                                    ? orientation != 6 ? orientation != 8 ? 0 : 270 : 90
                                    : 180;
                        } catch (IOException e) {
                            e.printStackTrace();
                            rotation = 0;
                        } catch (StackOverflowError e) {
                            e.printStackTrace();
                            rotation = 0;
                        } finally {
                            // The EXIF stream is closed here because it has been consumed; each
                            // decode pass below opens a new one.
                            try {
                                inputstream3.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        ArrayList arraylist2 = new ArrayList<>();
                        // One decode pass by default, two when the view has scaling enabled; each
                        // pass adds one result to the list.
                        int passes = 1;
                        if (((TouchBaseImageView) thirdArg).scaleEnabled) {
                            passes = 2;
                        }
                        for (int pass = 0; pass < passes; pass++) {
                            InputStream inputstream4 = ((StreamProvider) firstArg).openStream();
                            // If the provider cannot supply a stream for a pass, the whole task
                            // stops after releasing the provider, and no results are posted.
                            if (inputstream4 == null) {
                                ((StreamProvider) firstArg).release();
                                return;
                            }
                            try {
                                // A pass that throws IOException adds nothing, so the list can end
                                // up shorter than the number of passes.
                                arraylist2.add(((TouchBaseImageView) thirdArg).scaleType.a(inputstream4));
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    inputstream4.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The tile update is posted to the view's thread only when the first
                        // result's a() and b() both return positive values; the list and the
                        // rotation travel with it.
                        if (arraylist2.size() > 0 && ((g) arraylist2.get(0)).a() > 0
                                && ((g) arraylist2.get(0)).b() > 0) {
                            ((TouchBaseImageView) thirdArg).post(new TileUpdateTask(this, arraylist2, rotation));
                        }
                        ((StreamProvider) firstArg).release();
                        return;
                    }
                    ((StreamProvider) firstArg).release();
                    return;
                }
                case 15:
                    com.ss.android.socialbase.paiappdownloader.oOooOu119oOooOu1051u119.Oo0OOƂOo0OOஐƂ(firstArg);
                    throw null;
                // thirdArg holds a WeakReference to the player session, so this task never keeps a
                // finished session alive.
                case 16: {
                    PlayerSession playersession = (PlayerSession) ((WeakReference) thirdArg).get();
                    // Nothing is sent when the session has been collected or its state is 5.
                    if (playersession != null && playersession.state != 5) {
                        ArrayList list = (ArrayList) secondArg;
                        // secondList takes priority: when it has entries, firstList is ignored
                        // entirely.
                        if (list != null && list.size() > 0) {
                            for (int i2 = 0; i2 < ((ArrayList) secondArg).size(); i2++) {
                                String s7 = (String) ((ArrayList) secondArg).get(i2);
                                LoaderHolder engine = EngineHolder.instance;
                                // The engine lock is held only around the store lookup and is
                                // released in finally, so a throwing lookup never leaves it
                                // locked.
                                ReentrantLock lock = engine.lock;
                                lock.lock();
                                long l1 = 0L;
                                try {
                                    if (engine.store != null) {
                                        String key = KeyUtils.buildKey(engine.keyPrefix, s7);
                                        long stored = engine.store.getLength(key, s7);
                                        // Zero or negative stored lengths leave the reported value
                                        // at 0.
                                        if (stored > 0L) {
                                            l1 = stored;
                                        }
                                    }
                                } catch (Throwable e) {
                                    ErrorReporter.report(e);
                                } finally {
                                    lock.unlock();
                                }
                                Handler handler = playersession.handler;
                                if (handler != null) {
                                    // The long length is narrowed to int and sent as both arg1 and
                                    // arg2 of message 10, with the URL as obj; a stored length of
                                    // 5000 gives arg1 = arg2 = 5000.
                                    int length = (int) l1;
                                    handler.sendMessage(Message.obtain(handler, 10, length, length, s7));
                                }
                            }
                        } else {
                            // Runs only when secondList is null or empty; these lengths come from
                            // the engine's getCachedLength instead of a locked store lookup.
                            ArrayList list1 = (ArrayList) firstArg;
                            if (list1 != null && list1.size() > 0) {
                                for (int j2 = 0; j2 < ((ArrayList) firstArg).size(); j2++) {
                                    String s6 = (String) ((ArrayList) firstArg).get(j2);
                                    long l1 = EngineHolder.instance.getCachedLength(s6);
                                    Handler handler = playersession.handler;
                                    if (handler != null) {
                                        int length = (int) l1;
                                        handler.sendMessage(Message.obtain(handler, 10, length, length, s6));
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                // Copies the native library from assets into the app's files directory when
                // needed, loads it once per process, and then runs a follow-up action on the
                // caller's Activity.
                default: {
                    String libAssetName = SecureLibLoader.libAssetName;
                    String libFileName = SecureLibLoader.libFileName;
                    ConcurrentHashMap cache = SystemUtils.cache;
                    FileLogger.logInfo("openSDK_LOG.SystemUtils", "-->extractSecureLib, libName: " + libAssetName);
                    Context appContext = SdkGlobals.appContext;
                    if (appContext == null) {
                        appContext = null;
                    }
                    // Leaving this labelled block early skips the copy; when there is no global
                    // context, the copy and the version update both never happen.
                    extract: {
                        if (appContext == null) {
                            FileLogger.logInfo("openSDK_LOG.SystemUtils", "-->extractSecureLib, global context is null. ");
                        } else {
                            SharedPreferences sharedpreferences = appContext.getSharedPreferences("secure_lib", Context.MODE_PRIVATE);
                            File libFile = new File(appContext.getFilesDir(), libFileName);
                            // When the target file does not exist, the parent directories and an
                            // empty file are created, and the code then always goes on to the
                            // copy.
                            if (!libFile.exists()) {
                                File parentFile = libFile.getParentFile();
                                // createNewFile is attempted only when mkdirs itself created the
                                // parent.
                                if (parentFile != null && parentFile.mkdirs()) {
                                    try {
                                        libFile.createNewFile();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                int oldVersion = sharedpreferences.getInt("version", 0);
                                FileLogger.logInfo("openSDK_LOG.SystemUtils",
                                        "-->extractSecureLib, libVersion: 5 | oldVersion: " + oldVersion);
                                // A stored version equal to 5 means the current library is already
                                // in place, so extraction is skipped; any other value, including
                                // the default 0, triggers a new copy.
                                if (5 == oldVersion) {
                                    break extract;
                                }
                            }
                            InputStream input = null;
                            FileOutputStream fileoutputstream = null;
                            try {
                                // The asset is streamed into a private file of the same name, and
                                // the version is saved only after the copy succeeds, so a failed
                                // copy is retried on the next run.
                                input = appContext.getAssets().open(libAssetName);
                                fileoutputstream = appContext.openFileOutput(libFileName, 0);
                                SystemUtils.copy(input, fileoutputstream);
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putInt("version", 5);
                                editor.commit();
                            } catch (Exception e) {
                                FileLogger.logError("openSDK_LOG.SystemUtils",
                                        "-->extractSecureLib, when copy lib execption.", e);
                            } finally {
                                if (input != null) {
                                    try {
                                        input.close();
                                    } catch (IOException e) {
                                    }
                                }
                                if (fileoutputstream != null) {
                                    try {
                                        fileoutputstream.close();
                                    } catch (IOException e) {
                                    }
                                }
                            }
                        }
                    }
                    // The static flag makes the load run at most once per process; it is set only
                    // after System.load succeeds.
                    if (!JniInterface.oOooOęoOooOၑę) {
                        try {
                            Context context = null;
                            Context globalContext = SdkGlobals.appContext;
                            if (globalContext != null) {
                                context = globalContext;
                            }
                            if (context == null) {
                                FileLogger.logInfo("openSDK_LOG.JniInterface",
                                        "-->load lib fail, because context is null:" + SecureLibLoader.libFileName);
                            } else {
                                String fileName;
                                File file = new File(context.getFilesDir().toString() + "/"
                                        + (fileName = SecureLibLoader.libFileName));
                                // The library is loaded only when the extracted file exists and
                                // JniInterface's check on the file passes; each failure is logged
                                // and leaves the flag false.
                                if (!file.exists()) {
                                    FileLogger.logInfo("openSDK_LOG.JniInterface",
                                            "-->fail, because so is not exists:" + fileName);
                                } else if (!JniInterface.oOooOęoOooOၑę(context, file)) {
                                    FileLogger.logInfo("openSDK_LOG.JniInterface",
                                            "-->fail, because checkMD5 fail:" + fileName);
                                } else {
                                    System.load(context.getFilesDir().toString() + "/" + fileName);
                                    JniInterface.oOooOęoOooOၑę = true;
                                    FileLogger.logInfo("openSDK_LOG.JniInterface", "-->load lib success:" + fileName);
                                }
                            }
                        } catch (Throwable e) {
                            FileLogger.logError("openSDK_LOG.JniInterface",
                                    "-->load lib error:" + SecureLibLoader.libFileName, e);
                        }
                    }
                    // The follow-up action runs on the UI thread only when the loader still
                    // references a live Activity, whether or not the load succeeded.
                    Reference reference = ((SecureLibLoader) thirdArg).activityRef;
                    if (reference != null) {
                        Activity activity = (Activity) reference.get();
                        if (activity != null) {
                            activity.runOnUiThread(new ActionRunnable(23, this, activity));
                        }
                    }
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow always throws, so this throw statement is never reached; it only lets
            // the compiler accept the catch without declaring checked exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Same fields as the first constructor in a different parameter order; the int placed last is
     * what tells the two overloads apart.
     */
    public SdkTaskRunnable(Object thirdArg, Object firstArg, Object secondArg, int taskType) {
        this.taskType = taskType;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Always builds a case 16 task; firstList and secondList are the two URL lists that case
     * reads, with secondList taking priority.
     */
    public SdkTaskRunnable(PlayerSession session, ArrayList firstList, ArrayList secondList) {
        taskType = 16;
        // Wrapped weakly so a task still waiting to run cannot keep the session from being
        // collected.
        thirdArg = new WeakReference<>(session);
        firstArg = firstList;
        secondArg = secondList;
    }

    /**
     * Because of erasure, the cast to T is unchecked, so any Throwable, checked or not, is thrown
     * as is; the RuntimeException return type exists only so callers can write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
