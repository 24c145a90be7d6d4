/*
 * Runs one deferred job, chosen by an int task type that is fixed when the runnable is built. The
 * jobs are: binding an ad slot, uploading log files, loading a native ad, answering a JavaScript
 * prompt from a web bridge, initializing a mediation adapter, or turning a playback event into a
 * JSON report. Five untyped Object fields carry each job's inputs, and run() casts them to the
 * types that job expects, so the constructor and argument order must match the task type. The
 * prompt job parses the message into a command, dispatches it through the bridge session's action
 * table, writes the reply into a shared one-element array, then confirms or cancels the prompt.
 * The report job copies event fields into a map and hands the JSON to a handler or to the event
 * recorder.
 */
package app.diagnostics;

import app.crash.preload.CrashPreloadTask;

import BribeDex.JsBridge;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JsPromptResult;

import com.baidu.oauth.sdkbqt.auth.O000ou160O000ou357u160_2;
import com.baidu.oauth.sdkbqt.auth.O00oou165O00oou4c2u165_2;
import com.baidu.oauth.sdkbqt.auth.i;
import com.baidu.oauth.sdkbqt.view.WebViewActivity;
import com.bumptech.glide.GlideHelpers;
import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

import java.util.HashMap;
import java.util.List;

import app.support.util.SdkUtils;

import app.mediation.MediationAdLoader;
import app.mediation.AdRegistry;

import app.ads.listener.MediationInitializer;

import app.player.EventRecorder;
import app.player.PlayEvent;
import app.player.PlaySession;

import app.adapters.AdapterRegistry;
import app.alog.AlogUploadInfo;
import app.callback.CallbackHolder;
import selsaRia.DeviceIdHelper;
import app.image.ImageLoader;
import app.oauth.OauthWebCallback;
import app.report.ReportTask;
import app.requests.SlotRequest;
import app.titlebar.TitleBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state besides five final fields, so each instance runs one fixed job and can be posted
 * or run more than once with the same inputs. Each field's meaning depends on taskType, and run()
 * does not check types, so a mismatch shows up as a ClassCastException inside run().
 */
public final class TaskRunnable implements Runnable {
    /**
     * For type 0 this is the Context for binding. For type 1 it is the AlogUploadInfo. For types
     * 2, 4 and 5 it is a Context. For type 3 it is the JsPromptResult that must be confirmed or
     * cancelled.
     */
    public final Object context;
    /**
     * For type 0 this is the slot id. For type 1 it is the key passed to the upload-done callback.
     * For type 3 it is the raw prompt message. For type 5 it is the Handler that receives the
     * report.
     */
    public final Object extra;
    /**
     * For type 0 this is the SlotRequest. For type 3 it is the one-element String array that holds
     * the reply. For type 5 it is the PlayEvent being reported.
     */
    public final Object payload;
    /**
     * Selects the branch in run(). Values 0 to 4 have their own cases, and every other value,
     * including 5 from the playback constructor, falls to the report branch.
     */
    public final int taskType;
    /**
     * For type 0 this is a String passed as the last argument of bindAdapter. For type 3 it is the
     * JsBridge whose session holds the action table. For type 5 it is the PlaySession that is
     * reset after posting.
     */
    public final Object target;

    /**
     * General constructor used for task types with no dedicated constructor, such as 1, 2 and 4.
     * The caller must place each argument in the slot that the matching case in run() reads.
     */
    public TaskRunnable(int taskType, Object target, Object context, Object payload, Object extra) {
        this.taskType = taskType;
        this.target = target;
        this.context = context;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Does all its work on the calling thread, apart from the report branch, which may post to a
     * Handler. Each case returns directly, so no case falls through to the next.
     */
    @Override
    public final void run() {
        // The task type is chosen by the constructor that built this runnable.
        switch (this.taskType) {
            // The extra field is the slot id used to look up the ad slot from the request's
            // loader, and the target string is the third argument to bindAdapter.
            case 0:
                try {
                    TokenStore.bindAdapter((Context) this.context,
                            ((SlotRequest) this.payload).slotLoader.getAdSlot((String) this.extra),
                            (String) this.target);
                } catch (Throwable e) {
                    GlideHelpers.logStackTrace(e);
                }
                return;
            case 1: {
                com.ralnevan.insight.upload.O0Ooou16bO0Ooou6d0u16b_2.oOooOęoOooOၑę();
                // The upload info bundles the log path, an upload key, a file name and the file
                // list, and all four must be present for an upload to be tried.
                AlogUploadInfo info = (AlogUploadInfo) this.context;
                String logPath = info.logPath;
                String uploadKey = info.uploadKey;
                String fileName = info.fileName;
                List files = info.files;
                // Stays false unless the upload call returns true, so a skipped upload and a
                // thrown one are handled alike.
                boolean uploaded = false;
                // An empty path, key or file name, or a null or empty file list, skips the upload.
                // The report line below still runs in that case.
                if (!TextUtils.isEmpty(logPath) && !TextUtils.isEmpty(uploadKey) && !TextUtils.isEmpty(fileName)
                        && files != null && files.size() != 0) {
                    try {
                        uploaded = com.ralnevan.insight.n.oOooOu119oOooOu1051u119.O00ooťO00ooӂť(
                                com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2.O0O0oŦO0O0oࢼŦ.getAlogUploadUrl(),
                                logPath, uploadKey, fileName, files);
                    } catch (Throwable e) {
                        // A failing upload is printed and treated as not uploaded, so the done
                        // callback is not invoked.
                        e.printStackTrace();
                    }
                }
                // This report is sent whether or not the upload happened, and it includes the file
                // list's string form.
                SdkUtils.reportQqMethod("upload ALog " + ((AlogUploadInfo) this.context).files);
                if (uploaded) {
                    // Runs only after a successful upload, passing the extra field as the key that
                    // identifies this upload.
                    CoroutineBuilders.onUploadDone((String) this.extra);
                }
                return;
            }
            // Loads the ad with the application context rather than the given one, then registers
            // this class's name with the ad registry under that same application context.
            case 2:
                ((MediationAdLoader) this.target).loadAd(((Context) this.context).getApplicationContext(),
                        (MediationAdSlotValueSet) this.payload, (KsNativeLoader) this.extra);
                AdRegistry.register(((Context) this.context).getApplicationContext(), TaskRunnable.class.getName());
                return;
            case 3: {
                // JS prompt call: {"action":{"name":..,"params":[..]},"callback":{"name":..}}
                String message = (String) this.extra;
                // A null or empty message leaves task null, which makes the prompt be cancelled at
                // the end of this case.
                boolean empty = TextUtils.isEmpty(message);
                String result = null;
                CrashPreloadTask task;
                if (!empty) {
                    try {
                        // A parse failure is caught below, and it also leaves task null, so
                        // malformed JSON cancels the prompt instead of confirming it.
                        JSONObject json = new JSONObject(message.toString());
                        task = new CrashPreloadTask(8);
                        // When "action" is missing, primary and the param list keep whatever the
                        // task was built with, so the action looked up later may be empty and the
                        // dispatch is skipped.
                        JSONObject actionJson = json.optJSONObject("action");
                        if (actionJson != null) {
                            task.primary = actionJson.optString("name");
                            JSONArray params = actionJson.optJSONArray("params");
                            if (params != null) {
                                // Each param is read with optString, so non-string entries are
                                // added in their string form. For params ["Home", 3] the list
                                // becomes ["Home", "3"].
                                for (int index = 0; index < params.length(); index++) {
                                    ((List) task.tertiary).add(params.optString(index));
                                }
                            }
                        }
                        // The callback name is parsed into secondary, but the dispatch below only
                        // reads primary and the param list.
                        JSONObject callbackJson = json.optJSONObject("callback");
                        if (callbackJson != null) {
                            task.secondary = callbackJson.optString("name");
                        }
                    } catch (JSONException e) {
                        ImageLoader.logError(e);
                        task = null;
                    }
                } else {
                    task = null;
                }
                if (task != null) {
                    String action;
                    // A task whose kind is 4 holds a JSONObject in primary, and its action name is
                    // read from the "crash_thread_name" key; otherwise primary is the action name
                    // itself.
                    if (task.kind == 4) {
                        action = ((JSONObject) task.primary).optString("crash_thread_name", null);
                    } else {
                        action = (String) task.primary;
                    }
                    // For this action the prompt result object is stored on the session, and it is
                    // neither confirmed nor cancelled at the end of this case.
                    if ("oauth_sso_hash".equals(action)) {
                        ((i) ((JsBridge) this.target).authSession).OOOoźOOOoօź = (JsPromptResult) this.context;
                    }
                    // Dispatch needs a non-empty action that is registered in the session's action
                    // table. If it is missing, the reply array is left as it was, and the confirm
                    // below sends its current first element.
                    if (!TextUtils.isEmpty(action)
                            && ((i) ((JsBridge) this.target).authSession).oOOooşoOOooವş.get(action) != null) {
                        // The reply array is shared with the caller that built this runnable, so
                        // writing its first slot both passes the value to confirm and leaves it
                        // visible to that caller.
                        String[] resultHolder = (String[]) this.payload;
                        O000ou160O000ou357u160_2 request = (O000ou160O000ou357u160_2) ((i) ((JsBridge) this.target).authSession).oOOooşoOOooವş
                                .get(action);
                        // The registered request's int field picks the action type, and the
                        // session it points to is the object the action works on.
                        int actionType = request.oOooOęoOooOၑę;
                        String disabledFlag = "0";
                        i session = request.oOoooĚoOoooюĚ;
                        switch (actionType) {
                            // Needs at least one param, whose first entry becomes the title text.
                            // If the title bar is absent, nothing is shown, and the reply is still
                            // null.
                            case 0: {
                                String title = (String) ((List) task.tertiary).get(0);
                                TitleBar titleBar = session.O000oŠO000o͗Š;
                                if (titleBar != null) {
                                    titleBar.binding.titleView.setText(title);
                                }
                                result = null;
                                break;
                            }
                            // Goes back in the session's history when it can; otherwise it calls
                            // the same session method that action type 6 uses.
                            case 1:
                                if (session.canGoBack()) {
                                    session.goBack();
                                    result = null;
                                    break;
                                }
                                session.O0OooūO0Oooېū();
                                result = null;
                                break;
                            // Types 2 and 3 both hand the request to a new DeviceIdHelper(12) task
                            // and differ only in the int, 0 or 1, given to the wrapper. The reply
                            // stays null because any result comes later from that task.
                            case 2:
                                new DeviceIdHelper(12).execute(new O00oou165O00oou4c2u165_2(request, 0));
                                result = null;
                                break;
                            case 3:
                                new DeviceIdHelper(12).execute(new O00oou165O00oou4c2u165_2(request, 1));
                                result = null;
                                break;
                            // Handles the OAuth result that the page sends as a JSON string in the
                            // first param, and finishes the web activity with a result for its
                            // caller. With no callback holder on the session, nothing happens
                            // beyond the log line.
                            case 4: {
                                int sessionFlag = i.OOo0ŻOOo0૭Ż;
                                ImageLoader.log("i", "user has clicked Authorized login");
                                CallbackHolder holder = session.O0oooŷO0oooـŷ;
                                if (holder != null) {
                                    OauthWebCallback callback = (OauthWebCallback) holder.callback;
                                    Object[] logArgs = new Object[1];
                                    String resultJson = (String) ((List) task.tertiary).get(0);
                                    int activityFlag = WebViewActivity.O0Oo0ũO0Oo0ಒũ;
                                    logArgs[0] = "the url of BdOauthWebCallback is received";
                                    ImageLoader.log("WebViewActivity", logArgs);
                                    Intent intent = new Intent();
                                    try {
                                        JSONObject response = new JSONObject(resultJson);
                                        int errNo = response.optInt("errNo");
                                        // Error -301 ends the activity with result code 0 and the
                                        // -205 code. The break leaves the inner switch straight
                                        // away, skipping the finish call further down, which is
                                        // why finish is called here.
                                        if (errNo == -301) {
                                            WebViewActivity activity = (WebViewActivity) callback.activity;
                                            activity.setResult(0, WebViewActivity.O000oŠO000o͗Š(activity, -205));
                                            ((WebViewActivity) callback.activity).finish();
                                            result = null;
                                            break;
                                        }
                                        // Errors 80103 and 80104 rebuild the request parameters
                                        // and reload the authorization URL in the activity's web
                                        // view. The break skips the finish call, so for example
                                        // errNo 80104 keeps the activity open for a fresh attempt.
                                        if (errNo == 80103 || errNo == 80104) {
                                            ImageLoader.log("WebViewActivity",
                                                    "oauth_sso_hash is old, just need generate a new value");
                                            HashMap params = new HashMap<>();
                                            params.put("client", "android");
                                            params.put("clientfrom", "native");
                                            params.put("suppcheck", "1");
                                            params.put("oauth_redirect_uri", (String) callback.redirectUri);
                                            params.put("getauthorizationcode", "1");
                                            ((WebViewActivity) callback.activity).O00ooťO00ooӂť
                                                    .oOOooşoOOooವş((String) callback.authUrl, params);
                                            result = null;
                                            break;
                                        }
                                        // Any other errNo, including 0 when the key is absent, is
                                        // treated as success. The response fields are copied into
                                        // a new JSON object under camel-case names, and the scope
                                        // comes from the callback.
                                        JSONObject authResult = new JSONObject();
                                        authResult.put("accessToken", response.optString("access_token"));
                                        authResult.put("openid", response.optString("openid"));
                                        authResult.put("expiresIn", response.optString("expires_in"));
                                        authResult.put("scope", (String) callback.scope);
                                        authResult.put("code", response.optString("authorization_code"));
                                        // showLogin is "1" when the activity's boolean flag is set
                                        // and "0" otherwise, taking the "0" from the disabledFlag
                                        // local.
                                        authResult.put("showLogin",
                                                ((WebViewActivity) callback.activity).O0OOoŨO0OOoચŨ ? "1" : disabledFlag);
                                        authResult.put("state", response.optString("state"));
                                        // Result code -1 is Activity.RESULT_OK, so the caller gets
                                        // the JSON under "extra_oauth_result_json".
                                        intent.putExtra("extra_oauth_result_json", authResult.toString());
                                        ((WebViewActivity) callback.activity).setResult(-1, intent);
                                    } catch (JSONException e) {
                                        // An unparsable response, or a failure while building the
                                        // result, returns result code 0 with the -201 code, and
                                        // the activity still finishes.
                                        ImageLoader.logError(e);
                                        WebViewActivity activity = (WebViewActivity) callback.activity;
                                        activity.setResult(0, WebViewActivity.O000oŠO000o͗Š(activity, -201));
                                    }
                                    ((WebViewActivity) callback.activity).finish();
                                }
                                result = null;
                                break;
                            }
                            // Reports whether the first param is a key in the session's map, as
                            // "1" or "0". For params ["token"], a map holding "token" sends "1"
                            // back to the page.
                            case 5: {
                                String key = (String) ((List) task.tertiary).get(0);
                                result = session.oOOooşoOOooವş.containsKey(key) ? "1" : "0";
                                break;
                            }
                            // Type 6 and the default case leave result at its initial null, so the
                            // page gets a null reply.
                            case 6:
                                session.O0OooūO0Oooېū();
                                break;
                            default:
                                session.O0Oo0ũO0Oo0ಒũ();
                                break;
                        }
                        // Runs for every dispatched type, so a type that wrote no value clears any
                        // earlier reply to null.
                        resultHolder[0] = result;
                    }
                    // A third param equal to "prompt_on_cancel" cancels the prompt whatever the
                    // action returned. For example ["a", "b", "prompt_on_cancel"] cancels, while
                    // ["a", "b"] confirms with the reply.
                    if (((List) task.tertiary).size() > 2
                            && "prompt_on_cancel".equals(((List) task.tertiary).get(2))) {
                        ((JsPromptResult) this.context).cancel();
                    } else if (!"oauth_sso_hash".equals(action)) {
                        ((JsPromptResult) this.context).confirm(((String[]) this.payload)[0]);
                    }
                } else {
                    ((JsPromptResult) this.context).cancel();
                }
                return;
            }
            // Passes the given context, not the application context, to the mediation initializer
            // along with the adapter configuration and the init config.
            case 4:
                ((MediationInitializer) this.target).initialize((Context) this.context,
                        (GdtAdapterConfiguration) this.payload, (MediationInitConfig) this.extra);
                return;
            // The report branch. It is reached with type 5 from the playback constructor and with
            // any other type outside 0 to 4. A null event makes it do nothing.
            default: {
                PlayEvent event = (PlayEvent) this.payload;
                if (event != null) {
                    // The device volume overwrites logCount. The report later sends it under
                    // "volume".
                    event.logCount = (int) DeviceInfo.getVolume((Context) this.context);
                    // An empty previous-screen name resets the shared adapter and is stored as "",
                    // so the event goes into the map with an empty string rather than null.
                    if (TextUtils.isEmpty(((PlayEvent) this.payload).previousScreenName)) {
                        AdapterRegistry.adapter.reset();
                        ((PlayEvent) this.payload).previousScreenName = "";
                    }

                    // Each put helper takes the report key and a value of its type. Strings take
                    // the key first and the map last, while numbers, lists and maps differ in
                    // argument order, so the order must match each helper when keys are added.
                    PlayEvent stats = (PlayEvent) this.payload;
                    HashMap map = new HashMap();
                    // The log type is a fixed string, so every report from this branch carries the
                    // same "video_playq" value.
                    PlayEvent.putStringIfNotEmpty("log_type", "video_playq", map);
                    PlayEvent.putIntIfSet(map, "vsc", stats.chargeCounter);
                    PlayEvent.putStringIfNotEmpty("vsc_message", stats.processName, map);
                    PlayEvent.putStringIfNotEmpty("sdk_version", stats.locale, map);
                    PlayEvent.putIntIfSet(map, "plugin_exception", stats.timeoutMs);
                    PlayEvent.putStringIfNotEmpty("sv", stats.deviceModel, map);
                    PlayEvent.putStringIfNotEmpty("pv", stats.osVersion, map);
                    PlayEvent.putStringIfNotEmpty("pc", stats.appVersion, map);
                    PlayEvent.putStringIfNotEmpty("ffv", stats.formatVersion, map);
                    PlayEvent.putStringIfNotEmpty("vcnv", stats.region, map);
                    PlayEvent.putStringIfNotEmpty("trv", stats.countryCode, map);
                    PlayEvent.putStringIfNotEmpty("prldv", stats.referrer, map);
                    PlayEvent.putStringIfNotEmpty("abrv", stats.campaignName, map);
                    PlayEvent.putStringIfNotEmpty("prdtv", stats.campaignSource, map);
                    PlayEvent.putStringIfNotEmpty("v", stats.playerVersion, map);
                    PlayEvent.putIntIfSet(map, "play_type", stats.screenWidth);
                    PlayEvent.putLongIfSet(map, "pt", stats.foregroundTime);
                    PlayEvent.putLongIfSet(map, "at", stats.loadStartTime);
                    PlayEvent.putLongIfSet(map, "prepare_start_time", stats.loadEndTime);
                    PlayEvent.putLongIfSet(map, "prepare_end_time", stats.renderTime);
                    PlayEvent.putLongIfSet(map, "play_preparedt", stats.checkpointTime);
                    PlayEvent.putLongIfSet(map, "play_startedt", stats.checkpointBytes);
                    PlayEvent.putLongIfSet(map, "vt", stats.networkLatency);
                    PlayEvent.putLongIfSet(map, "et", stats.freeStorageBytes);
                    PlayEvent.putLongIfSet(map, "lt", stats.totalStorageBytes);
                    // Unlike its neighbours, bft takes a fixed long constant instead of a field of
                    // the event.
                    PlayEvent.putLongIfSet(map, "bft", -2147483648L);
                    PlayEvent.putIntIfSet(map, "bc", stats.bufferCount);
                    PlayEvent.putIntIfSet(map, "dbc", stats.signalStrength);
                    PlayEvent.putIntIfSet(map, "br", stats.bitRate);
                    PlayEvent.putListIfNotEmpty(map, "vu", stats.eventNames);
                    PlayEvent.putIntIfSet(map, "vd", stats.orientation);
                    PlayEvent.putIntIfSet(map, "vs", stats.videoState);
                    PlayEvent.putIntIfSet(map, "vps", stats.videoPlayStatus);
                    PlayEvent.putIntIfSet(map, "vds", stats.videoDecodeState);
                    PlayEvent.putIntIfSet(map, "width", stats.heapMb);
                    PlayEvent.putIntIfSet(map, "height", stats.diskFreeMb);
                    PlayEvent.putIntIfSet(map, "super_res", stats.superRes);
                    PlayEvent.putIntIfSet(map, "async_init", stats.clickCount);
                    PlayEvent.putIntIfSet(map, "async_codec_id", stats.counterValue);
                    PlayEvent.putLongIfSet(map, "download_speed", stats.downloadSpeed);
                    PlayEvent.putIntIfSet(map, "video_preload_size", stats.sessionIndex);
                    PlayEvent.putIntIfSet(map, "errt", stats.uptimeSeconds);
                    PlayEvent.putIntIfSet(map, "errc", stats.batteryTemperature);
                    PlayEvent.putStringIfNotEmpty("df", stats.kernelVersion, map);
                    PlayEvent.putStringIfNotEmpty("lf", stats.bootId, map);
                    PlayEvent.putStringIfNotEmpty("codec", stats.buildTag, map);
                    PlayEvent.putStringIfNotEmpty("render_type", stats.renderType, map);
                    // Map-valued fields such as "merror" nest their own map inside the report map,
                    // so they become nested JSON objects in the output.
                    PlayEvent.putMapIfNotEmpty("merror", map, stats.errorMap);
                    PlayEvent.putIntIfSet(map, "hijack", stats.maxRetries);
                    PlayEvent.putIntIfSet(map, "hw", stats.batchSize);
                    PlayEvent.putIntIfSet(map, "hw_user", stats.flushIntervalSec);
                    PlayEvent.putIntIfSet(map, "audio_hw_user", stats.queueLimit);
                    PlayEvent.putIntIfSet(map, "cache_file", stats.cacheFile);
                    PlayEvent.putIntIfSet(map, "decoder_type", stats.decoderType);
                    PlayEvent.putIntIfSet(map, "use_preload", stats.sampleBucket);
                    PlayEvent.putLongIfSet(map, "dns_t", stats.firstOpenTime);
                    PlayEvent.putLongIfSet(map, "tran_ct", stats.lastOpenTime);
                    PlayEvent.putLongIfSet(map, "tran_ft", stats.tranFinishTime);
                    PlayEvent.putLongIfSet(map, "a_dns_t", stats.configFetchTime);
                    PlayEvent.putLongIfSet(map, "a_tran_ct", stats.memoryUsedBytes);
                    PlayEvent.putLongIfSet(map, "a_tran_ft", stats.memoryLimitBytes);
                    PlayEvent.putLongIfSet(map, "re_f_videoframet", stats.refVideoFrameTime);
                    PlayEvent.putLongIfSet(map, "de_f_videoframet", stats.decVideoFrameTime);
                    PlayEvent.putLongIfSet(map, "re_f_audioframet", stats.networkRxBytes);
                    PlayEvent.putLongIfSet(map, "de_f_audioframet", stats.sentMessageCount);
                    PlayEvent.putLongIfSet(map, "bu_acu_t", stats.screenEnterTime);
                    PlayEvent.putLongIfSet(map, "de_bu_acu_t", stats.screenExitTime);
                    PlayEvent.putLongIfSet(map, "pause_acu_t", stats.sessionDuration);
                    PlayEvent.putStringIfNotEmpty("internal_ip", stats.internalIp, map);
                    PlayEvent.putIntIfSet(map, "accu_errc", stats.redirectCount);
                    PlayEvent.putIntIfSet(map, "try_err_c", stats.tryErrorCount);
                    PlayEvent.putStringIfNotEmpty("tag", stats.rolloutGroup, map);
                    PlayEvent.putStringIfNotEmpty("subtag", stats.subTag, map);
                    PlayEvent.putMapIfNotEmpty("ex", map, stats.extraInfo);
                    PlayEvent.putLongIfSet(map, "first_buf_startt", stats.receivedMessageCount);
                    PlayEvent.putLongIfSet(map, "first_buf_endt", stats.firstBufEndTime);
                    PlayEvent.putLongIfSet(map, "cur_play_pos", stats.pendingAckTime);
                    PlayEvent.putIntIfSet(map, "load_state", stats.loadState);
                    PlayEvent.putIntIfSet(map, "playback_state", stats.failedRequests);
                    PlayEvent.putIntIfSet(map, "engine_state", stats.cancelledRequests);
                    PlayEvent.putFloatIfSet(map, "video_out_fps", stats.screenBrightness);
                    PlayEvent.putFloatIfSet(map, "container_fps", stats.volumeLevel);
                    PlayEvent.putIntIfSet(map, "video_decoder_fps", stats.quantileBucket);
                    PlayEvent.putLongIfSet(map, "clock_diff", stats.gpsTimestamp);
                    PlayEvent.putIntIfSet(map, "drop_count", stats.accuracyMeters);
                    PlayEvent.putLongIfSet(map, "video_device_opened_t", stats.locationSampleTime);
                    PlayEvent.putLongIfSet(map, "audio_device_opened_t", stats.tlsHandshakeTime);
                    PlayEvent.putLongIfSet(map, "generate_p2p_info_start_t", stats.lastErrorTime);
                    PlayEvent.putLongIfSet(map, "generate_p2p_info_end_t", stats.generateP2pEndTime);
                    PlayEvent.putLongIfSet(map, "get_p2p_url_t", stats.warningCount);
                    PlayEvent.putIntIfSet(map, "finish", stats.cacheMisses);
                    PlayEvent.putStringIfNotEmpty("cache_dir", stats.experimentId, map);
                    PlayEvent.putStringIfNotEmpty("file_path", stats.variantName, map);
                    PlayEvent.putStringIfNotEmpty("file_key", stats.featureFlagName, map);
                    PlayEvent.putIntIfSet(map, "is_start_play_automatically", stats.featureFlagValue);
                    PlayEvent.putStringIfNotEmpty("player_create_exception", stats.playerCreateException, map);
                    PlayEvent.putMapIfNotEmpty("preload", map, stats.extraProperties);
                    PlayEvent.putMapIfNotEmpty("playitem", map, stats.customTags);
                    PlayEvent.putStringIfNotEmpty("custom_str", stats.packageName, map);
                    PlayEvent.putStringIfNotEmpty("initial_url", stats.installerPackage, map);
                    PlayEvent.putStringIfNotEmpty("init_audio_url", stats.signatureHash, map);
                    PlayEvent.putStringIfNotEmpty("initial_host", stats.abiName, map);
                    PlayEvent.putStringIfNotEmpty("initial_ip", stats.localeTag, map);
                    PlayEvent.putStringIfNotEmpty("initial_resolution", stats.initialResolution, map);
                    PlayEvent.putStringIfNotEmpty("initial_quality", stats.keyboardType, map);
                    PlayEvent.putIntIfSet(map, "apiver", stats.batteryHealth);
                    PlayEvent.putStringIfNotEmpty("auth", stats.accountType, map);
                    PlayEvent.putIntIfSet(map, "apiver_final", stats.screenDensityBucket);
                    PlayEvent.putMapIfNotEmpty("playparam", map, stats.accountAttributes);
                    PlayEvent.putStringIfNotEmpty("vtype", stats.buildNumber, map);
                    PlayEvent.putStringIfNotEmpty("dynamic_type", stats.gpuRenderer, map);
                    PlayEvent.putIntIfSet(map, "lc", stats.loadCount);
                    PlayEvent.putIntIfSet(map, "switch_resolution_c", stats.cpuLoadPercent);
                    PlayEvent.putIntIfSet(map, "watch_dur", stats.memoryPressure);
                    PlayEvent.putIntIfSet(map, "sc", stats.sampleCount);
                    PlayEvent.putIntIfSet(map, "vid_cache", stats.thermalState);
                    PlayEvent.putIntIfSet(map, "p2p_cdn_type", stats.scrollDepth);
                    PlayEvent.putIntIfSet(map, "custom_p2p_cdn_type", stats.pageViews);
                    PlayEvent.putStringIfNotEmpty("p2p_url", stats.lastScreenName, map);
                    PlayEvent.putStringIfNotEmpty("p2p_load_info", stats.previousScreenName, map);
                    PlayEvent.putStringIfNotEmpty("p2p_sdk_version", stats.referrerScreenName, map);
                    PlayEvent.putIntIfSet(map, "start_time", stats.sensorCount);
                    PlayEvent.putIntIfSet(map, "reuse_socket", stats.touchPoints);
                    PlayEvent.putIntIfSet(map, "disable_accurate_start", stats.disableAccurateStart);
                    PlayEvent.putIntIfSet(map, "audio_codec_nameId", stats.evictionCount);
                    PlayEvent.putIntIfSet(map, "video_codec_nameId", stats.threadCount);
                    PlayEvent.putIntIfSet(map, "format_type", stats.activeConnections);
                    PlayEvent.putLongIfSet(map, "surface_set_time", stats.connectTime);
                    PlayEvent.putStringIfNotEmpty("surface_code", stats.lastErrorMessage, map);
                    PlayEvent.putIntIfSet(map, "frames_drop_set_num", stats.retryAttempt);
                    PlayEvent.putLongIfSet(map, "video_device_start_t", stats.lastLocationTime);
                    PlayEvent.putLongIfSet(map, "audio_device_start_t", stats.dnsLookupTime);
                    PlayEvent.putIntIfSet(map, "video_length", stats.exceptionCount);
                    PlayEvent.putIntIfSet(map, "audio_length", stats.anrCount);
                    PlayEvent.putLongIfSet(map, "de_s_videoframet", stats.appStartTime);
                    PlayEvent.putStringIfNotEmpty("extern_log_from_app", stats.deviceFingerprint, map);
                    PlayEvent.putStringIfNotEmpty("api_str", stats.apiString, map);
                    PlayEvent.putStringIfNotEmpty("net_client", stats.netClient, map);
                    PlayEvent.putIntIfSet(map, "fetch_lv", stats.logLevel);
                    // Reads logCount, which was overwritten with the device volume at the start of
                    // this branch, so "volume" reports the volume.
                    PlayEvent.putIntIfSet(map, "volume", stats.logCount);
                    PlayEvent.putIntIfSet(map, "core_volume", stats.traceCount);
                    PlayEvent.putIntIfSet(map, "mute", stats.spanDepth);
                    PlayEvent.putStringIfNotEmpty("source_type", stats.traceParentId, map);
                    PlayEvent.putIntIfSet(map, "sharp", stats.sharp);
                    PlayEvent.putStringIfNotEmpty("dns_server_ip", stats.userId, map);
                    PlayEvent.putMapIfNotEmpty("abr_info", map, stats.histogramBuckets);
                    PlayEvent.putMapIfNotEmpty("abr_general_info", map, stats.timerBuckets);
                    PlayEvent.putStringIfNotEmpty("enc_key", stats.sessionId, map);
                    PlayEvent.putIntIfSet(map, "play_c", stats.histogramSize);
                    PlayEvent.putStringIfNotEmpty("hw_codec_name", stats.exportFormat, map);
                    PlayEvent.putIntIfSet(map, "hw_codec_exception", stats.exportBatchSize);
                    PlayEvent.putStringIfNotEmpty("proxy_url", stats.crashStackHash, map);
                    PlayEvent.putIntIfSet(map, "enable_bash", stats.enableBash);
                    PlayEvent.putIntIfSet(map, "enable_mdl", stats.enableMdl);
                    PlayEvent.putIntIfSet(map, "network_try_count", stats.exportRetries);
                    PlayEvent.putStringIfNotEmpty("chipboard", stats.exportDestination, map);
                    PlayEvent.putStringIfNotEmpty("chiphardware", stats.exportTag, map);
                    PlayEvent.putIntIfSet(map, "buffer_timeout", stats.exportVersion);
                    PlayEvent.putLongIfSet(map, "dns_start_t", stats.dnsStartTime);
                    PlayEvent.putLongIfSet(map, "dns_end_t", stats.payloadOffset);
                    PlayEvent.putLongIfSet(map, "player_created_t", stats.journalOffset);
                    PlayEvent.putIntIfSet(map, "fir_errt", stats.firErrorTime);
                    PlayEvent.putIntIfSet(map, "fir_errc", stats.chargingState);
                    PlayEvent.putIntIfSet(map, "fir_errc_in", stats.plugType);
                    PlayEvent.putMapIfNotEmpty("vid_info", map, stats.valueMap);
                    PlayEvent.putIntIfSet(map, "lv_reason", stats.journalVersion);
                    PlayEvent.putIntIfSet(map, "lv_bt", stats.journalFlags);
                    PlayEvent.putIntIfSet(map, "lv_method", stats.journalCount);
                    PlayEvent.putIntIfSet(map, "sat", stats.snapshotCount);
                    PlayEvent.putLongIfSet(map, "lsst", stats.snapshotTime);
                    PlayEvent.putLongIfSet(map, "lset", stats.snapshotSize);
                    PlayEvent.putLongIfSet(map, "lbst", stats.snapshotEpoch);
                    PlayEvent.putLongIfSet(map, "lbet", stats.snapshotEndTime);
                    PlayEvent.putLongIfSet(map, "ldst", stats.mergeSize);
                    PlayEvent.putLongIfSet(map, "ldet", stats.mergeEndTime);
                    PlayEvent.putIntIfSet(map, "lsp", stats.compactCount);
                    PlayEvent.putLongIfSet(map, "sl_diff", stats.flushTime);
                    PlayEvent.putStringIfNotEmpty("trace_id", stats.flushReason, map);
                    PlayEvent.putLongIfSet(map, "vpls", stats.flushBytes);
                    PlayEvent.putLongIfSet(map, "d_vpls", stats.lastTickTime);
                    PlayEvent.putLongIfSet(map, "d_apls", stats.tickCount);
                    PlayEvent.putIntIfSet(map, "network_timeout", stats.compressionLevel);
                    PlayEvent.putIntIfSet(map, "is_pref_near_sam", stats.encodingCode);
                    PlayEvent.putIntIfSet(map, "mediacodec_render", stats.mediaCodecRender);
                    PlayEvent.putIntIfSet(map, "is_disable_short_seek", stats.checksumValue);
                    PlayEvent.putIntIfSet(map, "check_hijack", stats.stateCode);
                    PlayEvent.putIntIfSet(map, "hijack_retry", stats.phaseIndex);
                    PlayEvent.putIntIfSet(map, "first_hijack_code", stats.firstHijackCode);
                    PlayEvent.putIntIfSet(map, "last_hijack_code", stats.slotIndex);
                    PlayEvent.putIntIfSet(map, "drm_type", stats.drmType);
                    PlayEvent.putStringIfNotEmpty("drm_token_url", stats.cursorLabel, map);
                    PlayEvent.putStringIfNotEmpty("mdl_loader_type", stats.protocolName, map);
                    PlayEvent.putStringIfNotEmpty("mdl_version", stats.certificateFingerprint, map);
                    PlayEvent.putIntIfSet(map, "dns_mod", stats.minQueueDepth);
                    PlayEvent.putIntIfSet(map, "vd_err", stats.maxBatchBytes);
                    PlayEvent.putIntIfSet(map, "ad_err", stats.maxBatchItems);
                    PlayEvent.putIntIfSet(map, "vr_err", stats.maxQueueDepth);
                    // The two speed values are held as doubles on the event and narrowed to float
                    // for the float helper, so they may lose precision.
                    PlayEvent.putFloatIfSet(map, "vt_speed", (float) stats.sampleRatio);
                    PlayEvent.putFloatIfSet(map, "end_speed", (float) stats.weightFactor);
                    PlayEvent.putIntIfSet(map, "super_res", stats.superRes);
                    PlayEvent.putIntIfSet(map, "mediacodec_render", stats.mediaCodecRender);
                    PlayEvent.putIntIfSet(map, "tr", stats.queueWaterline);
                    PlayEvent.putStringIfNotEmpty("tr_err", stats.queueLabel, map);
                    PlayEvent.putLongIfSet(map, "pbt", stats.pauseBufferTime);
                    PlayEvent.putIntIfSet(map, "cp", stats.workerCount);
                    PlayEvent.putLongIfSet(map, "bit_rate", stats.workerStopTime);
                    PlayEvent.putIntIfSet(map, "cold_start", stats.workerPriority);
                    PlayEvent.putLongIfSet(map, "av_gap", stats.jobStartTime);
                    PlayEvent.putLongIfSet(map, "moov_pos", stats.moovPos);
                    PlayEvent.putLongIfSet(map, "mdat_pos", stats.mdatPos);
                    PlayEvent.putIntIfSet(map, "frange_size", stats.jobRetries);
                    PlayEvent.putIntIfSet(map, "net_speed_level", stats.jobBackoff);
                    PlayEvent.putIntIfSet(map, "video_model_version", stats.jobGeneration);
                    PlayEvent.putIntIfSet(map, "p2p_play_num", stats.bufferLimit);
                    PlayEvent.putIntIfSet(map, "p2p_min_play_num", stats.bufferSize);
                    PlayEvent.putIntIfSet(map, "p2p_min_speed", stats.bufferHighWater);
                    PlayEvent.putIntIfSet(map, "p2p_probe_speed", stats.bufferLowWater);
                    PlayEvent.putLongIfSet(map, "prepare_before_play_t", stats.firstSeenTime);
                    PlayEvent.putLongIfSet(map, "setds_t", stats.lastSeenTime);
                    PlayEvent.putLongIfSet(map, "ps_t", stats.psTime);
                    PlayEvent.putLongIfSet(map, "pt_new", stats.sessionEndTime);
                    PlayEvent.putLongIfSet(map, "a_dns_start_t", stats.totalDuration);
                    PlayEvent.putLongIfSet(map, "formater_create_t", stats.idleDuration);
                    PlayEvent.putLongIfSet(map, "avformat_open_t", stats.bytesSent);
                    PlayEvent.putLongIfSet(map, "demuxer_begin_t", stats.bytesReceived);
                    PlayEvent.putLongIfSet(map, "demuxer_create_t", stats.demuxerCreateTime);
                    PlayEvent.putLongIfSet(map, "dec_create_t", stats.lastUploadTime);
                    PlayEvent.putLongIfSet(map, "outlet_create_t", stats.nextUploadTime);
                    PlayEvent.putLongIfSet(map, "v_render_f_t", stats.installTime);
                    PlayEvent.putLongIfSet(map, "a_render_f_t", stats.updateTime);
                    PlayEvent.putLongIfSet(map, "a_dec_start_t", stats.crashTime);
                    PlayEvent.putLongIfSet(map, "v_dec_start_t", stats.pauseTime);
                    PlayEvent.putLongIfSet(map, "a_dec_opened_t", stats.resumeTime);
                    PlayEvent.putLongIfSet(map, "v_dec_opened_t", stats.backgroundTime);
                    PlayEvent.putIntIfSet(map, "radio_mode", stats.bufferFlags);
                    // Boolean flags are turned into 1 or 0 before the int helper is called.
                    PlayEvent.putIntIfSet(map, "v_disabled", stats.videoDisabled ? 1 : 0);
                    PlayEvent.putIntIfSet(map, "a_disabled", stats.isDebugMode ? 1 : 0);
                    PlayEvent.putIntIfSet(map, "is_replay", stats.debugLevel);
                    PlayEvent.putStringIfNotEmpty("play_log_id", stats.tagSuffix, map);
                    PlayEvent.putIntIfSet(map, "enable_nnsr", stats.traceLevel);
                    PlayEvent.putIntIfSet(map, "at_r", stats.flagBits);
                    PlayEvent.putIntIfSet(map, "at_rs", stats.atRs);
                    PlayEvent.putIntIfSet(map, "video_codec_profile", stats.tagOffset);
                    PlayEvent.putIntIfSet(map, "audio_codec_profile", stats.audioCodecProfile);
                    // The JSON is built from the finished map now, so later changes to the event
                    // or the session do not reach this report.
                    JSONObject json = new JSONObject(map);
                    // The event's strict-mode flag is passed on as the send-immediately flag to
                    // whichever path handles the report.
                    boolean sendImmediately = ((PlayEvent) this.payload).strictMode;
                    Handler handler = (Handler) this.extra;
                    // The playback constructor always supplies a main-looper Handler, so that path
                    // posts. The recorder path serves runnables built with a null extra or with a
                    // Handler that has no looper.
                    if (handler != null && handler.getLooper() != null) {
                        ((Handler) this.extra).post(new ReportTask(this, 2, json, sendImmediately));
                        ((PlaySession) this.target).resetSessionState();
                    } else {
                        EventRecorder.instance.addEvent(sendImmediately, json);
                    }
                }
                return;
            }
        }
    }

    /**
     * Builds a type 0 ad-binding job. The slot id goes into extra and extraInfo into target,
     * matching the order in which case 0 reads them.
     */
    public TaskRunnable(Context context, SlotRequest request, String slotId, String extraInfo) {
        this.taskType = 0;
        this.context = context;
        this.payload = request;
        this.extra = slotId;
        this.target = extraInfo;
    }

    /**
     * Builds a type 3 prompt job. The prompt result goes into context and the caller's reply array
     * into payload, and the case writes the reply into that array and then confirms the prompt
     * with it.
     */
    public TaskRunnable(JsBridge bridge, String message, JsPromptResult result, String[] resultHolder) {
        this.taskType = 3;
        this.target = bridge;
        this.extra = message;
        this.context = result;
        this.payload = resultHolder;
    }

    /**
     * Builds a type 5 report job. It creates a Handler on the main looper here, so the finished
     * report is always posted to the main thread, whatever thread runs this runnable.
     */
    public TaskRunnable(Context context, PlayEvent event, PlaySession session) {
        this.taskType = 5;
        this.payload = event;
        this.context = context;
        this.target = session;
        this.extra = new Handler(Looper.getMainLooper());
    }
}
