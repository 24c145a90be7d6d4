/*
 * Provides one class that fills many unrelated roles, chosen by the `type` code fixed in each
 * constructor, with `target` holding the object that role works on. Every instance method casts
 * `target` to the type its role expects, so calling a method on an instance built for another role
 * fails with a ClassCastException. The shared type-0 instance from getInstance keeps a native
 * crash counter file, and may also set up session tracking: a ring buffer of events and a printer
 * chained onto the main looper. The static methods read that shared state to build runtime and
 * event JSON or to report a defended crash. The other roles cover byte encryption,
 * ApplicationExitInfo collection in numbered steps, OAID lookup, stream-to-file copying, crash
 * rule parsing, and forwarding OAuth and ad callbacks.
 */
package app.crash.report;

import bitmap.DrawableResource;
import bitmap.RewindableInputStream;

import android.app.ApplicationExitInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Printer;

import assembly.CpuClock;
import assembly.ExitInfoStep;
import assembly.LogcatReader;

import buffers.RingBuffer;

import cachedkeys.KeyCache;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.m.b0.e;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.MonitorCrash;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.baidu.oauth.sdkbqt.view.WebViewActivity;
import com.bytedance.applog.encryptor.EncryptorUtil;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

import common.ByteArrays;
import app.diagnostics.DeviceInfo;
import common.DiagnosticHelper;
import common.OauthIntents;

import crashdata.CrashDataSink;
import crashdata.MonitorKeys;

import crypt.StreamCipher;

import digest.DigestFactory;

import encoder.FileEncoder;

import exitinfo.ExitInfoUtils;

import hashing.DigestCache;
import hashing.DigestHolder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import javax.crypto.IllegalBlockSizeException;

import keyconfig.KeyParams;

import lazy.ContextLazy;

import loader.LoadOptions;
import loader.ResourceConverter;

import logging.CatchLogger;

import looper.LooperHook;

import monitor.ConfigEntry;
import monitor.ConfigVersion;
import monitor.ExecutorHolder;

import nativead.NativeAdAdapter;

import oaid.CrashAssembler;
import oaid.OaidProvider;
import oaid.OaidResult;
import oaid.StateHolder;

import oaidcache.OaidRecord;

import oauth.OauthCallback;

import oauthresult.ResultBase;
import oauthresult.WebResult;

import pipeline.CrashStep;

import pool.ByteArrayPool;
import pool.SizedArrayPool;

import app.crash.preload.CrashPreloadTask;

import protector.CrashDataRegistry;
import protector.CrashRule;

import resource.LoadedResource;

import rsa.RsaCipherState;
import rsa.RsaPadding;

import startup.Initializable;

import worker.TaskRunner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Type codes used in this class: 0 native crash record, 1 task runner, 3 state holder, 4 OAID
 * preferences, 5 and 6 task dismissal, 7 stack of pending elements, 11, 13 and 14 byte encryption,
 * 16 OAuth activity, 18 and 19 rewindable data, 20 deque, 26 digest cache, 28 resources; other
 * codes use whatever target the generic constructor is given.
 */
public final class CrashReportHelper implements OaidProvider, ExitInfoStep, CrashStep,
        com.ralnevan.insight.oOoOu15eoOoOue53u15e_2, OauthCallback,
        com.bumptech.glide.load.data.DataRewinder, FileEncoder, DigestFactory, ResourceConverter,
        Initializable, NativeADEventListener {
    /**
     * Created lazily by getInstance with type 0; updateNativeCrashState and onNativeInitFinished
     * read its target as a NativeCrashRecord and return early while it is null.
     */
    public static volatile CrashReportHelper instance;
    /**
     * Shared session state, assigned only on the type-0 constructor path when the static flag is
     * set; buildRuntimeInfo and getEventsJson return null while it is null.
     */
    public static AppContext sessionConfig;
    /**
     * Fixed at construction; every switch in this class branches on it to decide how to treat
     * target.
     */
    public final int type;
    /**
     * Role object whose runtime class depends on type; it is null for type 15 and whenever a
     * caller passes null.
     */
    public Object target;

    /**
     * For type 4 the target is the OAID preferences file read by readOaidCache; for every other
     * type it is a NativeCrashRecord, and session tracking may also be set up.
     */
    public CrashReportHelper(Context context, int type) throws ClassNotFoundException, IllegalAccessException,
            NoSuchFieldException {
        this.type = type;
        // Type 4 takes none of the native record or looper setup and falls through to the
        // preferences assignment at the end.
        if (type != 4) {
            this.target = new NativeCrashRecord(context);
            // Session tracking is set up only while this static flag is true; otherwise
            // sessionConfig keeps its previous value.
            if (com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2.OOo0ŻOOo0૭Ż) {
                AppContext config = new AppContext();
                sessionConfig = config;
                if (!config.enabled) {
                    config.enabled = true;
                    config.maxCount = 300;
                    // getEventsJson later takes a snapshot of this ring buffer, built here with
                    // the arguments 100 and 2.
                    config.queue = new RingBuffer(100, 2);
                    config.repo = new PaymentRepository(config);
                    // The started and hooked flags are static, so the dispatcher and the looper
                    // printer are created once per process even if this constructor runs again.
                    if (!LooperMonitor.started) {
                        LooperMonitor.started = true;
                        LooperMonitor.dispatcher = new MessageDispatcher(0);
                        // Installing the chained printer a second time would replace our own
                        // printer with a new one, so this guard keeps a single installation.
                        if (!LooperHook.hooked) {
                            LooperHook.hooked = true;
                            LooperPrinter looperPrinter = new LooperPrinter();
                            looperPrinter.printers = new ArrayList<>();
                            new ArrayList<>();
                            looperPrinter.dispatchers = new ArrayList<>();
                            looperPrinter.changed = false;
                            LooperHook.printer = looperPrinter;
                            // keep the printer that was already installed on the main looper
                            Printer printer = null;
                            try {
                                // Looper exposes no getter for its current printer, so reflection
                                // reads the private mLogging field; any failure leaves printer
                                // null and only the chained printer gets installed.
                                Field loggingField = Class.forName("android.os.Looper").getDeclaredField("mLogging");
                                loggingField.setAccessible(true);
                                printer = (Printer) loggingField.get(Looper.getMainLooper());
                            } catch (Exception ignored) {
                            }
                            // setMessageLogging holds one printer only, so storing the earlier one
                            // in this list is the only way to keep a reference to it once it is
                            // replaced below.
                            if (printer != null) {
                                LooperHook.printer.printers.add(printer);
                            }
                            // From here on the main looper reports the start and end of each
                            // dispatched message to LooperHook.printer instead of the earlier
                            // printer.
                            Looper.getMainLooper().setMessageLogging(LooperHook.printer);
                        }
                        MessageDispatcher dispatcher = LooperMonitor.dispatcher;
                        // The contains check stops the same dispatcher from being added twice, and
                        // the changed flag is raised only when the list really grows.
                        if (dispatcher != null && !LooperHook.printer.dispatchers.contains(dispatcher)) {
                            LooperHook.printer.dispatchers.add(dispatcher);
                            LooperHook.printer.changed = true;
                        }
                    }
                    PaymentRepository repository = config.repo;
                    CopyOnWriteArrayList listeners = LooperMonitor.listeners;
                    // Registers the event repository as a looper listener while holding the
                    // listener list's lock.
                    synchronized (listeners) {
                        listeners.add(repository);
                    }
                    // Records the current uptime as the launch time once the session state is
                    // fully built.
                    com.bumptech.glide.CrashBodyHelpers.keepLaunchTime(com.bumptech.glide.CrashBodyHelpers.uptimeNow());
                }
            }
            // Returning here keeps target as the NativeCrashRecord; only type 4 reaches the
            // preferences assignment.
            return;
        }
        this.target = context.getSharedPreferences("device_register_oaid_refine", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on the volatile field creates at most one type-0 instance; the
     * context is used only on the first successful call.
     */
    public static CrashReportHelper getInstance(Context context) {
        try {
            if (instance == null) {
                synchronized (CrashReportHelper.class) {
                    if (instance == null) {
                        instance = new CrashReportHelper(context, 0);
                    }
                }
            }
            return instance;
        } catch (Throwable thrown) {
            // The constructor declares checked reflection exceptions, and sneakyThrow rethrows
            // them unchanged without wrapping, so callers need not declare them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null until sessionConfig exists. The elapsed field is now minus startTime, for
     * example 5000 - 2000 = 3000. CPU time is the native tick count for the pid times
     * millisPerTick, minus baseline: 150 ticks at 10 ms each gives 1500, and 1500 - 400 = 1100.
     */
    public static JSONObject buildRuntimeInfo(long now) {
        AppContext config = sessionConfig;
        if (config == null) {
            return null;
        }
        EventLog eventLog = new EventLog();

        eventLog.getProcessName = config.processName;
        eventLog.onPrivateTouch = now - config.startTime;

        int pid = config.pid;
        long cpuMillis = 0;
        // A negative pid, or a failing native call, leaves cpuMillis at 0, so launchFrom becomes
        // minus the baseline.
        if (pid >= 0) {
            try {
                long ticks = NativeImpl.O0oOOŲO0oOOࢲŲ(pid);
                cpuMillis = CpuClock.millisPerTick() * ticks;
            } catch (Throwable ignored) {
            }
        }
        eventLog.launchFrom = cpuMillis - config.baseline;
        eventLog.extra = config.extra;

        return eventLog.toJson();
    }

    /**
     * Builds a crash_defend event of type PORTRAIT from the matched rule, throwable and thread,
     * attaches a fully populated header, posts it for upload, and tags the monitor so later
     * crashes are marked as happening after a portrait crash.
     */
    public static void reportPortraitCrash(Throwable throwable, Thread thread, CrashRule crashRule, String crashMd5,
            String crashUuid) {
        String[] tags = CrashDataRegistry.tags;
        CrashAssembler assembler = CrashAssembler.getInstance();
        CrashType crashType = CrashType.PORTRAIT;
        CrashDataSink crashData = assembler.assemble(crashType, new CrashPreloadTask(3, crashRule, throwable, thread));
        Context context = com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2.oOooOęoOooOၑę;
        Header header = Header.oOooOęoOooOၑę();
        header.O0OooūO0Oooېū();
        header.O0o00ŬO0o00̹Ŭ();
        header.O0OOoŨO0OOoચŨ();
        Header.addRuntimeHeader(header.oOooOęoOooOၑę);
        Header.O00ooťO00ooӂť(header);
        kotlinx.coroutines.CrashHeaderFields.put(crashData, header, crashType);
        JSONObject report = new JSONObject();
        // A failure inside this block is swallowed; keys already put stay in the report, and if
        // none were added the report stays empty.
        try {
            crashData.put("event_type", "crash_defend");
            crashData.put("crash_md5", crashMd5);
            crashData.put("crash_uuid", crashUuid);
            DiagnosticHelper.flush(com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2.oOooOęoOooOၑę, crashData.data);
            report.put("data", crashData.data);
            report.put("header", header.oOooOęoOooOၑę);
        } catch (Throwable ignored) {
        }
        com.ralnevan.insight.upload.O0Ooou16bO0Ooou6d0u16b_2.oOooOęoOooOၑę().getClass();
        // An empty report means even the data key failed, so nothing is posted to the executor.
        if (report.length() != 0) {
            ExecutorHolder.getInstance().post(new com.ralnevan.insight.upload.O0Oo0u169O0Oo0uc92u169_2(report, 1));
        }
        MonitorCrash monitor = com.ralnevan.insight.O00oou165O00oou4c2u165_2.oOoooĚoOoooюĚ;
        // The monitor is null until it has been initialised, and then the tag is skipped.
        if (monitor != null) {
            monitor.addTags("crash_after_portrait", "true");
        }
    }

    /**
     * Builds a JSON array from a snapshot of the session ring buffer, giving each entry a 1-based
     * id. Null entries are skipped and not counted, so a snapshot of [A, null, B] yields ids 1 and
     * 2. An exception part way through returns the entries added so far.
     */
    public static JSONArray getEventsJson() {
        AppContext config = sessionConfig;
        if (config == null) {
            return null;
        }
        JSONArray events = new JSONArray();
        try {
            Iterator iterator = config.queue.snapshot().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                EventLog eventLog = (EventLog) iterator.next();
                if (eventLog == null) {
                    continue;
                }
                index++;
                events.put(eventLog.toJson().put("id", index));
            }
        } catch (Throwable ignored) {
        }
        return events;
    }

    /**
     * Reads the counter that onNativeInitFinished writes and passes true to the native switch when
     * it is below 2, false otherwise. For example, a file holding "1" gives true and one holding
     * "2" gives false.
     */
    public static void updateNativeCrashState() {
        if (instance == null || (NativeCrashRecord) instance.target == null) {
            return;
        }
        NativeCrashRecord record = (NativeCrashRecord) instance.target;
        File logFile = record.logDir();
        try {
            // readFile may throw an IOException that it does not declare
            if (false) {
                throw (IOException) null;
            }
            String content = DeviceInfo.readFile(logFile.getAbsolutePath());
            // Integer.decode also accepts hexadecimal or octal text, such as "0x1".
            int count = Integer.decode(content);
            record.count = count;
            if (count < 2) {
                NativeImpl.O00ooťO00ooӂť(true);
            } else {
                NativeImpl.O00ooťO00ooӂť(false);
            }
        } catch (IOException ignored) {
            // A missing or unreadable file counts as a zero count, so the switch gets true.
            NativeImpl.O00ooťO00ooӂť(true);
        } catch (Throwable ignored) {
            // Content that is not a number raises NumberFormatException; the file is then deleted
            // and the native switch is not called at all.
            DeviceInfo.delete(logFile);
        }
    }

    /**
     * Accepts only URLs beginning "data:image" whose part before the first comma ends in
     * ";base64", and returns the Base64-decoded bytes after that comma. For
     * "data:image/png;base64,<payload>" only <payload> is decoded. Each failed check throws
     * IllegalArgumentException, as does Base64.decode on malformed payload text.
     */
    public static ByteArrayInputStream decodeDataUrl(String url) {
        if (url.startsWith("data:image")) {
            // 44 is the character code of the comma separating the media type from the payload.
            int indexOf = url.indexOf(44);
            if (indexOf != -1) {
                if (url.substring(0, indexOf).endsWith(";base64")) {
                    return new ByteArrayInputStream(Base64.decode(url.substring(indexOf + 1), Base64.DEFAULT));
                }
                throw new IllegalArgumentException("Not a base64 image data URL.");
            }
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        throw new IllegalArgumentException("Not a valid image data URL.");
    }

    /**
     * When the native flag is set, stores count + 1 in the counter file that
     * updateNativeCrashState later reads; a record whose count is 1 writes "2", which the next
     * read turns into a false switch.
     */
    public static void onNativeInitFinished() {
        if (instance == null || (NativeCrashRecord) instance.target == null) {
            return;
        }
        NativeCrashRecord record = (NativeCrashRecord) instance.target;
        record.getClass();
        if (NativeImpl.oOoOŞoOoO๓Ş) {
            try {
                File logFile = record.logDir();
                String nextCount = String.valueOf(record.count + 1);
                DeviceInfo.write(logFile, nextCount, false);
            } catch (Throwable throwable) {
                // A failed write is only logged; the start time and flag below are still recorded.
                com.ralnevan.insight.oOooou11aoOooou44eu11a.oOooOęoOooOၑę.getClass();
                CatchLogger.log("NPTH_CATCH", throwable);
            }
        }
        // These two fields are set on every call that reaches this point, whether or not the
        // counter was written.
        record.startMillis = SystemClock.uptimeMillis();
        record.flagged = true;
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.type) {
            case 1:
                try {
                    if ((TaskRunner) this.target != null) {
                        ExecutorService executorService = TaskRunner.executor;
                    }
                } finally {
                    super.finalize();
                }
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final void onCreate() {
    }

    /**
     * Runs the deferred work for the current role; a type with no matching target class fails on
     * its cast.
     */
    public final void runPendingTask() {
        switch (this.type) {
            case 0:
                NativeCrashRecord record = (NativeCrashRecord) target;
                // The initialized flag makes type 0 idempotent, so the registry and mode are
                // captured once per record.
                if (!record.initialized) {
                    record.queue = new AdapterRegistry(record);
                    record.mode = com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2.oOoOŞoOoO๓Ş;
                    record.initialized = true;
                }
                return;
            case 5:
                AuthTask.a((AuthTask) target);
                return;
            case 6:
                ((PayTask) target).dismissLoading();
                return;
            default:
                // Stack iteration runs from the bottom, so elements are handled in push order, and
                // clear afterwards stops a second call from running them again.
                if (!((Stack) target).isEmpty()) {
                    Iterator iterator = ((Stack) target).iterator();
                    while (iterator.hasNext()) {
                        ((e) iterator.next()).oOoOŞoOoO๓Ş();
                    }
                    ((Stack) target).clear();
                }
                return;
        }
    }

    /**
     * Dispatches on type: 11 delegates to the encryptor library, 13 runs the step pipeline into a
     * 5-byte result, 14 produces nonce-prefixed cipher text, and any other type feeds the buffered
     * RSA state. Any exception, checked ones included, is rethrown unchecked through sneakyThrow.
     */
    public final byte[] processBytes(byte[] input) {
        try {
            switch (this.type) {
                case 11:
                    return EncryptorUtil.encrypt(input, input.length);
                case 13: {
                    com.baidu.cesium.a.oOoOu15eoOoOue53u15e_2 state = new com.baidu.cesium.a.oOoOu15eoOoOue53u15e_2();
                    com.baidu.cesium.a.oOooOu119oOooOu1051u119 bits = new com.baidu.cesium.a.oOooOu119oOooOu1051u119(40);
                    state.oOooOęoOooOၑę = bits;
                    bits.a(0, 40, true);
                    int length = input.length;
                    // The working array holds the input, then one 5-byte block for the initial
                    // state and one per step: with the four steps from the type-13 constructor and
                    // a 10-byte input it is (4 + 1) * 5 + 10 = 35 bytes.
                    int totalLength = (((com.baidu.cesium.a.oOOoou15foOOooucb5u15f_2[]) target).length + 1) * 5
                            + length;
                    if (input.length == 0) {
                        throw new IllegalArgumentException("original array should not be null or empty");
                    }
                    // The total goes negative only when the int sum overflows for a very large
                    // input.
                    if (totalLength < 0) {
                        throw new IllegalArgumentException("length should be more than zero!");
                    }
                    byte[] padded = Arrays.copyOf(input, totalLength);
                    byte[] initialBits = bits.a();
                    // The initial 40-bit state is written immediately after the input, at offset
                    // input.length.
                    ByteArrays.writeAt(padded, input.length, initialBits);
                    int stepIndex = 0;
                    while (true) {
                        com.baidu.cesium.a.oOOoou15foOOooucb5u15f_2[] steps = (com.baidu.cesium.a.oOOoou15foOOooucb5u15f_2[]) target;
                        if (stepIndex >= steps.length) {
                            // After the last step the first 5 bytes of the accumulator's byte form
                            // are the result.
                            return Arrays.copyOf(state.oOooOęoOooOၑę.a(), 5);
                        }
                        com.baidu.cesium.a.oOOoou15foOOooucb5u15f_2 step = steps[stepIndex];
                        int inputLength = input.length;
                        stepIndex++;
                        // stepIndex has already been incremented, so with a 10-byte input the four
                        // steps use offsets 15, 20, 25 and 30, each just past the block written
                        // before it.
                        int offset = stepIndex * 5 + inputLength;
                        com.baidu.cesium.a.oOooOu119oOooOu1051u119 stepResult = step.oOooOęoOooOၑę(padded, offset);
                        int start = step.oOoooĚoOoooюĚ;
                        int width = step.oOooOęoOooOၑę;
                        int operation = step.oOoOŞoOoO๓Ş;
                        com.baidu.cesium.a.oOooOu119oOooOu1051u119 accumulator = state.oOooOęoOooOၑę;
                        com.baidu.cesium.a.oOooOu119oOooOu1051u119 slice = accumulator.d(start, start + width);
                        // Operation codes 0, 2 and 3 each pick their own combination, while code 1
                        // and every code above 3 share the same branch.
                        if (operation != 0) {
                            if (operation != 1) {
                                if (operation == 2) {
                                    slice.e(stepResult);
                                } else if (operation == 3) {
                                    slice.c(stepResult);
                                } else {
                                    slice.d(stepResult);
                                }
                            } else {
                                slice.d(stepResult);
                            }
                        } else {
                            slice.b(stepResult);
                        }
                        // Walks positions 0 to width - 1 of the slice and passes each value back
                        // to the accumulator at start + bit, so only that window of the state
                        // changes.
                        for (int bit = 0; bit < width; bit++) {
                            accumulator.a(start + bit, slice.d(bit));
                        }
                        // The updated state is written at this step's offset so the next step
                        // reads it as part of its input.
                        ByteArrays.writeAt(padded, offset, state.oOooOęoOooOၑę.a());
                    }
                }
                case 14: {
                    ((StreamCipher) target).getClass();
                    // 2147483635 is Integer.MAX_VALUE minus 12, which keeps input.length + 12 from
                    // overflowing int in the allocation below.
                    if (input.length > 2147483635) {
                        throw new GeneralSecurityException("data too long");
                    }
                    // The output is a 12-byte nonce followed by cipher text of the same length as
                    // the input, so 100 input bytes give 112 output bytes.
                    ByteBuffer output = ByteBuffer.allocate(input.length + 12);
                    if (output.remaining() - 12 < input.length) {
                        throw new IllegalArgumentException("data output is too small");
                    }
                    byte[] nonce = new byte[12];
                    // A new random nonce is drawn on every call, so encrypting the same input
                    // twice gives different output.
                    new SecureRandom().nextBytes(nonce);
                    output.put(nonce);
                    byte[] key = KeyCache.cachedKey;
                    // The key is computed once as base raised to exponent modulo modulus and kept
                    // in KeyCache.cachedKey for later calls.
                    if (key == null) {
                        key = new BigInteger(KeyParams.base).modPow(new BigInteger(KeyParams.exponent),
                                new BigInteger(KeyParams.modulus)).toByteArray();
                        KeyCache.cachedKey = key;
                    }
                    StreamCipher.process(nonce, key, output, ByteBuffer.wrap(input));
                    // array() returns the whole backing buffer, nonce included, not just the bytes
                    // after the current position.
                    return output.array();
                }
                default: {
                    if (input == null) {
                        throw new IllegalArgumentException("Null input buffer");
                    }
                    RsaCipherState cipher = (RsaCipherState) target;
                    int length = input.length;
                    cipher.getClass();
                    // Input is appended at the current position; an append that would pass the
                    // buffer end sets the position to buffer.length + 1 as a marker instead of
                    // copying.
                    if (length != 0) {
                        int position = cipher.position;
                        byte[] buffer = cipher.buffer;
                        int nextPosition;
                        if (position + length > buffer.length) {
                            nextPosition = buffer.length + 1;
                        } else {
                            System.arraycopy(input, 0, buffer, position, length);
                            nextPosition = cipher.position + length;
                        }
                        cipher.position = nextPosition;
                    }
                    int position = cipher.position;
                    byte[] buffer = cipher.buffer;
                    // With a 128-byte buffer, position 100 and 40 new bytes, the marker 129
                    // exceeds 128 and this exception is thrown before any cipher work.
                    if (position > buffer.length) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Data must not be longer than ");
                        sb.append(cipher.buffer.length);
                        sb.append(" bytes");
                        throw new IllegalBlockSizeException(sb.toString());
                    }
                    byte[] result;
                    try {
                        switch (cipher.mode) {
                            case 1:
                                // Mode 1 runs the raw decrypt over the first position bytes and
                                // then passes the output and key to RsaPadding.applyPadding.
                                result = RsaPadding.applyPadding(cipher.engine.rawDecrypt(buffer, position), cipher.key);
                                break;
                            case 2:
                                throw new UnsupportedOperationException("only verify supported");
                            case 3:
                                throw new UnsupportedOperationException("only verify supported");
                            case 4:
                                SecureRandom secureRandom = RsaPadding.random;
                                // Mode 4 pads only the bytes collected so far, copying them into
                                // an exact-length array when the buffer is not full.
                                if (position != buffer.length) {
                                    byte[] trimmed = new byte[position];
                                    System.arraycopy(buffer, 0, trimmed, 0, position);
                                    buffer = trimmed;
                                }
                                byte[] padded = RsaPadding.applyPadding(buffer, cipher.key);
                                result = cipher.engine.rawEncrypt(padded);
                                break;
                            default:
                                throw new AssertionError("Internal error");
                        }
                    } finally {
                        // Resetting the position in finally makes each cipher call start from an
                        // empty buffer, even when the mode throws.
                        cipher.position = 0;
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reverses type 14: the first 12 bytes are the nonce and the rest is processed into an output
     * of the same length, so 112 bytes give 100. Fewer than 12 bytes throws
     * GeneralSecurityException.
     */
    public final byte[] decryptBytes(byte[] input) throws GeneralSecurityException {
        ((StreamCipher) target).getClass();
        ByteBuffer wrap = ByteBuffer.wrap(input);
        if (wrap.remaining() >= 12) {
            byte[] nonce = new byte[12];
            wrap.get(nonce);
            ByteBuffer output = ByteBuffer.allocate(wrap.remaining());
            StreamCipher.process(nonce, KeyCache.getKey(), output, wrap);
            return output.array();
        }
        throw new GeneralSecurityException("data too short");
    }

    @Override
    public final OaidResult getOaid(Context context) {
        Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, new String[]{"oaid"}, null);
            if (cursor == null) {
                return null;
            }
            OaidResult result = new OaidResult();
            String value = null;
            if (!cursor.isClosed()) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex("value");
                if (columnIndex >= 0) {
                    value = cursor.getString(columnIndex);
                }
            }
            result.id = value;
            return result;
        } catch (Throwable ex) {
            ex.printStackTrace();
            return null;
        } finally {
            // The cursor is closed on every path, including the early null return and the
            // exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public final Object rewindAndGet() {
        switch (this.type) {
            case 18:
                return this.target;
            default:
                ((RewindableInputStream) this.target).reset();
                return (RewindableInputStream) this.target;
        }
    }

    @Override
    public final Object newDigest() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final CrashDataSink collectExitInfo(int step, CrashDataSink crashData) {
        if (step != 0) {
            Object value;
            String key;
            if (step != 1) {
                BufferedReader reader = null;
                if (step == 2) {
                    int pid = ((ApplicationExitInfo) target).getPid();
                    long timestamp = ((ApplicationExitInfo) target).getTimestamp();
                    String processName = ((ApplicationExitInfo) target).getProcessName();
                    long launchTime = -1;
                    try {
                        // The lifecycle log for this exit's timestamp and process is searched for
                        // the first line starting with the pid and "afterNpthInitAsync"; the text
                        // after the last space is parsed as the launch time, so "1234
                        // afterNpthInitAsync 98765" yields 98765.
                        reader = new BufferedReader(new FileReader(ExecutorHolder.lifecycleLogFile(timestamp, processName)));
                        String prefix = pid + " afterNpthInitAsync";
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            if (line.startsWith(prefix)) {
                                launchTime = Long.parseLong(line.substring(line.lastIndexOf(" ") + 1));
                                break;
                            }
                        }
                    } catch (Throwable ignored) {
                    } finally {
                        ExitInfoUtils.closeQuietly(reader);
                    }
                    // No matching line, an unreadable file or a parse failure leaves -1, so the
                    // exit timestamp is used and the npth_init filter is set to false.
                    if (launchTime < 0) {
                        crashData.putFilter("npth_init", "false");
                        crashData.put("launch_time", ((ApplicationExitInfo) target).getTimestamp());
                        launchTime = ((ApplicationExitInfo) target).getTimestamp();
                    } else {
                        crashData.put("launch_time", launchTime);
                    }
                    crashData.put("app_start_time", launchTime);
                    try {
                        // Only the presence of a trace stream is checked; if the call throws, the
                        // filter is simply left unset.
                        if (((ApplicationExitInfo) target).getTraceInputStream() != null) {
                            crashData.putFilter("exit_info_trace", "true");
                        }
                    } catch (Throwable ignored) {
                    }
                    return crashData;
                }
                if (step == 3) {
                    // The uuid is derived from the exit timestamp and the EXIT crash type.
                    crashData.put("crash_uuid", com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2.oOoOŞoOoO๓Ş(((ApplicationExitInfo) target).getTimestamp(), CrashType.EXIT, false, false));
                    try {
                        JSONObject custom = new JSONObject();
                        custom.put("exit_pss", ExitInfoUtils.formatSize(((ApplicationExitInfo) target).getPss()));
                        custom.put("exit_rss", ExitInfoUtils.formatSize(((ApplicationExitInfo) target).getRss()));
                        custom.put("exit_status", String.valueOf(((ApplicationExitInfo) target).getStatus()));
                        custom.put("exit_importance", ((ApplicationExitInfo) target).getImportance());
                        custom.put("exit_reason", ((ApplicationExitInfo) target).getReason());
                        custom.put("description", ((ApplicationExitInfo) target).getDescription());
                        crashData.put("custom", custom);
                    } catch (Throwable ignored) {
                    }
                    return crashData;
                }
                if (step == 4) {
                    // Filters hold strings, so the numeric status and importance are converted
                    // here before flushFilters is called.
                    crashData.putFilter("exit_reason", ExitInfoUtils.reasonName(((ApplicationExitInfo) target).getReason()));
                    crashData.putFilter("exit_status", String.valueOf(((ApplicationExitInfo) target).getStatus()));
                    crashData.putFilter("exit_importance", String.valueOf(((ApplicationExitInfo) target).getImportance()));
                    crashData.putFilter("exit_pss", ExitInfoUtils.formatSize(((ApplicationExitInfo) target).getPss()));
                    crashData.putFilter("exit_rss", ExitInfoUtils.formatSize(((ApplicationExitInfo) target).getRss()));
                    crashData.flushFilters();
                    return crashData;
                }
                if (step != 5) {
                    return crashData;
                }
                int pid = ((ApplicationExitInfo) target).getPid();
                long timestamp = ((ApplicationExitInfo) target).getTimestamp();
                String processName = ((ApplicationExitInfo) target).getProcessName();
                JSONArray activityTrack = new JSONArray();
                JSONObject activityTrace = new JSONObject();
                // resumed minus paused activities seen in the lifecycle log
                int resumedCount = 0;
                try {
                    reader = new BufferedReader(new FileReader(ExecutorHolder.lifecycleLogFile(timestamp, processName)));
                    // The prefix ends with a space, so each substring after it is the event text;
                    // lines for other pids are ignored.
                    String prefix = pid + " activityLifeCycle ";
                    int length = prefix.length();
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        if (line.startsWith(prefix)) {
                            String event = line.substring(length);
                            activityTrack.put(event);
                            if (event.contains("onResume")) {
                                resumedCount++;
                            } else if (event.contains("onPause")) {
                                // Each onResume adds one and each onPause subtracts one, so two
                                // resumes and one pause leave 1.
                                resumedCount--;
                            }
                        }
                    }
                    // An existing custom_long object is reused, so fields added to it by earlier
                    // steps are kept.
                    JSONObject customLong = crashData.data.optJSONObject("custom_long");
                    if (customLong == null) {
                        customLong = new JSONObject();
                        crashData.put("custom_long", customLong);
                    }
                    try {
                        customLong.put("activity_track", activityTrack);
                    } catch (JSONException ignored) {
                    }
                    int foundCreate = 0;
                    int foundResume = 0;
                    // Walking backwards finds the most recent onCreate and the most recent
                    // onResume, stopping once both are found. The activity name is the fourth
                    // space-separated token, so an event with fewer tokens throws and ends the
                    // step before activity_trace is stored.
                    for (int index = activityTrack.length() - 1; index >= 0; index--) {
                        String event = activityTrack.optString(index);
                        if (event.contains("onCreate") && foundCreate == 0) {
                            String[] parts = event.split(" ");
                            JSONObject activity = new JSONObject();
                            activity.put("name", parts[3]);
                            activityTrace.put("last_create_activity", activity);
                            foundCreate = 1;
                        } else if (event.contains("onResume") && foundResume == 0) {
                            String[] parts = event.split(" ");
                            JSONObject activity = new JSONObject();
                            activity.put("name", parts[3]);
                            activityTrace.put("last_resume_activity", activity);
                            foundResume = 1;
                        }
                        if (foundCreate != 0 && foundResume != 0) {
                            break;
                        }
                    }
                    crashData.put("activity_trace", activityTrace);
                } catch (Throwable ignored) {
                } finally {
                    ExitInfoUtils.closeQuietly(reader);
                }
                // The process counts as foreground when the resume balance is positive or its
                // importance is 200 or lower, so a balance of 1 gives false.
                crashData.put("is_background",
                        !(resumedCount > 0 || ((ApplicationExitInfo) target).getImportance() <= 200));
                try {
                    // The md5 is computed over the trace text; a failure leaves crash_md5 unset.
                    crashData.put("crash_md5", DiagnosticHelper.md5(ExitInfoUtils.readTrace((ApplicationExitInfo) target)));
                } catch (Throwable ignored) {
                }
                // User-initiated exits return here, so logcat is read only for other exit reasons.
                if (ExitInfoUtils.isUserExit(((ApplicationExitInfo) target).getReason())) {
                    return crashData;
                }
                value = LogcatReader.read(500L, com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2.O0O0oŦO0O0oࢼŦ());
                key = "logcat";
            } else {
                crashData.put("timestamp", ((ApplicationExitInfo) target).getTimestamp());
                boolean userExit = ExitInfoUtils.isUserExit(((ApplicationExitInfo) target).getReason());
                key = "user_exit";
                value = String.valueOf(userExit);
            }
            // Steps 1 and 5 share this single put with the key and value they chose.
            crashData.put(key, value);
        } else {
            int reason = ((ApplicationExitInfo) target).getReason();
            String subReason = "";
            try {
                // getSubReason is invoked through reflection; if it is missing or fails, both
                // sub-reason fields are skipped while the message still includes subReason with
                // its initial value.
                subReason = ExitInfoUtils.subReasonName((Integer) ((ApplicationExitInfo) target).getClass()
                        .getDeclaredMethod("getSubReason").invoke((ApplicationExitInfo) target));
                crashData.put("exit_sub_reason", subReason);
                crashData.putFilter("exit_sub_reason", subReason);
            } catch (Throwable ignored) {
            }
            crashData.put("message", "REASON = " + ExitInfoUtils.reasonName(reason) + "，SUB_REASON = " + subReason);
            crashData.put("stack", ExitInfoUtils.readTrace((ApplicationExitInfo) target));
            crashData.put("event_type", "exit");
            crashData.put("log_type", "process_exit");
            crashData.put("pid", ((ApplicationExitInfo) target).getPid());
            crashData.put("process_name", ((ApplicationExitInfo) target).getProcessName());
            crashData.put("crash_time", ((ApplicationExitInfo) target).getTimestamp());
            crashData.put("exit_reason", ExitInfoUtils.reasonName(reason));
        }
        return crashData;
    }

    @Override
    public final CrashDataSink transformEvent(int step, CrashDataSink crashData) {
        return crashData;
    }

    @Override
    public final LoadedResource convert(LoadedResource resource, LoadOptions options) {
        Resources resources = (Resources) target;
        return resource == null ? null : new DrawableResource(resources, resource);
    }

    @Override
    public final boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        return (Boolean) ((ContextLazy) target).get(context);
    }

    /**
     * Reads the JSON stored under "oaid" in the type-4 preferences. A missing or empty entry, or
     * malformed JSON, gives null. Each optional field is null when its key is absent, so an absent
     * key can be told apart from a stored -1.
     */
    public final OaidRecord readOaidCache() {
        String string = ((SharedPreferences) target).getString("oaid", "");
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(string);
            String id = json.optString("id", null);
            String requestId = json.optString("req_id", null);

            Boolean trackLimited = json.has("is_track_limited") ? Boolean.valueOf(json.optBoolean("is_track_limited")) : null;
            Long takeMillis = json.has("take_ms") ? Long.valueOf(json.optLong("take_ms", -1)) : null;
            Long time = json.has("time") ? Long.valueOf(json.optLong("time", -1)) : null;
            return new OaidRecord(id, requestId, trackLimited, takeMillis, time, json.has("query_times") ? Integer.valueOf(json.optInt("query_times", -1)) : null, json.has("hw_id_version_code") ? Long.valueOf(json.optLong("hw_id_version_code", -1)) : null);
        } catch (JSONException ex) {

            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public final boolean encode(Object data, File file, LoadOptions options) {
        InputStream stream = (InputStream) data;
        byte[] temp = (byte[]) ((SizedArrayPool) ((ByteArrayPool) target)).get(65536, byte[].class);
        boolean success = false;
        OutputStream outStream = null;
        try {
            outStream = new FileOutputStream(file);
            while (true) {
                int read = stream.read(temp);
                if (read == -1) {
                    break;
                }
                outStream.write(temp, 0, read);
            }
            outStream.close();
            success = true;
        } catch (IOException ex) {
            // An I/O failure returns false and is logged only when debug logging (level 3) is
            // enabled for the tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", ex);
            }
        } finally {
            // The output is closed again on every path, which does nothing after a successful
            // close, and the borrowed buffer always goes back to the pool.
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException ignored) {
                }
            }
            ((SizedArrayPool) ((ByteArrayPool) target)).put(temp);
        }
        return success;
    }

    /**
     * Builds crash rules from the protector_module.metas array of the config entry keyed by the
     * current monitor. A missing config or array gives an empty list, and a failure part way
     * through keeps the rules parsed so far. In clazzName and methodName, "-" becomes an empty
     * match; absent keys read as the empty default of optString.
     */
    public final List<CrashRule> getCrashRules() {
        JSONArray metas = null;
        ArrayList rules = new ArrayList<>();
        int configVersion = ConfigVersion.current;
        try {
            JSONObject config = ((ConfigEntry) ConfigEntry.configs.get(MonitorKeys.keyOf(com.ralnevan.insight.O00oou165O00oou4c2u165_2.oOoooĚoOoooюĚ))).json;
            if (config != null) {
                metas = com.bumptech.glide.CrashBodyHelpers.nestedArray(config, "protector_module", "metas");
            }
        } catch (Throwable ignored) {
        }
        if (metas == null) {
            return rules;
        }
        try {
            for (int index = 0; index < metas.length(); index++) {
                // A non-object element gives a null meta, and the exception it causes ends parsing
                // at that element.
                JSONObject meta = metas.optJSONObject(index);
                CrashRule rule = new CrashRule();
                String clazzName = meta.optString("clazzName");
                if (TextUtils.equals("-", clazzName)) {
                    rule.clazzName = "";
                } else {
                    rule.clazzName = clazzName;
                }
                rule.ruleId = meta.optString("rule_id");
                rule.throwableClassName = meta.optString("throwableClassName");
                String methodName = meta.optString("methodName");
                if (TextUtils.equals("-", methodName)) {
                    rule.methodName = "";
                } else {
                    rule.methodName = methodName;
                }
                rule.threadName = meta.optString("threadName");
                rule.processName = meta.optString("processName");
                rule.detailMessage = meta.optString("detailMessage");
                rules.add(rule);
            }
        } catch (Throwable ignored) {
        }
        return rules;
    }

    /**
     * Type 16 sends OAuth results back to the given activity through onSuccess and onFailure.
     */
    public CrashReportHelper(WebViewActivity webViewActivity) {
        this.type = 16;
        this.target = webViewActivity;
    }

    /**
     * Callers choose the target themselves, so it must match what the methods for that type cast
     * it to.
     */
    public CrashReportHelper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds the default target for a type code: type 13 gets the four pipeline steps processBytes
     * runs, type 15 leaves the target null, and any unlisted code gets an empty ArrayList.
     */
    public CrashReportHelper(int type) {
        this.type = type;
        switch (type) {
            case 3:
                this.target = new StateHolder(3, 0);
                return;
            case 7:
                this.target = new Stack<>();
                return;
            case 13:
                // These four steps fix the working length in processBytes at 25 bytes plus the
                // input length.
                this.target = new com.baidu.cesium.a.oOOoou15foOOooucb5u15f_2[]{new com.baidu.cesium.a.O000ou160O000ou357u160_2(8,
                        0), new com.baidu.cesium.a.O00oou165O00oou4c2u165_2(0),
                        new com.baidu.cesium.a.O00oou165O00oou4c2u165_2(1),
                        new com.baidu.cesium.a.O000ou160O000ou357u160_2(7, 1)};
                return;
            case 14:
                this.target = new StreamCipher();
                return;
            case 15:
                return;
            case 20:
                this.target = new ArrayDeque<>();
                return;
            default:
                this.target = new ArrayList<>();
                return;
        }
    }

    public CrashReportHelper(InputStream stream, ByteArrayPool arrayPool) {
        this.type = 19;
        RewindableInputStream rewindableStream = new RewindableInputStream(stream, arrayPool);
        this.target = rewindableStream;
        // Marking 5242880 bytes (5 MiB) lets rewindAndGet reset the stream as long as no more than
        // that has been read since the mark, following the InputStream mark contract.
        rewindableStream.mark(5242880);
    }

    public CrashReportHelper() {
        this.type = 26;
        // Type 26 passes this instance to DigestCache when building it.
        this.target = new DigestCache(this);
    }

    /**
     * Type 28 keeps the Resources that convert uses to build drawables.
     */
    public CrashReportHelper(Resources resources) {
        this.type = 28;
        this.target = resources;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is rethrown unchanged; it never
     * returns, and the declared return type lets callers write throw sneakyThrow(e) so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Ad clicks are forwarded to the adapter held as target.
     */
    @Override
    public final void onADClicked() {
        ((NativeAdAdapter) target).notifyOnClickAd();
    }

    @Override
    public final void onADError(AdError adError) {
    }

    /**
     * Ad exposures are forwarded to the same adapter as a show notification.
     */
    @Override
    public final void onADExposed() {
        ((NativeAdAdapter) target).notifyOnShowAd();
    }

    @Override
    public final void onADStatusChanged() {

    }

    @Override
    public final void onFailure(ResultBase result) {
        ResultBase webResult = (WebResult) result;
        Intent intent = OauthIntents.errorIntent(webResult.errorCode, webResult.errorMessage());
        ((WebViewActivity) target).setResult(0, intent);
        ((WebViewActivity) target).finish();
    }

    @Override
    public final void onSuccess(ResultBase result) {
        WebResult webResult = (WebResult) result;
        Intent intent = new Intent();
        intent.putExtra("extra_oauth_result_json", webResult.json.toString());
        ((WebViewActivity) target).setResult(-1, intent);
        ((WebViewActivity) target).finish();
    }

    @Override
    public final void cleanup() {
        switch (this.type) {
            case 18:
                break;
            default:
                ((RewindableInputStream) target).release();
                break;
        }
    }
}
