/*
 * CrashPreloadTask is one multipurpose object whose int kind picks its role, while three untyped
 * slots (primary, secondary, tertiary) hold objects of that role. Each constructor fills the slots
 * for one kind, and each method casts them back to the types it needs without checking. The roles
 * include crash-body steps, Glide-style image header parsing and bitmap decoding, a synchronous
 * Lottie network fetch, common-parameter and version assembly, crash-payload reading, preload
 * status handling and a login handler. A caller must only call the methods that match the
 * constructor used, or the casts fail.
 */
package app.crash.preload;

import imaging.BitmapResource;
import imaging.RewindableInputStream;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.TextUtils;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICommonParams;
import com.ralnevan.insight.Npth;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bytedance.apm.common.utility.PackageUtils;
import com.bytedance.sdk.pangrowth.video.proguard.j.d;
import com.bytedance.vcloud.preload.MediaLoadTask;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.zip.ZipInputStream;

import account.impl.login.qq.QqLoginListener;

import animcache.NetworkCache;

import animformat.FileExtension;

import animmodel.Mask;

import animvalue.AnimatableIntegerValue;

import app.diagnostics.CrashDirs;
import app.diagnostics.DiagnosticsHelper;
import app.diagnostics.FileHelper;
import app.diagnostics.LogProvider;

import bytebuffers.BufferSource;
import bytebuffers.ByteBufferStream;
import bytebuffers.ByteBufferUtil;

import cachestore.CacheRegistry;

import crashbody.AttachRegistry;
import crashbody.CrashBody;

import crashconfig.ConfigManager;

import crashinfo.CrashBodyAssembler;
import crashinfo.LaunchStats;

import crashrule.CrashRule;
import crashrule.PortraitCounter;

import ensure.EnsureReporter;

import imagedecode.DecodeOptions;
import imagedecode.ImageTypeParser;

import imagepool.ArrayPool;
import imagepool.BitmapPool;

import imageresource.Resource;

import loginhandler.LoginHandler;

import loopermonitor.LooperMonitor;

import mediaitem.PreloadItem;

import oauth.AuthClient;

import rewind.StreamRewinder;

import stacktrace.ThrowableUtils;

import transcode.ResourceTranscoder;

import videopreload.DebugLog;
import videopreload.PreloadConfig;
import app.support.util.PreloadInfo;
import app.support.util.PreloadPriority;
import videopreload.PreloadRequest;
import videopreload.PreloadResult;
import videopreload.PreloadTaskHolder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * It serves both as a crash-body step callback (prepare, fill, afterFill) and as an image
 * transcoder; only the methods matching kind give meaningful results.
 */
public final class CrashPreloadTask implements CrashBodyAssembler, ResourceTranscoder {
    // Selects which role this instance plays; the meaning of the three slots below depends on it.
    public int kind;
    /**
     * Role-dependent slot: the output file (kind 5), crash type (kind 4), network cache (kind 2),
     * fallback params (kind 6), descriptor rewinder (kind 11), header-parser list (kind 10), or a
     * map (kind 17).
     */
    public Object tertiary;
    /**
     * Role-dependent slot: the URL (kind 2), context (kind 6), crash JSON (kind 4), thread name
     * (kind 5), crash rule (kind 3), stream rewinder (kind 10), array pool (kind 11), or the task
     * map (kind 17).
     */
    public Object primary;
    /**
     * Role-dependent slot: the application context (kind 2), common params (kind 6), header JSON
     * (kind 4), crash directory (kind 5), throwable (kind 3), array pool (kind 10), or
     * header-parser list (kind 11).
     */
    public Object secondary;
    // Kind 13 (bid-ad material, built by ad.bid.AdViewFactory): its image views.
    public List<android.widget.ImageView> imageViews;

    /**
     * Delegates with kind 7, so this instance takes the reflective-lookup path of the int
     * constructor.
     */
    public CrashPreloadTask() throws ClassNotFoundException, NoSuchMethodException {
        this(7);
    }

    /**
     * No setup is needed before the fill steps.
     */
    @Override
    public final void prepare() {}

    @Override
    public final CrashBody afterFill(int step, CrashBody body) {
        // Kind 3 returns the body untouched; every other kind writes a per-step snapshot and may
        // clear storage.
        switch (kind) {
            case 3:
                break;
            default:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    JSONObject json = body.json;
                    // An empty body writes no file, so absent snapshot files mean empty steps. The
                    // name is tertiary's path plus the step, e.g. /d/crash with step 2 gives
                    // /d/crash.2.
                    if (json.length() > 0) {
                        String path = ((File) tertiary).getAbsolutePath() + "." + step;
                        FileHelper.writeJson(new File(path), json);
                    }
                } catch (IOException e) {
                    // Write failures are reported and swallowed, so the body is still returned to
                    // the next step.
                    EnsureReporter.report("", e);
                }
                // Only the first step clears storage, and only when the registry has a storage and
                // the listener map exists.
                if (step == 0) {
                    CacheRegistry registry = CacheRegistry.getInstance();
                    if (registry.storage != null) {
                        try {
                            ConcurrentHashMap listeners = com.ralnevan.insight.O00oou165O00oou4c2u165_2.oOoOŞoOoO๓Ş;
                            if (listeners != null) {
                                // Each listener key clears its own storage entry; a failure stops
                                // the loop, is reported, and does not abort the fill.
                                for (Iterator iterator = ((AbstractMap) listeners).keySet().iterator(); iterator.hasNext();) {
                                    String key = (String) iterator.next();
                                    registry.storage.clear(key);
                                }
                            }
                        } catch (Throwable e) {
                            EnsureReporter.report("", e);
                        }
                    }
                }
                break;
        }
        return body;
    }

    /**
     * A BitmapDrawable's bitmap is wrapped with the pool in primary and passed to the transcoder
     * in secondary. A GifDrawable's resource goes unchanged to the transcoder in tertiary. Any
     * other drawable yields null.
     */
    @Override
    public final Resource transcode(Resource resource, DecodeOptions options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((ResourceTranscoder) secondary)
                    .transcode(BitmapResource.obtain(((BitmapDrawable) drawable)
                    .getBitmap(), (BitmapPool) primary), options);
        }
        if (drawable instanceof GifDrawable) {
            return ((ResourceTranscoder) tertiary)
                    .transcode(resource, options);
        }
        return null;
    }

    /**
     * Any failure, including a null params object in secondary, yields an empty string instead of
     * an exception.
     */
    public final String getDeviceId() {
        try {
            return ((ICommonParams) secondary).getDeviceId();
        } catch (Throwable e) {
            return "";
        }
    }

    public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        // Each kind reads the image from the same source that getImageType uses, so the header
        // check and the decode see the same bytes.
        switch (kind) {
            case 9:
                {
                    // The buffer is passed through ByteBufferUtil.rewind before decoding, so an
                    // earlier header read does not leave it past the image start.
                    ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) primary);
                    return BitmapFactory.decodeStream(new ByteBufferStream(buffer), null,
                            options);
                }
            case 10:
                {
                    // The stream is reset first because getImageType reads from the same stream;
                    // without it, decoding would begin after the header bytes.
                    StreamRewinder rewinder = (StreamRewinder) primary;
                    ((RewindableInputStream) rewinder.stream).reset();
                    return BitmapFactory.decodeStream((RewindableInputStream) rewinder.stream, null,
                            options);
                }
            default:
                // Glide's rewinder seeks the descriptor back to its start before the decode reads
                // it.
                return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) tertiary)
                        .rewindAndGet().getFileDescriptor(), null, options);
        }
    }

    public final String getAppId() {
        try {
            // A null map value turns into the string "null" through String.valueOf. Any exception
            // returns the fixed fallback string instead.
            return String.valueOf(((ICommonParams) secondary).getCommonParams().get(""));
        } catch (Throwable e) {
            return "4444";
        }
    }

    /**
     * Both URLs are kept as given, so a missing field is stored as an empty string. tertiary
     * receives only the non-empty ones, main first; e.g. a backup-only object gives primary "" and
     * tertiary {backup}.
     */
    public final void parsePlayUrls(JSONObject object) {
        ArrayList list = new ArrayList<>();
        String mainUrl = object.optString("main_play_url");
        primary = mainUrl;
        if (!TextUtils.isEmpty(mainUrl)) {
            list.add((String) primary);
        }
        String backupUrl = object.optString("backup_play_url");
        secondary = backupUrl;
        if (!TextUtils.isEmpty(backupUrl)) {
            list.add((String) secondary);
        }
        // The array is sized to the list, so toArray fills that same array, which is then kept in
        // tertiary.
        list.toArray((String[]) (tertiary = new String[list.size()]));
    }

    /**
     * Kind 2 only: downloads the animation at primary and parses it, using tertiary's cache for
     * the downloaded file. A 200 reply with no error stream parses the body; any other reply
     * becomes a failure result carrying the status code and error text.
     */
    public final LottieResult fetchSync() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL((String) primary).openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            if (connection.getErrorStream() == null && connection.getResponseCode() == 200) {
                String contentType = connection.getContentType();
                // The hash is compared first and equals confirms it. Only application/zip takes
                // the zip branch; every other content type, JSON included, falls through to the
                // JSON parse below.
                int hashCode = contentType.hashCode();
                FileExtension extension;
                LottieResult result;
                l1: {
                    if (hashCode != -1248325150) {
                        if (hashCode == -43840953) {
                            contentType.equals("application/json");
                        }
                    } else if (contentType.equals("application/zip")) {
                        extension = FileExtension.Zip;
                        File file = ((NetworkCache) tertiary)
                                .writeTempCacheFile(connection.getInputStream(), extension);
                        // The zip is parsed from the cached temp file, not from the network
                        // stream, so the bytes are on disk before parsing begins.
                        ZipInputStream stream = new ZipInputStream(new FileInputStream(file));
                        String url = (String) primary;
                        try {
                            result = LottieCompositionFactory.fromZipStreamSync(stream, url);
                        } catch (Throwable e) {
                            // On a parse error the stream is closed before the error is rethrown.
                            // A RuntimeException from close replaces the error; checked close
                            // errors are ignored.
                            try {
                                stream.close();
                            } catch (RuntimeException e1) {
                                throw e1;
                            } catch (Exception e1) {}
                            throw e;
                        }
                        try {
                            stream.close();
                            // Breaking out of l1 skips the JSON branch even when close fails with
                            // a checked exception.
                            break l1;
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception e) {
                            break l1;
                        }
                    }
                    extension = FileExtension.Json;
                    File file = ((NetworkCache) tertiary)
                            .writeTempCacheFile(connection.getInputStream(), extension);
                    result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(new File(file.getAbsolutePath())),
                            (String) primary, true);
                }
                // Only a parsed composition promotes the temp file. The name is rebuilt from the
                // cache's url and extension, and every ".temp" is removed from the path, e.g.
                // a.json.temp becomes a.json.
                if (result.getValue() != null) {
                    NetworkCache cache = (NetworkCache) tertiary;
                    String fileName = NetworkCache.filenameForUrl((String) cache.url,
                            extension, true);
                    File file = new File(((Context) cache.context).getCacheDir(), fileName);
                    String newPath = file.getAbsolutePath().replace(".temp", "");
                    File newFile = new File(newPath);
                    boolean renamed = file.renameTo(newFile);
                    newFile.toString();
                    // A failed rename only logs a warning; the parsed result is still returned.
                    if (!renamed) {
                        com.airbnb.lottie.utils.Logger.warning("Unable to rename cache file "
                                + file.getAbsolutePath() + "" + newFile.getAbsolutePath() + ".");
                    }
                }
                return result;
            }
            // A failure without a body (a 204 or an unfollowed redirect) reports its status alone.
            InputStream errorStream = connection.getErrorStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream != null ? errorStream : new ByteArrayInputStream(new byte[0])));
            StringBuilder builder = new StringBuilder();
            // Lines are joined with '\n'. At end of stream a failure result naming the URL, status
            // and body is returned, not thrown.
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    return new LottieResult(new IllegalArgumentException("Unable to fetch "
                            + (String) primary + ". Failed with " + connection.getResponseCode() + "\n"
                            + builder));
                }
                builder.append(line);
                builder.append('\n');
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves this method unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Kind 17 only. A null or empty key is rejected before the lookup because
     * ConcurrentHashMap.get throws on a null key; an unknown key returns null.
     */
    public final MediaLoadTask getTask(String key) {
        if (TextUtils.isEmpty(key)) {
            LogProvider.warn("MediaTaskCenter", "[preload] get, param is invalid key is null");
            return null;
        }
        return (MediaLoadTask) ((ConcurrentHashMap) primary).get(key);
    }

    public final ImageHeaderParser.ImageType getImageType() throws IOException {
        // The slots are read as in decodeBitmap: kind 9 takes its list from secondary; kind 10
        // takes its list from tertiary and pool from secondary; kind 11 takes its list from
        // secondary, rewinder from tertiary and pool from primary.
        switch (kind) {
            case 9:
                return ImageTypeParser.getType((List) secondary,
                        ByteBufferUtil.rewind((ByteBuffer) primary));
            case 10:
                {
                    List list = (List) tertiary;
                    StreamRewinder rewinder = (StreamRewinder) primary;
                    ((RewindableInputStream) rewinder.stream).reset();
                    return ImageTypeParser.getType(list,
                            (RewindableInputStream) rewinder.stream,
                            (ArrayPool) secondary);
                }
            default:
                return ImageTypeParser.getType((List) secondary,
                        (ParcelFileDescriptorRewinder) tertiary,
                        (ArrayPool) primary);
        }
    }

    public final void postResult(JSONObject obj) {
        // The message comes from the handler in secondary, so it is bound to that handler and is
        // handled on the handler's looper thread with what 0.
        Message message = ((Handler) secondary).obtainMessage();
        message.obj = obj;
        message.what = 0;
        ((Handler) secondary).sendMessage(message);
    }

    /**
     * Each result logs its status and item key first. Statuses 2 (success), 3 (failure) and 5
     * (cancel) each log and pass secondary to the same static callback. Status 4 gives the holder
     * in primary a new SuperHigh-priority task for the item. Any other status only logs.
     */
    public final void onPreloadResult(PreloadResult result) {
        PreloadItem item = result.item;
        StringBuilder builder = new StringBuilder("preload status: ");
        int status = result.status;
        d.a("",
                builder.append(status).append("")
                .append(item == null ? "" : (Object) item.key).toString());
        if (status != 2) {
            if (status != 3) {
                if (status != 4) {
                    if (status == 5) {
                        d.a("", "preload canceled");
                        com.ss.android.socialbase.paiappdownloader.oOooOu119oOooOu1051u119.Oo0OOƂOo0OOஐƂ(secondary);
                    }
                } else {
                    // Status 4 with no item returns before touching the holder, so no task is
                    // created for a null item.
                    if (item == null) {
                        return;
                    }
                    PreloadTaskHolder holder = (PreloadTaskHolder) primary;
                    PreloadItem currentItem = result.item;
                    PreloadPriority priority = PreloadPriority.SuperHigh;
                    holder.task = DiagnosticsHelper.createPreloadTask(currentItem,
                            priority);
                }
            } else {
                d.a("", "preload failed");
                com.ss.android.socialbase.paiappdownloader.oOooOu119oOooOu1051u119.Oo0OOƂOo0OOஐƂ(secondary);
            }
        } else {
            d.a("", "preload success");
            PreloadInfo info = result.info;
            // Success details are logged only when the result carries info; the callback below
            // runs either way.
            if (info != null) {
                String key = info.key;
                String url = info.url;
                String path = info.path;
                long offset = info.offset;
                long length = info.length;
                d.a("",
                        androidx.appcompat.widget.StringHelpers.joinedBuilder("preload success2: ",
                        url, ", ", key, ", ").append(path).append(", ")
                        .append(offset).append(", ").append(length).append(", ").toString());
            }
            com.ss.android.socialbase.paiappdownloader.oOooOu119oOooOu1051u119.Oo0OOƂOo0OOஐƂ(secondary);
        }
    }

    public final String getCrashData() {
        // Kind 4 only. JAVA and NATIVE read "data", and LAUNCH reads "stack" from the element the
        // constructor picked. A missing key or any other crash type returns null.
        switch ((CrashType) tertiary) {
            case JAVA:
                return ((JSONObject) primary).optString("data", null);
            case LAUNCH:
                return ((JSONObject) primary).optString("stack", null);
            case NATIVE:
                return ((JSONObject) primary).optString("data", null);
            default:
                return null;
        }
    }

    /**
     * Kind 6 only. The map starts from the fallback params in tertiary, or an empty map, and
     * secondary's params are then merged on top so they win on shared keys. Version fields are
     * then checked or filled from the package manager, with a fallback to BuildConfig fields.
     */
    public final Map buildCommonParams() {
        Map map = null;
        Throwable error;
        try {
            Object params;
            Object fallbackParams = params = tertiary;
            if ((ICommonParams) params != null) {
                map = ((ICommonParams) fallbackParams).getCommonParams();
            } else {
                map = new HashMap<>();
            }
            map.putAll(((ICommonParams) secondary).getCommonParams());
            error = null;
        } catch (Throwable e) {
            error = e;
        }
        // map is null only if the failure came before any map was set; it then becomes a new map
        // holding just err_info. A failure in putAll keeps the partial map and records no error.
        if (map == null) {
            HashMap errorMap = new HashMap<>(4);
            map = errorMap;
            if (error != null) {
                try {
                    errorMap.put("err_info", ThrowableUtils.getStackTrace(error));
                } catch (Throwable e) {}
            }
        }
        // If a version name and both codes are already present, nothing is replaced.
        // manifest_version is added only when the package manager's version name differs from
        // BuildConfig.VERSION_NAME, and lookup failures are ignored.
        if (!map.isEmpty() && (map.containsKey("app_version") || map.containsKey("version_name"))
                && map.containsKey("version_code") && map.containsKey("update_version_code")) {
            try {
                String versionName = PackageUtils.getVersionName((Context) primary);
                String buildVersionName = (String) Class.forName(((Context) primary).getPackageName() + ".BuildConfig")
                        .getDeclaredField("VERSION_NAME").get(null);
                if (versionName != null && !versionName.equals(buildVersionName)) {
                    map.put("manifest_version", versionName);
                }
            } catch (Throwable e) {}
        } else {
            // When a key is missing, version_name and version_code are overwritten from
            // PackageInfo, even if one of them was supplied.
            try {
                Object context;
                Object packageContext = context = primary;
                PackageInfo packageInfo = PackageUtils.getPackageInfo((Context) context, ((Context) packageContext).getPackageName());
                map.put("version_name", packageInfo.versionName);
                map.put("version_code", packageInfo.versionCode);
                if (map.get("update_version_code") == null) {
                    BaseBundle metaData = packageInfo.applicationInfo.metaData;
                    Object updateVersionCode;
                    if (metaData != null) {
                        updateVersionCode = metaData.get("UPDATE_VERSION_CODE");
                    } else {
                        updateVersionCode = null;
                    }
                    // Without an UPDATE_VERSION_CODE meta-data entry, the version code is copied;
                    // e.g. versionCode 120 and no entry give update_version_code 120.
                    map.put("update_version_code", updateVersionCode == null ? map.get("version_code") : updateVersionCode);
                }
            } catch (Throwable e) {
                // Package info unavailable: fall back to the app's BuildConfig fields
                Class buildConfig = DiagnosticsHelper.getBuildConfigClass((Context) primary);
                // The looked-up Field is cached in a static on DiagnosticsHelper, so the
                // reflection runs until it succeeds once. A missing BuildConfig class or field
                // leaves it null and yields "".
                if (DiagnosticsHelper.versionNameField == null && buildConfig != null) {
                    try {
                        DiagnosticsHelper.versionNameField = buildConfig.getDeclaredField("VERSION_NAME");
                    } catch (NoSuchFieldException e2) {}
                }
                Field versionNameField = DiagnosticsHelper.versionNameField;
                String versionName;
                if (versionNameField != null) {
                    try {
                        versionName = String.valueOf(versionNameField.get(null));
                    } catch (Throwable e2) {
                        versionName = "";
                    }
                } else {
                    versionName = "";
                }
                map.put("version_name", versionName);
                Class buildConfig1 = DiagnosticsHelper.getBuildConfigClass((Context) primary);
                // The version code is resolved the same way. A missing field or a non-Integer
                // value gives -1, which also becomes update_version_code when none was set.
                if (DiagnosticsHelper.versionCodeField == null && buildConfig1 != null) {
                    try {
                        DiagnosticsHelper.versionCodeField = buildConfig1.getDeclaredField("VERSION_CODE");
                    } catch (NoSuchFieldException e2) {}
                }
                Field field = DiagnosticsHelper.versionCodeField;
                int intValue;
                if (field != null) {
                    try {
                        intValue = (Integer) field.get(null);
                    } catch (Throwable e2) {
                        intValue = -1;
                    }
                } else {
                    intValue = -1;
                }
                map.put("version_code", intValue);
                if (map.get("update_version_code") == null) {
                    map.put("update_version_code", map.get("version_code"));
                }
            }
        }
        return map;
    }

    @Override
    public final CrashBody fill(int step, CrashBody body) {
        // Launch mode 1 reports 1 for a cold start and this value for a warm one.
        int warmLaunchMode = 2;
        int kind = this.kind;
        // The empty string doubles as the thread-name fallback in kind 3 and as the java_data
        // value when no thread matches.
        String stack = "";
        switch (kind) {
            // Kind 3: step 0 records the rule, stack, time and launch data; step 1 records thread,
            // tid, portrait count and the rule as both custom field and filter; other steps change
            // nothing.
            case 3:
                if (step != 0) {
                    if (step == 1) {
                        Thread thread = (Thread) tertiary;
                        body.put("crash_thread_name", thread != null ? thread.getName() : stack);
                        body.put("", android.os.Process.myTid());
                        body.addCustom("portrait_count",
                                String.valueOf(PortraitCounter.count.get()));
                        body.addCustom("rule_id",
                                ((CrashRule) primary).ruleId);
                        body.addFilter("rule_id",
                                ((CrashRule) primary).ruleId);
                    }
                } else {
                    body.put("rule_id",
                            ((CrashRule) primary).ruleId);
                    body.put("stack",
                            ThrowableUtils.getStackTrace((Throwable) secondary));
                    body.put("crash_time", System.currentTimeMillis());
                    int launchMode = LaunchStats.launchMode;
                    body.put("launch_mode",
                            launchMode == 1 ? !LaunchStats.warmStart ? 1 : warmLaunchMode : launchMode);
                    body.put("launch_time",
                            LaunchStats.launchTime);
                }
                return body;
            default:
                {
                    String value = "true";
                    String key;
                    // The other kinds: step 1 handles native attachments and the named thread's
                    // stack; step 2 adds looper messages; step 3 adds all thread stacks; step 4
                    // dumps native info. Steps 1 and 3 end by adding one filter below.
                    if (step != 1) {
                        if (step == 2) {
                            JSONArray history = StreamRewinder.getHistoryMessages();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // The current and pending messages are read at the same uptime so
                            // their timing fields agree.
                            JSONObject current = StreamRewinder.getCurrentMessage(uptimeMillis);
                            JSONArray pending = com.bumptech.glide.CrashBodyHelpers.pendingMainMessages(uptimeMillis);
                            body.put("history_message", history);
                            body.put("current_message", current);
                            body.put("pending_messages", pending);
                            body.addFilter("disable_looper_monitor",
                                    String.valueOf(ConfigManager.isLooperMonitorDisabled()));
                            body.addFilter("",
                                    String.valueOf(LooperMonitor.getStatus()));
                            return body;
                        }
                        if (step != 3) {
                            if (step != 4) {
                                return body;
                            }
                            DiagnosticsHelper.dumpNativeInfo(com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2.oOooOęoOooOၑę,
                                    body.json);
                            DiagnosticsHelper.notifyNativeCrash(CrashDirs.getNativeCrashDir(com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2.oOooOęoOooOၑę),
                                    CrashType.NATIVE, "");
                            return body;
                        }
                        // With the setting off (any value but 1), step 3 returns before adding
                        // stacks or its filter.
                        if (ConfigManager.getSetting("custom_event_settings",
                                "npth_simple_setting", "enable_all_thread_stack_native") != 1) {
                            return body;
                        }
                        body.put("all_thread_stacks",
                                ThrowableUtils.getAllThreadStacks((String) primary));
                        key = "has_all_thread_stack";
                    } else {
                        File file = (File) secondary;
                        CrashType type = CrashType.NATIVE;
                        int index = 0;
                        // Without an output directory no attachment data is written, but the
                        // thread stack and filter are still added.
                        if (file != null) {
                            JSONArray array = new JSONArray();
                            for (com.ralnevan.insight.O00oou165O00oou4c2u165_2 attachment : (ConcurrentLinkedQueue<com.ralnevan.insight.O00oou165O00oou4c2u165_2>) AttachRegistry.attachments) {
                                // The loop stops at the first null element, so later attachments
                                // are skipped. Attachments with native crash disabled are logged
                                // and skipped.
                                if (attachment == null) {
                                    break;
                                }
                                if (!ConfigManager.isNativeCrashEnabled(attachment.O0O0oŦO0O0oࢼŦ())) {
                                    DebugLog.log("not enable NativeCrash aid: "
                                            + attachment.O0O0oŦO0O0oࢼŦ());
                                    continue;
                                }
                                array.put(attachment.oOoOŞoOoO๓Ş(type, null, false));
                            }
                            // all_data.json is written only when at least one attachment
                            // contributed, and write errors are ignored.
                            if (!com.bumptech.glide.CrashBodyHelpers.isEmpty(array)) {
                                try {
                                    FileHelper.writeJsonArray(new File(file, "all_data.json"), array);
                                } catch (Exception e) {}
                            }
                        }
                        String threadName = (String) primary;
                        if (threadName != null && threadName.length() != 0) {
                            String wanted = (String) primary;
                            l2: {
                                if (!TextUtils.isEmpty(wanted)) {
                                    // "main" in any case reads the main looper's thread directly.
                                    // Any other name is matched as exact, prefix or suffix, so
                                    // "Render" matches "RenderThread".
                                    if (!"main".equalsIgnoreCase(wanted)) {
                                        ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
                                        int activeCount = threadGroup.activeCount();
                                        // The array is 1.5 times the active count so threads
                                        // started after the count can still be listed; enumerate
                                        // returns how many were stored.
                                        Thread[] threads = new Thread[activeCount / 2 + activeCount];
                                        int enumerate = threadGroup.enumerate(threads);
                                        for (; index < enumerate; index++) {
                                            String name = threads[index].getName();
                                            if (!TextUtils.isEmpty(name)
                                                    && (name.equals(wanted) || name.startsWith(wanted) || name.endsWith(wanted))) {
                                                stack = ThrowableUtils.formatStack(threads[index]
                                                        .getStackTrace());
                                                break l2;
                                            }
                                        }
                                        // Reached only when the main thread's group has no match.
                                        // The whole process is searched, and the first matching
                                        // entry wins.
                                        try {
                                            for (Map.Entry entry : Thread.getAllStackTraces().entrySet()) {
                                                String name = ((Thread) entry.getKey()).getName();
                                                if (!name.equals(wanted) && !name.startsWith(wanted) && !name.endsWith(wanted)) {
                                                    continue;
                                                }
                                                stack = ThrowableUtils.formatStack((StackTraceElement[]) entry.getValue());
                                                break;
                                            }
                                        } catch (Throwable e) {
                                            EnsureReporter.report("",
                                                    e);
                                        }
                                    } else {
                                        stack = ThrowableUtils.formatStack(Looper.getMainLooper()
                                                .getThread().getStackTrace());
                                    }
                                }
                            }
                            body.put("java_data", stack);
                        }
                        // The crash_after_crash filter is "false" when Npth reports no crash
                        // alongside the native crash, and "true" otherwise.
                        if (!Npth.hasCrashWhenNativeCrash()) {
                            value = "false";
                        }
                        key = "crash_after_crash";
                    }
                    body.addFilter(key, value);
                    return body;
                }
        }
    }

    /**
     * String.valueOf never returns null, so the fixed value is put only when the entry is absent
     * or null.
     */
    public final Map getCommonParamsWithAid() {
        Map map = buildCommonParams();
        Object aid = map.get("");
        if ((aid != null ? String.valueOf(aid) : null) == null) {
            map.put("", 4444);
        }
        return map;
    }

    /**
     * Kind 8 gets an empty list in tertiary, and kind 17 gets three concurrent maps, primary
     * serving getTask. Every other kind loads a class by decoded name into tertiary, then stores
     * an accessible (byte[], int, int) method in primary and a no-argument method in secondary.
     */
    public CrashPreloadTask(int kind) {
        this.kind = kind;
        if (kind != 8) {
            if (kind != 17) {
                try {
                    tertiary = Class.forName(FileHelper.decodeString(new byte[]{}), true, Object.class.getClassLoader());
                    String methodName = FileHelper.decodeString(new byte[]{});
                    Class type = (Class) tertiary;
                    Class[] parameterTypes = new Class[3];
                    parameterTypes[0] = byte[].class;
                    parameterTypes[2] = parameterTypes[1] = int.class;
                    AccessibleObject declaredMethod = type.getDeclaredMethod(methodName, parameterTypes);
                    declaredMethod.setAccessible(true);
                    primary = declaredMethod;
                    String methodName1 = FileHelper.decodeString(new byte[]{});
                    AccessibleObject declaredMethod1 = ((Class) tertiary).getDeclaredMethod(methodName1, null);
                    declaredMethod1.setAccessible(true);
                    secondary = declaredMethod1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            primary = null;
            secondary = null;
            tertiary = null;
            primary = new ConcurrentHashMap<>();
            secondary = new ConcurrentHashMap<>();
            tertiary = new ConcurrentHashMap<>();
            return;
        }
        tertiary = new ArrayList<>();
    }

    /**
     * Only kind is set; the slots stay null, and the int argument is unused.
     */
    public CrashPreloadTask(int kind, int i) {
        this.kind = kind;
    }

    public CrashPreloadTask(int kind, Object primary, Object secondary, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public CrashPreloadTask(Context context, ICommonParams params) {
        this(context, params, null);
    }

    /**
     * Kind 6. The fallback's own params are taken from its secondary, so buildCommonParams merges
     * them beneath this instance's params.
     */
    public CrashPreloadTask(Context context, ICommonParams params, CrashPreloadTask fallback) {
        kind = 6;
        primary = context;
        secondary = params;
        tertiary = fallback == null ? null : (ICommonParams) fallback.secondary;
    }

    public CrashPreloadTask(CrashType type, JSONObject object) {
        kind = 4;
        tertiary = type;
        // A LAUNCH payload must carry a "data" array whose first object becomes the crash data;
        // other types use the whole object. The header is read from the outer object in every
        // case.
        if (type == CrashType.LAUNCH) {
            primary = ((JSONArray) object.opt("data")).optJSONObject(0);
        } else {
            primary = object;
        }
        secondary = object.optJSONObject("header");
    }

    /**
     * Kind 5. secondary is the attachment output directory, primary the thread whose stack goes
     * into java_data, and tertiary the base path for afterFill snapshots.
     */
    public CrashPreloadTask(File file, String threadName, File outputFile) {
        kind = 5;
        secondary = file;
        primary = threadName;
        tertiary = outputFile;
    }

    /**
     * The argument is ignored; this always builds a kind 17 instance.
     */
    public CrashPreloadTask(Object o) throws ClassNotFoundException, NoSuchMethodException {
        this(17);
    }

    /**
     * Kind 1. For each mask, primary gets its path animation and secondary its opacity animation
     * at the same index, so both lists stay aligned with the mask list in tertiary.
     */
    public CrashPreloadTask(List list) {
        kind = 1;
        tertiary = list;
        primary = new ArrayList<>(list.size());
        secondary = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            ((List) primary)
                    .add(((Mask) list.get(i)).maskPath
                    .createAnimation());
            AnimatableIntegerValue opacity = ((Mask) list.get(i)).opacity;
            ((List) secondary).add(opacity.createAnimation());
        }
    }

    /**
     * Kind 2. The application context is stored and shared with the NetworkCache built for this
     * URL, which fetchSync uses to write and rename the cache file.
     */
    public CrashPreloadTask(Context context, String url) {
        kind = 2;
        Context applicationContext = context.getApplicationContext();
        secondary = applicationContext;
        primary = url;
        tertiary = new NetworkCache(applicationContext, url);
    }

    /**
     * Kind 10. The pool and list are checked before use, and the stream rewinder wraps the source
     * with the same pool.
     */
    public CrashPreloadTask(List list, BufferSource source,
            ArrayPool arrayPool) {
        kind = 10;
        if (arrayPool == null) {
            throw new NullPointerException("Argument must not be null");
        }
        secondary = arrayPool;
        if (list == null) {
            throw new NullPointerException("Argument must not be null");
        }
        tertiary = list;
        primary = new StreamRewinder(source, arrayPool);
    }

    /**
     * Kind 11. The checks mirror kind 10, but the pool goes in primary and the list in secondary,
     * as getImageType reads them.
     */
    public CrashPreloadTask(ParcelFileDescriptor descriptor, List list,
            ArrayPool arrayPool) {
        kind = 11;
        if (arrayPool == null) {
            throw new NullPointerException("Argument must not be null");
        }
        primary = arrayPool;
        if (list == null) {
            throw new NullPointerException("Argument must not be null");
        }
        secondary = list;
        tertiary = new ParcelFileDescriptorRewinder(descriptor);
    }

    /**
     * Kind 19. The handler runs on the main looper of FileHelper.appContext, which must be set
     * beforehand; it is built with this instance, so messages from postResult reach it.
     */
    public CrashPreloadTask(AuthClient client,
            QqLoginListener listener) {
        kind = 19;
        tertiary = client;
        primary = listener;
        Context context;
        secondary = new LoginHandler(this,
                ((context = FileHelper.appContext) == null ? null : context)
                .getMainLooper(), client, 4);
    }

    /**
     * Kind 15 keeps only the request; both other slots stay null.
     */
    public CrashPreloadTask(PreloadRequest request) {
        kind = 15;
        tertiary = request;
        primary = null;
        secondary = null;
    }

    /**
     * The int argument is ignored.
     */
    public CrashPreloadTask(PreloadRequest request, int i) {
        this(request);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
