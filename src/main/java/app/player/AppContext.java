/*
 * Builds one report payload about a player session and hands it off for delivery. Each of the four
 * constructors fixes taskType and pairs a source object with a target object. run() branches on
 * taskType, copies fields from those objects and from a ConnectionState into a HashMap through
 * PlayerStats helpers, and wraps the map in a JSONObject. It then either posts an EventRunnable to
 * a main-looper Handler or passes the JSON straight to EventRecorder.instance. Types 1 and 2 also
 * store per-type timestamps on their source, so the next report of the same type can compute an
 * interval from them.
 */
package app.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

import app.config.LoginClickHandler;
import app.diagnostics.DeviceInfo;
import app.diagnostics.Logger;
import taskrunner.EventRunnable;

/**
 * Every field is final and set only in a constructor, so an instance describes exactly one report.
 * source and target are typed Object, and run() casts them according to taskType. Any new report
 * kind needs a constructor that sets a new taskType and a matching branch in run(); otherwise
 * run() does nothing for it.
 */
public final class AppContext implements Runnable {
    /**
     * Android Context passed to DeviceInfo.getVolume and ConnectionState.getNetType. Only branches
     * 0 and 2 use it.
     */
    public final Context appContext;
    /**
     * Object that owns the data or the per-type history for this report. It is an EventRecord,
     * EventLogger, ErrorEventReporter or EventSampler, matching taskType 0, 1, 2 or 3. The casts
     * in run() only succeed when that pairing holds.
     */
    public final Object source;
    /**
     * Second input of the report: a SessionConfig, LoginCallback, EventLog or SampleInfo for
     * taskType 0, 1, 2 or 3. Branch 0 never reads it, because the EventRecord carries its own
     * ConnectionState.
     */
    public final Object target;
    /**
     * Connection and session state that may be null. Branches 0, 1 and 2 test it before every
     * read. Its reportEnabled flag decides the boolean handed on with the JSON, so a null playInfo
     * sends false.
     */
    public final ConnectionState playInfo;
    /**
     * Handler bound to the main looper, built anew in each constructor. Every post() in run() goes
     * through it, so an EventRunnable created there runs on the main thread and not on the thread
     * that called run().
     */
    public final Handler handler;
    /**
     * Selects the branch of run(). Each constructor writes one fixed value, 0 through 3, and
     * nothing reassigns it afterwards.
     */
    public final int taskType;

    /**
     * Type 0 builds the full per-playback record. run() reads nearly every field of the
     * EventRecord and of the record's own paramMap state. The config argument is stored in target
     * but never read back.
     */
    public AppContext(Context context, EventRecord record, SessionConfig config, ConnectionState _playInfo) {
        this.taskType = 0;
        this.source = record;
        this.appContext = context;
        this.target = config;
        this.playInfo = _playInfo;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Type 1 reports one event. target holds the event's own values. The EventLogger supplies
     * lastEventTimes, which run() reads to compute last_event_interval and updates after posting.
     */
    public AppContext(Context context, EventLogger eventLogger, ConnectionState _playInfo, LoginCallback callback) {
        this.taskType = 1;
        this.source = eventLogger;
        this.playInfo = _playInfo;
        this.appContext = context;
        this.target = callback;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Type 2 reports one operation. eventLog holds the operation values. The ErrorEventReporter
     * supplies lastOperaTimes and the last buffer start and end times, which run() reads and then
     * resets after posting.
     */
    public AppContext(Context context, ErrorEventReporter errorEventReporter, ConnectionState _playInfo, EventLog eventLog) {
        this.taskType = 2;
        this.source = errorEventReporter;
        this.playInfo = _playInfo;
        this.appContext = context;
        this.target = eventLog;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Type 3 reports one batch of samples. Every value comes from SampleInfo. The EventSampler is
     * only tested for null, and playInfo is ignored by this branch.
     */
    public AppContext(Context context, EventSampler eventSampler, ConnectionState _playInfo, SampleInfo info) {
        this.taskType = 3;
        this.source = eventSampler;
        this.playInfo = _playInfo;
        this.appContext = context;
        this.target = info;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void run() {
        int i = this.taskType;
        // Delivery flag for branches 1 and 2. It stays false unless playInfo exists with
        // reportEnabled set. Branch 0 computes its own reportEnabled, and branch 3 always passes
        // true.
        boolean z = false;
        if (i == 0) {
            Logger.info("VideoEventLoggerV2", "AyncGetLogDataRunnable enter");
            EventRecord rEvent = (EventRecord) this.source;
            // A null record ends the run before anything is logged or posted, so no payload exists
            // for this playback.
            if (rEvent == null) {
                Logger.warn("VideoEventLoggerV2", "rEvent is null, return.");
                return;
            }
            // The current device volume is written into the record before it is serialised, so the
            // volume field reflects the moment of reporting. The cast narrows the value to an int.
            rEvent.volume = (int) DeviceInfo.getVolume(this.appContext);
            // TextUtils.isEmpty is true for both null and "". Either way p2pLoadInfo ends up as
            // "", so the p2p_load_info value put later is never null.
            if (TextUtils.isEmpty(((EventRecord) this.source).p2pLoadInfo)) {
                rEvent = (EventRecord) this.source;
                LoginClickHandler.paramMap.getP2pSocketStat();
                rEvent.p2pLoadInfo = "";
            }
            // clearPendingError and the netType refresh happen on playInfo before the payload is
            // built. The nt field below is read from record.paramMap, so a fresh value appears
            // there only when that object is the same instance as playInfo.
            if (this.playInfo != null) {
                this.playInfo.clearPendingError();
                this.playInfo.netType = ConnectionState.getNetType(this.appContext);
            }
            // state is the record's own ConnectionState and supplies every version, codec, DRM and
            // task-info field of this payload. Nothing checks it for null, so the record must
            // carry one.
            EventRecord record = (EventRecord) this.source;
            HashMap<String, Object> attrDataMap = new HashMap();
            ConnectionState state = record.paramMap;
            // Without a video time, the leave reason is the first start-up milestone that was never reached
            if (record.videoTime <= 0L) {
                // The checks run in this fixed order, and only the first milestone at zero or
                // below sets lvReason. For a "vid" source with audioTime also unset, the code is
                // -1002 regardless of the later stages. When videoTime is positive, none of this
                // runs and lvReason keeps whatever the record already held.
                if (state.sourceType.equals("vid") && record.audioTime <= 0L) {
                    record.lvReason = -1002;
                }
                else if (record.dnsEndTime <= 0L && record.aDnsTime <= 0L) {
                    record.lvReason = -1004;
                } else if (record.prepareStartTime <= 0L) {
                    record.lvReason = -1003;
                } else if (record.formaterCreateT <= 0L) {
                    record.lvReason = -1006;
                } else if (record.demuxerBeginT <= 0L) {
                    record.lvReason = -1007;
                } else if (record.tranCt <= 0L) {
                    record.lvReason = -1008;
                } else if (record.tranFt <= 0L) {
                    record.lvReason = -1009;
                } else if (record.avformatOpenT <= 0L) {
                    record.lvReason = -1010;
                } else if (record.demuxerCreateT <= 0L) {
                    record.lvReason = -1011;
                } else if (record.decCreateT <= 0L) {
                    record.lvReason = -1012;
                } else {
                    // A radioMode other than zero skips every video-only milestone below. For
                    // example, with radioMode 1, vDecOpenedT 0 and aDecOpenedT 0, the result is
                    // -1015, not -1014.
                    int radioMode = record.radioMode;
                    if (radioMode == 0 && record.vDecOpenedT <= 0L) {
                        record.lvReason = -1014;
                    } else if (record.aDecOpenedT <= 0L) {
                        record.lvReason = -1015;
                    } else if (record.outletCreateT <= 0L) {
                        record.lvReason = -1013;
                    } else if (radioMode == 0 && record.videoDeviceOpenedT <= 0L) {
                        if (record.surfaceSetTime <= 0L) {
                            record.lvReason = -1025;
                        } else {
                            record.lvReason = -1016;
                        }
                    } else if (record.audioDeviceOpenedT <= 0L) {
                        record.lvReason = -1017;
                    } else if (radioMode == 0 && record.reFVideoFrameT <= 0L) {
                        record.lvReason = -1018;
                    } else if (record.reFAudioFrameT <= 0L) {
                        record.lvReason = -1019;
                    } else if (radioMode == 0 && record.deFVideoFrameT <= 0L) {
                        record.lvReason = -1020;
                    } else if (record.deFAudioFrameT <= 0L) {
                        record.lvReason = -1021;
                    } else if (radioMode == 0 && record.vRenderFT <= 0L) {
                        record.lvReason = -1022;
                    } else if (record.aRenderFT <= 0L) {
                        record.lvReason = -1023;
                    } else {
                        record.lvReason = -1024;
                    }
                }
            }
            // The helpers take their arguments in different orders. putString takes key, value,
            // map; putMap takes key, map, value; putInt, putLong, putFloat and putList take map,
            // key, value. New fields must follow the order of their helper.
            PlayerStats.putString("player_sessionid", ((EventRecord) this.source).sessionId, attrDataMap);
            PlayerStats.putString("log_type", "video_playq", attrDataMap);
            PlayerStats.putString("sdk_version", state.sdkVersion, attrDataMap);
            // Record fields are read through a fresh cast of this.source on every line. They
            // therefore see any change made earlier in this method, such as the volume,
            // p2pLoadInfo and lvReason written above.
            PlayerStats.putInt(attrDataMap, "plugin_exception", ((EventRecord) this.source).pluginException);
            PlayerStats.putString("sv", state.serviceVersion, attrDataMap);
            PlayerStats.putString("pv", state.playerVersion, attrDataMap);
            PlayerStats.putString("pc", state.playerCore, attrDataMap);
            PlayerStats.putString("ffv", state.ffmpegVersion, attrDataMap);
            PlayerStats.putString("vcnv", state.vcnVersion, attrDataMap);
            PlayerStats.putString("trv", state.trVersion, attrDataMap);
            PlayerStats.putString("prldv", state.preloadVersion, attrDataMap);
            PlayerStats.putString("abrv", state.abrVersion, attrDataMap);
            PlayerStats.putString("prdtv", state.predictVersion, attrDataMap);
            PlayerStats.putString("v", state.videoVersion, attrDataMap);
            // play_type is a fixed 0 in this payload and is not taken from the record or its
            // state.
            PlayerStats.putInt(attrDataMap, "play_type", 0);
            PlayerStats.putLong(attrDataMap, "pt", ((EventRecord) this.source).pauseTime);
            PlayerStats.putLong(attrDataMap, "at", ((EventRecord) this.source).audioTime);
            PlayerStats.putLong(attrDataMap, "prepare_start_time", ((EventRecord) this.source).prepareStartTime);
            PlayerStats.putLong(attrDataMap, "prepare_end_time", ((EventRecord) this.source).prepareEndTime);
            PlayerStats.putLong(attrDataMap, "play_preparedt", ((EventRecord) this.source).playPreparedT);
            PlayerStats.putLong(attrDataMap, "play_startedt", ((EventRecord) this.source).playStartedT);
            PlayerStats.putLong(attrDataMap, "vt", ((EventRecord) this.source).videoTime);
            PlayerStats.putLong(attrDataMap, "et", ((EventRecord) this.source).endTime);
            PlayerStats.putLong(attrDataMap, "lt", ((EventRecord) this.source).loadTime);
            // bft is always the constant Integer.MIN_VALUE widened to long, whatever the record
            // holds. Branch 2 writes the same value into lastBufStartT and lastBufEndT after
            // posting.
            PlayerStats.putLong(attrDataMap, "bft", -2147483648L);
            PlayerStats.putInt(attrDataMap, "bc", ((EventRecord) this.source).bufferCount);
            PlayerStats.putInt(attrDataMap, "dbc", ((EventRecord) this.source).dropBufferCount);
            PlayerStats.putInt(attrDataMap, "br", ((EventRecord) this.source).bitrate);
            // videoUrlList is put through putList, and mErrorMap and similar maps through putMap.
            // The JSON therefore carries whatever structure those helpers produce rather than a
            // flat string.
            PlayerStats.putList(attrDataMap, "vu", ((EventRecord) this.source).videoUrlList);
            PlayerStats.putInt(attrDataMap, "vd", state.videoDuration);
            PlayerStats.putInt(attrDataMap, "vs", state.videoSize);
            PlayerStats.putInt(attrDataMap, "vps", ((EventRecord) this.source).videoPlayState);
            PlayerStats.putInt(attrDataMap, "vds", ((EventRecord) this.source).videoDropState);
            PlayerStats.putInt(attrDataMap, "width", ((EventRecord) this.source).width);
            PlayerStats.putInt(attrDataMap, "height", ((EventRecord) this.source).height);
            PlayerStats.putInt(attrDataMap, "async_init", ((EventRecord) this.source).asyncInit);
            PlayerStats.putInt(attrDataMap, "async_codec_id", ((EventRecord) this.source).asyncCodecId);
            PlayerStats.putLong(attrDataMap, "download_speed", ((EventRecord) this.source).downloadSpeed);
            PlayerStats.putInt(attrDataMap, "video_preload_size", ((EventRecord) this.source).videoPreloadSize);
            PlayerStats.putString("df", ((EventRecord) this.source).dfValue, attrDataMap);
            PlayerStats.putString("lf", ((EventRecord) this.source).lfValue, attrDataMap);
            PlayerStats.putString("codec", state.codec, attrDataMap);
            PlayerStats.putString("render_type", ((EventRecord) this.source).renderType, attrDataMap);
            // mErrorMap and exMap go in whole under merror and ex. Their contents are set by
            // whatever filled the record, not by this method.
            PlayerStats.putMap("merror", attrDataMap, ((EventRecord) this.source).mErrorMap);
            PlayerStats.putInt(attrDataMap, "hijack", ((EventRecord) this.source).hijack);
            PlayerStats.putInt(attrDataMap, "hw", state.hw);
            PlayerStats.putInt(attrDataMap, "hw_user", state.hwUser);
            PlayerStats.putInt(attrDataMap, "audio_hw_user", state.audioHwUser);
            PlayerStats.putInt(attrDataMap, "cache_file", ((EventRecord) this.source).cacheFile);
            PlayerStats.putInt(attrDataMap, "decoder_type", ((EventRecord) this.source).decoderType);
            PlayerStats.putInt(attrDataMap, "use_preload", ((EventRecord) this.source).usePreload);
            PlayerStats.putLong(attrDataMap, "dns_t", ((EventRecord) this.source).dnsT);
            PlayerStats.putLong(attrDataMap, "tran_ct", ((EventRecord) this.source).tranCt);
            PlayerStats.putLong(attrDataMap, "tran_ft", ((EventRecord) this.source).tranFt);
            PlayerStats.putLong(attrDataMap, "a_dns_t", ((EventRecord) this.source).aDnsTime);
            PlayerStats.putLong(attrDataMap, "a_tran_ct", ((EventRecord) this.source).aTranCt);
            PlayerStats.putLong(attrDataMap, "a_tran_ft", ((EventRecord) this.source).aTranFt);
            PlayerStats.putLong(attrDataMap, "re_f_videoframet", ((EventRecord) this.source).reFVideoFrameT);
            PlayerStats.putLong(attrDataMap, "de_f_videoframet", ((EventRecord) this.source).deFVideoFrameT);
            PlayerStats.putLong(attrDataMap, "re_f_audioframet", ((EventRecord) this.source).reFAudioFrameT);
            PlayerStats.putLong(attrDataMap, "de_f_audioframet", ((EventRecord) this.source).deFAudioFrameT);
            PlayerStats.putLong(attrDataMap, "bu_acu_t", ((EventRecord) this.source).buAcuT);
            PlayerStats.putLong(attrDataMap, "de_bu_acu_t", ((EventRecord) this.source).deBuAcuT);
            PlayerStats.putLong(attrDataMap, "pause_acu_t", ((EventRecord) this.source).pauseAcuT);
            PlayerStats.putString("internal_ip", ((EventRecord) this.source).internalIp, attrDataMap);
            PlayerStats.putInt(attrDataMap, "accu_errc", ((EventRecord) this.source).accuErrc);
            PlayerStats.putInt(attrDataMap, "try_err_c", ((EventRecord) this.source).tryErrC);
            PlayerStats.putString("tag", state.tag, attrDataMap);
            PlayerStats.putString("subtag", state.subtag, attrDataMap);
            PlayerStats.putMap("ex", attrDataMap, ((EventRecord) this.source).exMap);
            PlayerStats.putLong(attrDataMap, "first_buf_startt", ((EventRecord) this.source).firstBufStartT);
            PlayerStats.putLong(attrDataMap, "first_buf_endt", ((EventRecord) this.source).firstBufEndT);
            PlayerStats.putLong(attrDataMap, "cur_play_pos", ((EventRecord) this.source).curPlayPos);
            PlayerStats.putInt(attrDataMap, "load_state", ((EventRecord) this.source).loadState);
            PlayerStats.putInt(attrDataMap, "playback_state", ((EventRecord) this.source).playbackState);
            PlayerStats.putInt(attrDataMap, "engine_state", ((EventRecord) this.source).engineState);
            PlayerStats.putFloat(attrDataMap, "video_out_fps", ((EventRecord) this.source).videoOutFps);
            PlayerStats.putFloat(attrDataMap, "container_fps", ((EventRecord) this.source).containerFps);
            PlayerStats.putInt(attrDataMap, "video_decoder_fps", ((EventRecord) this.source).videoDecoderFps);
            PlayerStats.putLong(attrDataMap, "clock_diff", ((EventRecord) this.source).clockDiff);
            PlayerStats.putInt(attrDataMap, "drop_count", ((EventRecord) this.source).dropCount);
            PlayerStats.putLong(attrDataMap, "video_device_opened_t", ((EventRecord) this.source).videoDeviceOpenedT);
            PlayerStats.putLong(attrDataMap, "audio_device_opened_t", ((EventRecord) this.source).audioDeviceOpenedT);
            PlayerStats.putLong(attrDataMap, "generate_p2p_info_start_t", ((EventRecord) this.source).generateP2pStartT);
            PlayerStats.putLong(attrDataMap, "generate_p2p_info_end_t", ((EventRecord) this.source).generateP2pEndT);
            PlayerStats.putLong(attrDataMap, "get_p2p_url_t", ((EventRecord) this.source).getP2pUrlT);
            PlayerStats.putInt(attrDataMap, "finish", ((EventRecord) this.source).finish);
            PlayerStats.putString("cache_dir", ((EventRecord) this.source).cacheDir, attrDataMap);
            PlayerStats.putString("file_path", ((EventRecord) this.source).filePath, attrDataMap);
            PlayerStats.putString("file_key", ((EventRecord) this.source).fileKey, attrDataMap);
            PlayerStats.putInt(attrDataMap, "is_start_play_automatically", ((EventRecord) this.source).autoStart);
            PlayerStats.putString("player_create_exception", ((EventRecord) this.source).playerCreateException, attrDataMap);
            PlayerStats.putMap("preload", attrDataMap, ((EventRecord) this.source).preload);
            PlayerStats.putMap("playitem", attrDataMap, ((EventRecord) this.source).playItem);
            PlayerStats.putString("custom_str", ((EventRecord) this.source).customStr, attrDataMap);
            PlayerStats.putString("initial_url", ((EventRecord) this.source).initialUrl, attrDataMap);
            PlayerStats.putString("init_audio_url", ((EventRecord) this.source).initAudioUrl, attrDataMap);
            PlayerStats.putString("initial_host", ((EventRecord) this.source).initialHost, attrDataMap);
            PlayerStats.putString("initial_ip", ((EventRecord) this.source).initialIp, attrDataMap);
            PlayerStats.putString("initial_resolution", ((EventRecord) this.source).initialResolution, attrDataMap);
            PlayerStats.putString("initial_quality", ((EventRecord) this.source).initialQuality, attrDataMap);
            PlayerStats.putInt(attrDataMap, "apiver", ((EventRecord) this.source).apiVer);
            PlayerStats.putString("auth", ((EventRecord) this.source).auth, attrDataMap);
            PlayerStats.putInt(attrDataMap, "apiver_final", ((EventRecord) this.source).apiVerFinal);
            PlayerStats.putMap("playparam", attrDataMap, ((EventRecord) this.source).playParam);
            PlayerStats.putString("vtype", state.videoType, attrDataMap);
            PlayerStats.putString("dynamic_type", state.dynamicType, attrDataMap);
            PlayerStats.putInt(attrDataMap, "lc", ((EventRecord) this.source).lc);
            PlayerStats.putInt(attrDataMap, "switch_resolution_c", ((EventRecord) this.source).switchResolutionC);
            PlayerStats.putInt(attrDataMap, "watch_dur", ((EventRecord) this.source).watchDur);
            PlayerStats.putInt(attrDataMap, "sc", ((EventRecord) this.source).screenCount);
            PlayerStats.putInt(attrDataMap, "vid_cache", ((EventRecord) this.source).vidCache);
            PlayerStats.putInt(attrDataMap, "p2p_cdn_type", state.p2pCdnType);
            PlayerStats.putInt(attrDataMap, "custom_p2p_cdn_type", ((EventRecord) this.source).customP2pCdnType);
            PlayerStats.putString("p2p_url", ((EventRecord) this.source).p2pUrl, attrDataMap);
            PlayerStats.putString("p2p_load_info", ((EventRecord) this.source).p2pLoadInfo, attrDataMap);
            PlayerStats.putString("p2p_sdk_version", ((EventRecord) this.source).p2pSdkVersion, attrDataMap);
            PlayerStats.putInt(attrDataMap, "start_time", ((EventRecord) this.source).startTime);
            PlayerStats.putInt(attrDataMap, "reuse_socket", ((EventRecord) this.source).reuseSocket);
            PlayerStats.putInt(attrDataMap, "disable_accurate_start", ((EventRecord) this.source).disableAccurateStart);
            PlayerStats.putString("extern_log_from_app", ((EventRecord) this.source).externLog, attrDataMap);
            PlayerStats.putInt(attrDataMap, "audio_codec_nameId", state.audioCodecNameId);
            PlayerStats.putInt(attrDataMap, "video_codec_nameId", state.videoCodecNameId);
            PlayerStats.putInt(attrDataMap, "format_type", state.formatType);
            PlayerStats.putLong(attrDataMap, "surface_set_time", ((EventRecord) this.source).surfaceSetTime);
            PlayerStats.putString("surface_code", ((EventRecord) this.source).surfaceCode, attrDataMap);
            PlayerStats.putInt(attrDataMap, "frames_drop_set_num", ((EventRecord) this.source).framesDropSetNum);
            PlayerStats.putLong(attrDataMap, "video_device_start_t", ((EventRecord) this.source).videoDeviceStartT);
            PlayerStats.putLong(attrDataMap, "audio_device_start_t", ((EventRecord) this.source).audioDeviceStartT);
            PlayerStats.putInt(attrDataMap, "video_length", ((EventRecord) this.source).videoLength);
            PlayerStats.putInt(attrDataMap, "audio_length", ((EventRecord) this.source).audioLength);
            PlayerStats.putLong(attrDataMap, "de_s_videoframet", ((EventRecord) this.source).deSVideoFrameT);
            PlayerStats.putString("api_str", ((EventRecord) this.source).apiStr, attrDataMap);
            PlayerStats.putString("net_client", ((EventRecord) this.source).netClient, attrDataMap);
            PlayerStats.putInt(attrDataMap, "fetch_lv", ((EventRecord) this.source).fetchLv);
            PlayerStats.putInt(attrDataMap, "volume", ((EventRecord) this.source).volume);
            PlayerStats.putInt(attrDataMap, "core_volume", ((EventRecord) this.source).coreVolume);
            PlayerStats.putInt(attrDataMap, "mute", ((EventRecord) this.source).mute);
            PlayerStats.putString("source_type", state.sourceType, attrDataMap);
            PlayerStats.putInt(attrDataMap, "sharp", ((EventRecord) this.source).sharp);
            PlayerStats.putString("dns_server_ip", ((EventRecord) this.source).dnsServerIp, attrDataMap);
            PlayerStats.putMap("abr_info", attrDataMap, state.abrInfo);
            PlayerStats.putMap("abr_general_info", attrDataMap, state.abrGeneralInfo);
            PlayerStats.putString("enc_key", ((EventRecord) this.source).encKey, attrDataMap);
            PlayerStats.putInt(attrDataMap, "play_c", ((EventRecord) this.source).playC);
            PlayerStats.putString("hw_codec_name", ((EventRecord) this.source).hwCodecName, attrDataMap);
            PlayerStats.putInt(attrDataMap, "hw_codec_exception", ((EventRecord) this.source).hwCodecException);
            PlayerStats.putString("proxy_url", ((EventRecord) this.source).proxyUrl, attrDataMap);
            PlayerStats.putInt(attrDataMap, "enable_bash", ((EventRecord) this.source).enableBash);
            PlayerStats.putInt(attrDataMap, "enable_mdl", ((EventRecord) this.source).enableMdl);
            PlayerStats.putInt(attrDataMap, "network_try_count", ((EventRecord) this.source).networkTryCount);
            PlayerStats.putString("chipboard", ((EventRecord) this.source).chipBoard, attrDataMap);
            PlayerStats.putString("chiphardware", ((EventRecord) this.source).chipHardware, attrDataMap);
            PlayerStats.putInt(attrDataMap, "buffer_timeout", ((EventRecord) this.source).bufferTimeout);
            PlayerStats.putLong(attrDataMap, "dns_start_t", ((EventRecord) this.source).dnsStartT);
            PlayerStats.putLong(attrDataMap, "dns_end_t", ((EventRecord) this.source).dnsEndTime);
            PlayerStats.putLong(attrDataMap, "player_created_t", ((EventRecord) this.source).playerCreatedT);
            PlayerStats.putInt(attrDataMap, "errt", ((EventRecord) this.source).errt);
            PlayerStats.putInt(attrDataMap, "errc", ((EventRecord) this.source).errc);
            PlayerStats.putInt(attrDataMap, "fir_errt", ((EventRecord) this.source).firErrt);
            PlayerStats.putInt(attrDataMap, "fir_errc", ((EventRecord) this.source).firErrc);
            PlayerStats.putInt(attrDataMap, "fir_errc_in", ((EventRecord) this.source).firErrcIn);
            PlayerStats.putInt(attrDataMap, "vsc", ((EventRecord) this.source).vsc);
            PlayerStats.putString("vsc_message", ((EventRecord) this.source).vscMessage, attrDataMap);
            PlayerStats.putMap("vid_info", attrDataMap, ((EventRecord) this.source).vidInfo);
            // lv_reason is read back from the record after the derivation above, so it carries the
            // derived code when videoTime was non-positive and the record's own value otherwise.
            PlayerStats.putInt(attrDataMap, "lv_reason", ((EventRecord) this.source).lvReason);
            PlayerStats.putInt(attrDataMap, "lv_bt", ((EventRecord) this.source).lvBt);
            PlayerStats.putInt(attrDataMap, "lv_method", ((EventRecord) this.source).lvMethod);
            PlayerStats.putInt(attrDataMap, "sat", ((EventRecord) this.source).sat);
            PlayerStats.putLong(attrDataMap, "lsst", ((EventRecord) this.source).lsst);
            PlayerStats.putLong(attrDataMap, "lset", ((EventRecord) this.source).lset);
            PlayerStats.putLong(attrDataMap, "lbst", ((EventRecord) this.source).lbst);
            PlayerStats.putLong(attrDataMap, "lbet", ((EventRecord) this.source).lbet);
            PlayerStats.putLong(attrDataMap, "ldst", ((EventRecord) this.source).ldst);
            PlayerStats.putLong(attrDataMap, "ldet", ((EventRecord) this.source).ldet);
            PlayerStats.putInt(attrDataMap, "lsp", ((EventRecord) this.source).lsp);
            PlayerStats.putLong(attrDataMap, "sl_diff", ((EventRecord) this.source).slDiff);
            PlayerStats.putString("trace_id", ((EventRecord) this.source).traceId, attrDataMap);
            PlayerStats.putInt(attrDataMap, "network_timeout", ((EventRecord) this.source).networkTimeout);
            PlayerStats.putInt(attrDataMap, "is_pref_near_sam", ((EventRecord) this.source).isPrefNearSam);
            PlayerStats.putInt(attrDataMap, "is_disable_short_seek", ((EventRecord) this.source).isDisableShortSeek);
            PlayerStats.putInt(attrDataMap, "drm_type", state.drmType);
            PlayerStats.putString("drm_token_url", state.drmTokenUrl, attrDataMap);
            PlayerStats.putInt(attrDataMap, "check_hijack", ((EventRecord) this.source).checkHijack);
            PlayerStats.putInt(attrDataMap, "hijack_retry", ((EventRecord) this.source).hijackRetry);
            PlayerStats.putInt(attrDataMap, "first_hijack_code", ((EventRecord) this.source).firstHijackCode);
            PlayerStats.putInt(attrDataMap, "last_hijack_code", ((EventRecord) this.source).lastHijackCode);
            PlayerStats.putString("mdl_loader_type", ((EventRecord) this.source).mdlLoaderType, attrDataMap);
            PlayerStats.putString("mdl_version", state.mdlVersion, attrDataMap);
            PlayerStats.putInt(attrDataMap, "dns_mod", ((EventRecord) this.source).dnsMod);
            PlayerStats.putInt(attrDataMap, "vd_err", ((EventRecord) this.source).vdErr);
            PlayerStats.putInt(attrDataMap, "ad_err", ((EventRecord) this.source).adErr);
            PlayerStats.putInt(attrDataMap, "vr_err", ((EventRecord) this.source).vrErr);
            // The nt value comes from state.netType. That is the field the refresh earlier updates
            // when playInfo and record.paramMap are the same object.
            PlayerStats.putString("nt", state.netType, attrDataMap);
            PlayerStats.putLong(attrDataMap, "vpls", ((EventRecord) this.source).vpls);
            PlayerStats.putLong(attrDataMap, "d_apls", ((EventRecord) this.source).dApls);
            PlayerStats.putLong(attrDataMap, "d_vpls", ((EventRecord) this.source).dVpls);
            // vtSpeed and endSpeed are cast to float before they are put, so any extra precision
            // in the source fields is dropped in the payload.
            PlayerStats.putFloat(attrDataMap, "vt_speed", (float) ((EventRecord) this.source).vtSpeed);
            PlayerStats.putFloat(attrDataMap, "end_speed", (float) ((EventRecord) this.source).endSpeed);
            PlayerStats.putInt(attrDataMap, "super_res", ((EventRecord) this.source).superRes);
            PlayerStats.putInt(attrDataMap, "mediacodec_render", ((EventRecord) this.source).mediacodecRender);
            PlayerStats.putInt(attrDataMap, "tr", ((EventRecord) this.source).tr);
            PlayerStats.putString("tr_err", ((EventRecord) this.source).trErr, attrDataMap);
            PlayerStats.putInt(attrDataMap, "cp", ((EventRecord) this.source).cp);
            PlayerStats.putLong(attrDataMap, "bit_rate", ((EventRecord) this.source).bitRate);
            PlayerStats.putInt(attrDataMap, "cold_start", ((EventRecord) this.source).coldStart);
            PlayerStats.putLong(attrDataMap, "av_gap", ((EventRecord) this.source).avGap);
            PlayerStats.putLong(attrDataMap, "moov_pos", ((EventRecord) this.source).moovPos);
            PlayerStats.putLong(attrDataMap, "mdat_pos", ((EventRecord) this.source).mdatPos);
            PlayerStats.putLong(attrDataMap, "frange_size", ((EventRecord) this.source).frangeSize);
            PlayerStats.putLong(attrDataMap, "net_speed_level", ((EventRecord) this.source).netSpeedLevel);
            PlayerStats.putLong(attrDataMap, "video_model_version", ((EventRecord) this.source).videoModelVersion);
            PlayerStats.putInt(attrDataMap, "p2p_play_num", ((EventRecord) this.source).p2pPlayNum);
            PlayerStats.putInt(attrDataMap, "p2p_min_play_num", ((EventRecord) this.source).p2pMinPlayNum);
            PlayerStats.putInt(attrDataMap, "p2p_min_speed", ((EventRecord) this.source).p2pMinSpeed);
            PlayerStats.putInt(attrDataMap, "p2p_probe_speed", ((EventRecord) this.source).p2pProbeSpeed);
            PlayerStats.putLong(attrDataMap, "prepare_before_play_t", ((EventRecord) this.source).prepareBeforePlayT);
            PlayerStats.putLong(attrDataMap, "setds_t", ((EventRecord) this.source).setdsT);
            PlayerStats.putLong(attrDataMap, "ps_t", ((EventRecord) this.source).psT);
            PlayerStats.putLong(attrDataMap, "pt_new", ((EventRecord) this.source).ptNew);
            PlayerStats.putLong(attrDataMap, "a_dns_start_t", ((EventRecord) this.source).aDnsStartT);
            PlayerStats.putLong(attrDataMap, "formater_create_t", ((EventRecord) this.source).formaterCreateT);
            PlayerStats.putLong(attrDataMap, "avformat_open_t", ((EventRecord) this.source).avformatOpenT);
            PlayerStats.putLong(attrDataMap, "demuxer_begin_t", ((EventRecord) this.source).demuxerBeginT);
            PlayerStats.putLong(attrDataMap, "demuxer_create_t", ((EventRecord) this.source).demuxerCreateT);
            PlayerStats.putLong(attrDataMap, "dec_create_t", ((EventRecord) this.source).decCreateT);
            PlayerStats.putLong(attrDataMap, "outlet_create_t", ((EventRecord) this.source).outletCreateT);
            PlayerStats.putLong(attrDataMap, "v_render_f_t", ((EventRecord) this.source).vRenderFT);
            PlayerStats.putLong(attrDataMap, "a_render_f_t", ((EventRecord) this.source).aRenderFT);
            PlayerStats.putLong(attrDataMap, "a_dec_start_t", ((EventRecord) this.source).aDecStartT);
            PlayerStats.putLong(attrDataMap, "v_dec_start_t", ((EventRecord) this.source).vDecStartT);
            PlayerStats.putLong(attrDataMap, "a_dec_opened_t", ((EventRecord) this.source).aDecOpenedT);
            PlayerStats.putLong(attrDataMap, "v_dec_opened_t", ((EventRecord) this.source).vDecOpenedT);
            PlayerStats.putInt(attrDataMap, "radio_mode", ((EventRecord) this.source).radioMode);
            // The boolean disable flags are encoded as 1 for true and 0 for false, matching the
            // int convention of the other flag fields.
            PlayerStats.putInt(attrDataMap, "v_disabled", ((EventRecord) this.source).vDisabled ? 1 : 0);
            PlayerStats.putInt(attrDataMap, "a_disabled", ((EventRecord) this.source).aDisabled ? 1 : 0);
            PlayerStats.putInt(attrDataMap, "is_replay", ((EventRecord) this.source).isReplay);
            PlayerStats.putString("play_log_id", ((EventRecord) this.source).playLogId, attrDataMap);
            PlayerStats.putInt(attrDataMap, "enable_nnsr", ((EventRecord) this.source).enableNnsr);
            PlayerStats.putInt(attrDataMap, "at_r", ((EventRecord) this.source).atR);
            PlayerStats.putInt(attrDataMap, "at_rs", ((EventRecord) this.source).atRs);
            PlayerStats.putInt(attrDataMap, "video_codec_profile", ((EventRecord) this.source).videoCodecProfile);
            PlayerStats.putInt(attrDataMap, "audio_codec_profile", ((EventRecord) this.source).audioCodecProfile);
            PlayerStats.putString("last_sessionid", ((EventRecord) this.source).lastSessionId, attrDataMap);
            PlayerStats.putMap("nettype_list", attrDataMap, ((EventRecord) this.source).nettypeList);
            PlayerStats.putMap("sigstrength_list", attrDataMap, ((EventRecord) this.source).sigstrengthList);
            PlayerStats.putList(attrDataMap, "netspeed_list", ((EventRecord) this.source).netspeedList);
            PlayerStats.putMap("quality_list", attrDataMap, ((EventRecord) this.source).qualityList);
            PlayerStats.putMap("bitrate_list", attrDataMap, ((EventRecord) this.source).bitrateList);
            PlayerStats.putList(attrDataMap, "catowerrtt_list", ((EventRecord) this.source).catowerrttList);
            PlayerStats.putInt(attrDataMap, "netquality_int", ((EventRecord) this.source).netqualityInt);
            PlayerStats.putMap("features", attrDataMap, ((EventRecord) this.source).features);
            // Video download-task details come from state.taskInfo, which must be non-null. The
            // key names differ from the field names in several places, for example tcpConT goes to
            // tcp_con_t and dnsT to mdl_dns_t.
            PlayerStats.putLong(attrDataMap, "cur_req_pos", state.taskInfo.reqPos);
            PlayerStats.putLong(attrDataMap, "cur_end_pos", state.taskInfo.endPos);
            PlayerStats.putLong(attrDataMap, "cur_cache_pos", state.taskInfo.cachePos);
            PlayerStats.putInt(attrDataMap, "cache_type", state.taskInfo.cacheType);
            PlayerStats.putString("cur_ip", state.taskInfo.curIp, attrDataMap);
            PlayerStats.putString("cur_host", state.taskInfo.curHost, attrDataMap);
            PlayerStats.putLong(attrDataMap, "reply_size", state.taskInfo.replySize);
            PlayerStats.putLong(attrDataMap, "down_pos", state.taskInfo.downPos);
            PlayerStats.putLong(attrDataMap, "player_wait_time", state.taskInfo.playerWaitTime);
            PlayerStats.putInt(attrDataMap, "player_wait_num", state.taskInfo.playerWaitNum);
            PlayerStats.putInt(attrDataMap, "mdl_speed", state.taskInfo.mdlSpeed);
            PlayerStats.putString("mdl_file_key", state.taskInfo.mdlFileKey, attrDataMap);
            PlayerStats.putInt(attrDataMap, "mdl_is_socrf", state.taskInfo.mdlIsSocrf);
            PlayerStats.putInt(attrDataMap, "mdl_req_num", state.taskInfo.mdlReqNum);
            PlayerStats.putInt(attrDataMap, "mdl_url_index", state.taskInfo.mdlUrlIndex);
            PlayerStats.putString("mdl_re_url", state.taskInfo.mdlReUrl, attrDataMap);
            PlayerStats.putInt(attrDataMap, "mdl_cur_source", state.taskInfo.mdlCurSource);
            PlayerStats.putString("mdl_extra_info", state.taskInfo.mdlExtraInfo, attrDataMap);
            PlayerStats.putInt(attrDataMap, "mdl_ec", state.taskInfo.mdlEc);
            PlayerStats.putLong(attrDataMap, "mdl_fs", state.taskInfo.mdlFs);
            PlayerStats.putInt(attrDataMap, "mdl_stage", state.taskInfo.mdlStage);
            PlayerStats.putLong(attrDataMap, "req_t", state.taskInfo.reqT);
            PlayerStats.putLong(attrDataMap, "end_t", state.taskInfo.endT);
            PlayerStats.putLong(attrDataMap, "mdl_dns_t", state.taskInfo.dnsT);
            PlayerStats.putLong(attrDataMap, "tcp_con_start_t", state.taskInfo.tcpStartT);
            PlayerStats.putLong(attrDataMap, "tcp_con_t", state.taskInfo.tcpConT);
            PlayerStats.putLong(attrDataMap, "tcp_first_pack_t", state.taskInfo.tcpFirstPack);
            PlayerStats.putLong(attrDataMap, "http_first_body_t", state.taskInfo.httpFirstBody);
            PlayerStats.putLong(attrDataMap, "http_open_end_t", state.taskInfo.httpOpenEnd);
            PlayerStats.putInt(attrDataMap, "http_code", state.taskInfo.httpCode);
            PlayerStats.putInt(attrDataMap, "mdl_p2p_sp", state.taskInfo.mdlP2pSp);
            PlayerStats.putInt(attrDataMap, "mdl_res_err", state.taskInfo.mdlResErr);
            PlayerStats.putInt(attrDataMap, "mdl_read_src", state.taskInfo.mdlReadSrc);
            PlayerStats.putInt(attrDataMap, "mdl_seek_num", state.taskInfo.mdlSeekNum);
            PlayerStats.putString("mdl_last_msg", state.taskInfo.mdlLastMsg, attrDataMap);
            PlayerStats.putString("mdl_server_timing", state.taskInfo.mdlServerTiming, attrDataMap);
            PlayerStats.putInt(attrDataMap, "mdl_v_lt", state.taskInfo.mdlVLt);
            PlayerStats.putInt(attrDataMap, "mdl_v_p2p_ier", state.taskInfo.mdlVP2pIer);
            PlayerStats.putString("mdl_ip_list", state.taskInfo.mdlIpList, attrDataMap);
            PlayerStats.putString("mdl_blocked_ips", state.taskInfo.mdlBlockedIps, attrDataMap);
            PlayerStats.putString("mdl_cdn_cache", state.taskInfo.mdlCdnCache, attrDataMap);
            PlayerStats.putString("mdl_client_info", state.taskInfo.mdlClientInfo, attrDataMap);
            // The audio task block mirrors most of the video task block above. It uses the same
            // field names on state.aTaskInfo with an a_ prefix on each key.
            PlayerStats.putLong(attrDataMap, "a_cur_req_pos", state.aTaskInfo.reqPos);
            PlayerStats.putLong(attrDataMap, "a_cur_end_pos", state.aTaskInfo.endPos);
            PlayerStats.putLong(attrDataMap, "a_cur_cache_pos", state.aTaskInfo.cachePos);
            PlayerStats.putInt(attrDataMap, "a_cache_type", state.aTaskInfo.cacheType);
            PlayerStats.putString("a_cur_ip", state.aTaskInfo.curIp, attrDataMap);
            PlayerStats.putString("a_cur_host", state.aTaskInfo.curHost, attrDataMap);
            PlayerStats.putLong(attrDataMap, "a_reply_size", state.aTaskInfo.replySize);
            PlayerStats.putLong(attrDataMap, "a_down_pos", state.aTaskInfo.downPos);
            PlayerStats.putLong(attrDataMap, "a_player_wait_time", state.aTaskInfo.playerWaitTime);
            PlayerStats.putInt(attrDataMap, "a_player_wait_num", state.aTaskInfo.playerWaitNum);
            PlayerStats.putInt(attrDataMap, "a_mdl_speed", state.aTaskInfo.mdlSpeed);
            PlayerStats.putString("a_mdl_file_key", state.aTaskInfo.mdlFileKey, attrDataMap);
            PlayerStats.putInt(attrDataMap, "a_mdl_is_socrf", state.aTaskInfo.mdlIsSocrf);
            PlayerStats.putInt(attrDataMap, "a_mdl_req_num", state.aTaskInfo.mdlReqNum);
            PlayerStats.putInt(attrDataMap, "a_mdl_url_index", state.aTaskInfo.mdlUrlIndex);
            PlayerStats.putString("a_mdl_re_url", state.aTaskInfo.mdlReUrl, attrDataMap);
            PlayerStats.putInt(attrDataMap, "a_mdl_cur_source", state.aTaskInfo.mdlCurSource);
            PlayerStats.putString("a_mdl_extra_info", state.aTaskInfo.mdlExtraInfo, attrDataMap);
            PlayerStats.putInt(attrDataMap, "a_mdl_ec", state.aTaskInfo.mdlEc);
            PlayerStats.putLong(attrDataMap, "a_mdl_fs", state.aTaskInfo.mdlFs);
            PlayerStats.putInt(attrDataMap, "a_mdl_stage", state.aTaskInfo.mdlStage);
            PlayerStats.putLong(attrDataMap, "a_req_t", state.aTaskInfo.reqT);
            PlayerStats.putLong(attrDataMap, "a_end_t", state.aTaskInfo.endT);
            PlayerStats.putLong(attrDataMap, "a_mdl_dns_t", state.aTaskInfo.dnsT);
            PlayerStats.putLong(attrDataMap, "a_tcp_con_start_t", state.aTaskInfo.tcpStartT);
            PlayerStats.putLong(attrDataMap, "a_tcp_con_t", state.aTaskInfo.tcpConT);
            PlayerStats.putLong(attrDataMap, "a_tcp_first_pack_t", state.aTaskInfo.tcpFirstPack);
            PlayerStats.putLong(attrDataMap, "a_http_first_body_t", state.aTaskInfo.httpFirstBody);
            PlayerStats.putLong(attrDataMap, "a_http_open_end_t", state.aTaskInfo.httpOpenEnd);
            PlayerStats.putInt(attrDataMap, "a_http_code", state.aTaskInfo.httpCode);
            PlayerStats.putInt(attrDataMap, "a_mdl_res_err", state.aTaskInfo.mdlResErr);
            PlayerStats.putInt(attrDataMap, "a_mdl_read_src", state.aTaskInfo.mdlReadSrc);
            PlayerStats.putInt(attrDataMap, "a_mdl_seek_num", state.aTaskInfo.mdlSeekNum);
            PlayerStats.putString("a_mdl_last_msg", state.aTaskInfo.mdlLastMsg, attrDataMap);
            PlayerStats.putString("a_mdl_server_timing", state.aTaskInfo.mdlServerTiming, attrDataMap);
            PlayerStats.putString("a_mdl_ip_list", state.aTaskInfo.mdlIpList, attrDataMap);
            PlayerStats.putString("a_mdl_blocked_ips", state.aTaskInfo.mdlBlockedIps, attrDataMap);
            PlayerStats.putString("a_mdl_cdn_cache", state.aTaskInfo.mdlCdnCache, attrDataMap);
            PlayerStats.putString("a_mdl_client_info", state.aTaskInfo.mdlClientInfo, attrDataMap);
            // The four custom_* timestamps and the event lists that follow are also logged in the
            // debug string below, so the log and the payload show the same values.
            PlayerStats.putLong(attrDataMap, "custom_click_t", ((EventRecord) this.source).customClickT);
            PlayerStats.putLong(attrDataMap, "custom_vm_t", ((EventRecord) this.source).customVmT);
            PlayerStats.putLong(attrDataMap, "custom_init_t", ((EventRecord) this.source).customInitT);
            PlayerStats.putLong(attrDataMap, "custom_play_t", ((EventRecord) this.source).customPlayT);
            PlayerStats.putList(attrDataMap, "play_list", ((EventRecord) this.source).playList);
            PlayerStats.putList(attrDataMap, "pause_list", ((EventRecord) this.source).pauseList);
            PlayerStats.putList(attrDataMap, "resolution_list", ((EventRecord) this.source).resolutionList);
            PlayerStats.putList(attrDataMap, "playspeed_list", ((EventRecord) this.source).playspeedList);
            PlayerStats.putList(attrDataMap, "radiomode_list", ((EventRecord) this.source).radiomodeList);
            PlayerStats.putList(attrDataMap, "loop_list", ((EventRecord) this.source).loopList);
            PlayerStats.putList(attrDataMap, "error_list", ((EventRecord) this.source).errorList);
            PlayerStats.putList(attrDataMap, "rebuf_list", ((EventRecord) this.source).rebufList);
            PlayerStats.putList(attrDataMap, "seek_list", ((EventRecord) this.source).seekList);
            // The string built here is only written to the debug log. It does not enter
            // attrDataMap, so its key order and contents can change without affecting the report.
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("custom_click_t:");
            stringBuilder2.append(((EventRecord) this.source).customClickT);
            stringBuilder2.append(", custom_vm_t:");
            stringBuilder2.append(((EventRecord) this.source).customVmT);
            stringBuilder2.append(", custom_init_t:");
            stringBuilder2.append(((EventRecord) this.source).customInitT);
            stringBuilder2.append(", custom_play_t:");
            stringBuilder2.append(((EventRecord) this.source).customPlayT);
            stringBuilder2.append(", play_list:");
            stringBuilder2.append(((EventRecord) this.source).playList);
            stringBuilder2.append(", pause_list:");
            stringBuilder2.append(((EventRecord) this.source).pauseList);
            stringBuilder2.append(", rebuf_list:");
            stringBuilder2.append(((EventRecord) this.source).rebufList);
            stringBuilder2.append(", seek_list:");
            stringBuilder2.append(((EventRecord) this.source).seekList);
            stringBuilder2.append(", resolution_list:");
            stringBuilder2.append(((EventRecord) this.source).resolutionList);
            stringBuilder2.append(", playspeed_list:");
            stringBuilder2.append(((EventRecord) this.source).playspeedList);
            stringBuilder2.append(", radiomode_list:");
            stringBuilder2.append(((EventRecord) this.source).radiomodeList);
            stringBuilder2.append(", loop_list:");
            stringBuilder2.append(((EventRecord) this.source).loopList);
            stringBuilder2.append(", error_list:");
            stringBuilder2.append(((EventRecord) this.source).errorList);
            Logger.debug("VideoEventOnePlay", stringBuilder2.toString());
            // The JSONObject is built from the finished map, so every field must be in attrDataMap
            // before this point.
            JSONObject jsonObject = new JSONObject(attrDataMap);
            // With no playInfo, or with reportEnabled false, the event is still sent but with a
            // false flag.
            boolean reportEnabled = this.playInfo != null && this.playInfo.reportEnabled;
            // The handler field is final and built in every constructor. This test therefore takes
            // the direct EventRecorder path only if the handler has no looper.
            if (this.handler == null || this.handler.getLooper() == null) {
                Logger.info("VideoEventLoggerV2", "report in child thread");
                EventRecorder.instance.addEvent(reportEnabled, jsonObject);
            } else {
                Logger.info("VideoEventLoggerV2", "report in main looper");
                // The EventRunnable gets this instance, the selector 3, the JSON and the flag. The
                // delivery then happens later, on the main thread.
                this.handler.post(new EventRunnable(this, 3, jsonObject, reportEnabled));
            }
        } else if (i == 1) {
            // A null EventLogger skips the whole branch, so no event is built and lastEventTimes
            // is not touched.
            if (this.source != null) {
                // The report flag is true only when playInfo exists and has reportEnabled set.
                if (this.playInfo != null && this.playInfo.reportEnabled) {
                    z = true;
                }
                HashMap<String, Object> attrDataMap2 = new HashMap();
                // Without playInfo, the event carries only the values from target and the interval
                // fields, with no session, CDN, codec or task-info keys.
                if (this.playInfo != null) {
                    PlayerStats.putString("player_sessionid", this.playInfo.sessionId, attrDataMap2);
                    // A null or empty cdnUrl is replaced by cdnUrlFallback. For example, a cdnUrl
                    // of "" reports cdnUrlFallback, while any non-empty cdnUrl is reported as is.
                    // The cdn_ip choice below follows the same rule.
                    if (this.playInfo.cdnUrl == null || this.playInfo.cdnUrl.isEmpty()) {
                        PlayerStats.putString("cdn_url", this.playInfo.cdnUrlFallback, attrDataMap2);
                    } else {
                        PlayerStats.putString("cdn_url", this.playInfo.cdnUrl, attrDataMap2);
                    }
                    if (this.playInfo.cdnIp == null || this.playInfo.cdnIp.isEmpty()) {
                        PlayerStats.putString("cdn_ip", this.playInfo.cdnIpFallback, attrDataMap2);
                    } else {
                        PlayerStats.putString("cdn_ip", this.playInfo.cdnIp, attrDataMap2);
                    }
                    PlayerStats.putString("resolution", this.playInfo.resolution, attrDataMap2);
                    PlayerStats.putString("source_type", this.playInfo.sourceType, attrDataMap2);
                    PlayerStats.putString("v", this.playInfo.videoVersion, attrDataMap2);
                    PlayerStats.putString("pv", this.playInfo.playerVersion, attrDataMap2);
                    PlayerStats.putString("pc", this.playInfo.playerCore, attrDataMap2);
                    PlayerStats.putString("sv", this.playInfo.serviceVersion, attrDataMap2);
                    PlayerStats.putString("sdk_version", this.playInfo.sdkVersion, attrDataMap2);
                    PlayerStats.putString("vtype", this.playInfo.videoType, attrDataMap2);
                    PlayerStats.putString("tag", this.playInfo.tag, attrDataMap2);
                    PlayerStats.putString("subtag", this.playInfo.subtag, attrDataMap2);
                    PlayerStats.putInt(attrDataMap2, "p2p_cdn_type", this.playInfo.p2pCdnType);
                    PlayerStats.putString("codec", this.playInfo.codec, attrDataMap2);
                    PlayerStats.putInt(attrDataMap2, "video_codec_nameid", this.playInfo.videoCodecNameId);
                    PlayerStats.putInt(attrDataMap2, "audio_codec_nameid", this.playInfo.audioCodecNameId);
                    PlayerStats.putInt(attrDataMap2, "format_type", this.playInfo.formatType);
                    PlayerStats.putInt(attrDataMap2, "drm_type", this.playInfo.drmType);
                    PlayerStats.putFloat(attrDataMap2, "play_speed", this.playInfo.playSpeed);
                    PlayerStats.putString("nt", this.playInfo.netType, attrDataMap2);
                    PlayerStats.putString("mdl_version", this.playInfo.mdlVersion, attrDataMap2);
                    PlayerStats.putInt(attrDataMap2, "enable_mdl", this.playInfo.enableMdl);
                    PlayerStats.putInt(attrDataMap2, "cur_task_num", this.playInfo.curTaskNum);
                    // The task-info fields here are a smaller set than the full record's. They add
                    // mdl_tbs and mdl_lbs from tbs and lbs, which branch 0 does not report.
                    PlayerStats.putLong(attrDataMap2, "cur_req_pos", this.playInfo.taskInfo.reqPos);
                    PlayerStats.putLong(attrDataMap2, "cur_end_pos", this.playInfo.taskInfo.endPos);
                    PlayerStats.putLong(attrDataMap2, "cur_cache_pos", this.playInfo.taskInfo.cachePos);
                    PlayerStats.putInt(attrDataMap2, "cache_type", this.playInfo.taskInfo.cacheType);
                    PlayerStats.putString("cur_ip", this.playInfo.taskInfo.curIp, attrDataMap2);
                    PlayerStats.putString("cur_host", this.playInfo.taskInfo.curHost, attrDataMap2);
                    PlayerStats.putLong(attrDataMap2, "reply_size", this.playInfo.taskInfo.replySize);
                    PlayerStats.putLong(attrDataMap2, "down_pos", this.playInfo.taskInfo.downPos);
                    PlayerStats.putLong(attrDataMap2, "player_wait_time", this.playInfo.taskInfo.playerWaitTime);
                    PlayerStats.putInt(attrDataMap2, "player_wait_num", this.playInfo.taskInfo.playerWaitNum);
                    PlayerStats.putInt(attrDataMap2, "mdl_stage", this.playInfo.taskInfo.mdlStage);
                    PlayerStats.putInt(attrDataMap2, "mdl_ec", this.playInfo.taskInfo.mdlEc);
                    PlayerStats.putInt(attrDataMap2, "mdl_speed", this.playInfo.taskInfo.mdlSpeed);
                    PlayerStats.putString("mdl_file_key", this.playInfo.taskInfo.mdlFileKey, attrDataMap2);
                    PlayerStats.putInt(attrDataMap2, "mdl_is_socrf", this.playInfo.taskInfo.mdlIsSocrf);
                    PlayerStats.putInt(attrDataMap2, "mdl_req_num", this.playInfo.taskInfo.mdlReqNum);
                    PlayerStats.putInt(attrDataMap2, "mdl_url_index", this.playInfo.taskInfo.mdlUrlIndex);
                    PlayerStats.putString("mdl_re_url", this.playInfo.taskInfo.mdlReUrl, attrDataMap2);
                    PlayerStats.putInt(attrDataMap2, "mdl_cur_source", this.playInfo.taskInfo.mdlCurSource);
                    PlayerStats.putString("mdl_extra_info", this.playInfo.taskInfo.mdlExtraInfo, attrDataMap2);
                    PlayerStats.putLong(attrDataMap2, "mdl_fs", this.playInfo.taskInfo.mdlFs);
                    PlayerStats.putInt(attrDataMap2, "mdl_p2p_sp", this.playInfo.taskInfo.mdlP2pSp);
                    PlayerStats.putLong(attrDataMap2, "mdl_tbs", this.playInfo.taskInfo.tbs);
                    PlayerStats.putLong(attrDataMap2, "mdl_lbs", this.playInfo.taskInfo.lbs);
                    // These two values come from the EventLogger's own paramMap and not from
                    // playInfo, so they require source.paramMap and its task info to be non-null
                    // even though playInfo was checked.
                    PlayerStats.putString("mdl_cdn_cache", ((EventLogger) this.source).paramMap.taskInfo.mdlCdnCache, attrDataMap2);
                    PlayerStats.putString("mdl_client_info", ((EventLogger) this.source).paramMap.taskInfo.mdlClientInfo, attrDataMap2);
                    PlayerStats.putLong(attrDataMap2, "a_cur_req_pos", this.playInfo.aTaskInfo.reqPos);
                    PlayerStats.putLong(attrDataMap2, "a_cur_end_pos", this.playInfo.aTaskInfo.endPos);
                    PlayerStats.putLong(attrDataMap2, "a_cur_cache_pos", this.playInfo.aTaskInfo.cachePos);
                    PlayerStats.putInt(attrDataMap2, "a_cache_type", this.playInfo.aTaskInfo.cacheType);
                    PlayerStats.putString("a_cur_ip", this.playInfo.aTaskInfo.curIp, attrDataMap2);
                    PlayerStats.putString("a_cur_host", this.playInfo.aTaskInfo.curHost, attrDataMap2);
                    PlayerStats.putLong(attrDataMap2, "a_reply_size", this.playInfo.aTaskInfo.replySize);
                    PlayerStats.putLong(attrDataMap2, "a_down_pos", this.playInfo.aTaskInfo.downPos);
                    PlayerStats.putLong(attrDataMap2, "a_player_wait_time", this.playInfo.aTaskInfo.playerWaitTime);
                    PlayerStats.putInt(attrDataMap2, "a_player_wait_num", this.playInfo.aTaskInfo.playerWaitNum);
                    PlayerStats.putInt(attrDataMap2, "a_mdl_stage", this.playInfo.aTaskInfo.mdlStage);
                    PlayerStats.putInt(attrDataMap2, "a_mdl_ec", this.playInfo.aTaskInfo.mdlEc);
                    PlayerStats.putInt(attrDataMap2, "a_mdl_speed", this.playInfo.aTaskInfo.mdlSpeed);
                    PlayerStats.putString("a_mdl_file_key", this.playInfo.aTaskInfo.mdlFileKey, attrDataMap2);
                    PlayerStats.putInt(attrDataMap2, "a_mdl_is_socrf", this.playInfo.aTaskInfo.mdlIsSocrf);
                    PlayerStats.putInt(attrDataMap2, "a_mdl_req_num", this.playInfo.aTaskInfo.mdlReqNum);
                    PlayerStats.putInt(attrDataMap2, "a_mdl_url_index", this.playInfo.aTaskInfo.mdlUrlIndex);
                    PlayerStats.putString("a_mdl_re_url", this.playInfo.aTaskInfo.mdlReUrl, attrDataMap2);
                    PlayerStats.putInt(attrDataMap2, "a_mdl_cur_source", this.playInfo.aTaskInfo.mdlCurSource);
                    PlayerStats.putString("a_mdl_extra_info", this.playInfo.aTaskInfo.mdlExtraInfo, attrDataMap2);
                    PlayerStats.putLong(attrDataMap2, "a_mdl_fs", this.playInfo.aTaskInfo.mdlFs);
                    PlayerStats.putInt(attrDataMap2, "a_mdl_p2p_sp", this.playInfo.aTaskInfo.mdlP2pSp);
                    PlayerStats.putLong(attrDataMap2, "a_mdl_tbs", this.playInfo.aTaskInfo.tbs);
                    PlayerStats.putLong(attrDataMap2, "a_mdl_lbs", this.playInfo.aTaskInfo.lbs);
                    PlayerStats.putString("a_mdl_cdn_cache", ((EventLogger) this.source).paramMap.aTaskInfo.mdlCdnCache, attrDataMap2);
                    PlayerStats.putString("a_mdl_client_info", ((EventLogger) this.source).paramMap.aTaskInfo.mdlClientInfo, attrDataMap2);
                }
                // Everything from here on is read from target without a null check, so a
                // LoginCallback must always accompany this constructor.
                PlayerStats.putString("event_type", ((LoginCallback) this.target).eventType, attrDataMap2);
                PlayerStats.putLong(attrDataMap2, "cost_time", ((LoginCallback) this.target).costTime);
                PlayerStats.putString("end_type", ((LoginCallback) this.target).endType, attrDataMap2);
                PlayerStats.putInt(attrDataMap2, "index", ((LoginCallback) this.target).index);
                // The interval is st minus firstFrameTime when firstFrameTime is positive,
                // otherwise -1. For example, st 5000 and firstFrameTime 1200 give 3800.
                PlayerStats.putLong(attrDataMap2, "first_frame_interval", ((LoginCallback) this.target).firstFrameTime > 0L ? ((LoginCallback) this.target).st - ((LoginCallback) this.target).firstFrameTime : -1L);
                // The same rule applies to the last seek: st 5000 and lastSeekTime 4500 give 500,
                // and a non-positive lastSeekTime gives -1.
                PlayerStats.putLong(attrDataMap2, "last_seek_interval", ((LoginCallback) this.target).lastSeekTime > 0L ? ((LoginCallback) this.target).st - ((LoginCallback) this.target).lastSeekTime : -1L);
                // The interval stays -1 when this eventType has no stored time or its stored time
                // is non-positive. Otherwise it is st minus the stored time: st 9000 after a
                // stored 7000 gives 2000. The get result is unboxed, so a stored entry must hold a
                // real Long.
                long interval = -1L;
                if (((EventLogger) this.source).lastEventTimes.containsKey(((LoginCallback) this.target).eventType)) {
                    long lastTime = ((Long) ((EventLogger) this.source).lastEventTimes.get(((LoginCallback) this.target).eventType)).longValue();
                    if (lastTime > 0L) {
                        interval = ((LoginCallback) this.target).st - lastTime;
                    }
                }
                PlayerStats.putLong(attrDataMap2, "last_event_interval", interval);
                // last_switch_interval is always the constant -1 in this event.
                PlayerStats.putInt(attrDataMap2, "last_switch_interval", -1);
                PlayerStats.putInt(attrDataMap2, "video_pos", ((LoginCallback) this.target).videoPos);
                PlayerStats.putInt(attrDataMap2, "retry_count", ((LoginCallback) this.target).retryCount);
                // reuse_socket is the only playInfo value added outside the block above, so it is
                // guarded separately.
                if (this.playInfo != null) {
                    PlayerStats.putInt(attrDataMap2, "reuse_socket", this.playInfo.reuseSocket);
                }
                PlayerStats.putLong(attrDataMap2, "read_count_mdl", ((LoginCallback) this.target).readCountMdl);
                PlayerStats.putLong(attrDataMap2, "audio_len_before", ((LoginCallback) this.target).audioLenBefore);
                PlayerStats.putLong(attrDataMap2, "video_len_before", ((LoginCallback) this.target).videoLenBefore);
                PlayerStats.putLong(attrDataMap2, "audio_len_after", ((LoginCallback) this.target).audioLenAfter);
                PlayerStats.putLong(attrDataMap2, "video_len_after", ((LoginCallback) this.target).videoLenAfter);
                PlayerStats.putLong(attrDataMap2, "vlen_dec_before", ((LoginCallback) this.target).vlenDecBefore);
                PlayerStats.putLong(attrDataMap2, "vlen_base_before", ((LoginCallback) this.target).vlenBaseBefore);
                PlayerStats.putLong(attrDataMap2, "alen_dec_before", ((LoginCallback) this.target).alenDecBefore);
                PlayerStats.putLong(attrDataMap2, "alen_base_before", ((LoginCallback) this.target).alenBaseBefore);
                PlayerStats.putLong(attrDataMap2, "vlen_dec_after", ((LoginCallback) this.target).vlenDecAfter);
                PlayerStats.putLong(attrDataMap2, "vlen_base_after", ((LoginCallback) this.target).vlenBaseAfter);
                PlayerStats.putLong(attrDataMap2, "alen_dec_after", ((LoginCallback) this.target).alenDecAfter);
                PlayerStats.putLong(attrDataMap2, "alen_base_after", ((LoginCallback) this.target).alenBaseAfter);
                PlayerStats.putLong(attrDataMap2, "av_gap", ((LoginCallback) this.target).avGap);
                PlayerStats.putLong(attrDataMap2, "st", ((LoginCallback) this.target).st);
                PlayerStats.putLong(attrDataMap2, "et", ((LoginCallback) this.target).et);
                PlayerStats.putString("resolution_before", ((LoginCallback) this.target).resolutionBefore, attrDataMap2);
                PlayerStats.putString("resolution_after", ((LoginCallback) this.target).resolutionAfter, attrDataMap2);
                PlayerStats.putInt(attrDataMap2, "bitrate_before", ((LoginCallback) this.target).bitrateBefore);
                PlayerStats.putInt(attrDataMap2, "bitrate_after", ((LoginCallback) this.target).bitrateAfter);
                PlayerStats.putInt(attrDataMap2, "is_abr", ((LoginCallback) this.target).isAbr);
                // The whole map is logged before conversion, so the debug output lists exactly the
                // keys sent.
                Logger.debug("VideoEventOneEvent", "OneEvent:" + attrDataMap2.toString());
                JSONObject jsonData = new JSONObject(attrDataMap2);
                // lastEventTimes is updated only on the posting path. After the post, the event's
                // et replaces any earlier time for its eventType, so the next event of that type
                // measures its st against this et.
                if (this.handler != null) {
                    if (this.handler.getLooper() != null) {
                        this.handler.post(new EventRunnable(this, 4, jsonData, z));
                        ((EventLogger) this.source).lastEventTimes.remove(((LoginCallback) this.target).eventType);
                        ((EventLogger) this.source).lastEventTimes.put(((LoginCallback) this.target).eventType, Long.valueOf(((LoginCallback) this.target).et));
                        // Returning here keeps the posted event from also being handed to
                        // EventRecorder below.
                        return;
                    }
                }
                // The fallback hands the JSON straight to EventRecorder under the
                // videoplayer_oneevent name. It leaves lastEventTimes unchanged, so the next
                // interval of this type still uses the older time.
                EventRecorder.instance.addEventV2(z, jsonData, "videoplayer_oneevent");
            }
        } else if (i == 2) {
            // A null ErrorEventReporter skips the branch, so no operation is reported and no
            // stored times change.
            if ((ErrorEventReporter) this.source != null) {
                // As in branch 0, playInfo's pending error is cleared and its netType refreshed
                // before any field is read. The nt value put below therefore reflects the network
                // at reporting time.
                if (this.playInfo != null) {
                    this.playInfo.clearPendingError();
                    this.playInfo.netType = ConnectionState.getNetType(this.appContext);
                }
                // The report flag follows reportEnabled exactly as in branch 1.
                if (this.playInfo != null && this.playInfo.reportEnabled) {
                    z = true;
                }
                ErrorEventReporter reporter = (ErrorEventReporter) this.source;
                EventLog eventLog = (EventLog) this.target;
                // operaDataMap gets playInfo fields first, then the operation's values. Keys from
                // both sets are distinct, so neither overwrites the other.
                HashMap<String, Object> operaDataMap = new HashMap();
                if (this.playInfo != null) {
                    PlayerStats.putString("player_sessionid", this.playInfo.sessionId, operaDataMap);
                    // The CDN URL and IP use the same fallback rule as branch 1: null or empty
                    // primary values are replaced by their Fallback fields.
                    if (this.playInfo.cdnUrl == null || this.playInfo.cdnUrl.isEmpty()) {
                        PlayerStats.putString("cdn_url", this.playInfo.cdnUrlFallback, operaDataMap);
                    } else {
                        PlayerStats.putString("cdn_url", this.playInfo.cdnUrl, operaDataMap);
                    }
                    if (this.playInfo.cdnIp == null || this.playInfo.cdnIp.isEmpty()) {
                        PlayerStats.putString("cdn_ip", this.playInfo.cdnIpFallback, operaDataMap);
                    } else {
                        PlayerStats.putString("cdn_ip", this.playInfo.cdnIp, operaDataMap);
                    }
                    PlayerStats.putString("source_type", this.playInfo.sourceType, operaDataMap);
                    PlayerStats.putString("v", this.playInfo.videoVersion, operaDataMap);
                    PlayerStats.putString("pv", this.playInfo.playerVersion, operaDataMap);
                    PlayerStats.putString("pc", this.playInfo.playerCore, operaDataMap);
                    PlayerStats.putString("sv", this.playInfo.serviceVersion, operaDataMap);
                    PlayerStats.putString("sdk_version", this.playInfo.sdkVersion, operaDataMap);
                    PlayerStats.putString("vtype", this.playInfo.videoType, operaDataMap);
                    PlayerStats.putString("tag", this.playInfo.tag, operaDataMap);
                    PlayerStats.putString("subtag", this.playInfo.subtag, operaDataMap);
                    PlayerStats.putInt(operaDataMap, "p2p_cdn_type", this.playInfo.p2pCdnType);
                    PlayerStats.putString("codec", this.playInfo.codec, operaDataMap);
                    PlayerStats.putInt(operaDataMap, "video_codec_nameid", this.playInfo.videoCodecNameId);
                    PlayerStats.putInt(operaDataMap, "audio_codec_nameid", this.playInfo.audioCodecNameId);
                    PlayerStats.putInt(operaDataMap, "format_type", this.playInfo.formatType);
                    PlayerStats.putInt(operaDataMap, "drm_type", this.playInfo.drmType);
                    PlayerStats.putInt(operaDataMap, "mdl_speed", this.playInfo.taskInfo.mdlSpeed);
                    PlayerStats.putString("nt", this.playInfo.netType, operaDataMap);
                    // mdl_speed, reuse_socket and the MDL timing keys sit inside the playInfo
                    // block here, so they are absent when playInfo is null.
                    PlayerStats.putInt(operaDataMap, "reuse_socket", this.playInfo.reuseSocket);
                    PlayerStats.putString("mdl_version", this.playInfo.mdlVersion, operaDataMap);
                    PlayerStats.putInt(operaDataMap, "enable_mdl", this.playInfo.enableMdl);
                    // These keys use an mdl_ prefix and some different names from the other
                    // branches, for example tcpConT goes to mdl_tcp_end_t and tcpFirstPack to
                    // mdl_ttfp. Consumers must match these exact strings.
                    PlayerStats.putLong(operaDataMap, "mdl_req_t", this.playInfo.taskInfo.reqT);
                    PlayerStats.putLong(operaDataMap, "mdl_end_t", this.playInfo.taskInfo.endT);
                    PlayerStats.putLong(operaDataMap, "mdl_dns_t", this.playInfo.taskInfo.dnsT);
                    PlayerStats.putLong(operaDataMap, "mdl_tcp_start_t", this.playInfo.taskInfo.tcpStartT);
                    PlayerStats.putLong(operaDataMap, "mdl_tcp_end_t", this.playInfo.taskInfo.tcpConT);
                    PlayerStats.putLong(operaDataMap, "mdl_ttfp", this.playInfo.taskInfo.tcpFirstPack);
                    PlayerStats.putLong(operaDataMap, "mdl_httpfb", this.playInfo.taskInfo.httpFirstBody);
                    PlayerStats.putString("mdl_cur_ip", this.playInfo.taskInfo.curIp, operaDataMap);
                    PlayerStats.putLong(operaDataMap, "mdl_cur_req_pos", this.playInfo.taskInfo.reqPos);
                    PlayerStats.putLong(operaDataMap, "mdl_cur_end_pos", this.playInfo.taskInfo.endPos);
                    PlayerStats.putLong(operaDataMap, "mdl_cur_cache_pos", this.playInfo.taskInfo.cachePos);
                    PlayerStats.putInt(operaDataMap, "mdl_cache_type", this.playInfo.taskInfo.cacheType);
                    PlayerStats.putLong(operaDataMap, "mdl_reply_size", this.playInfo.taskInfo.replySize);
                    PlayerStats.putLong(operaDataMap, "mdl_down_pos", this.playInfo.taskInfo.downPos);
                    PlayerStats.putInt(operaDataMap, "mdl_error_code", this.playInfo.taskInfo.mdlEc);
                    PlayerStats.putInt(operaDataMap, "mdl_http_code", this.playInfo.taskInfo.httpCode);
                    PlayerStats.putString("mdl_ip_list", this.playInfo.taskInfo.mdlIpList, operaDataMap);
                    PlayerStats.putString("mdl_blocked_ips", this.playInfo.taskInfo.mdlBlockedIps, operaDataMap);
                    PlayerStats.putLong(operaDataMap, "a_mdl_req_t", this.playInfo.aTaskInfo.reqT);
                    PlayerStats.putLong(operaDataMap, "a_mdl_end_t", this.playInfo.aTaskInfo.endT);
                    PlayerStats.putLong(operaDataMap, "a_mdl_dns_t", this.playInfo.aTaskInfo.dnsT);
                    PlayerStats.putLong(operaDataMap, "a_mdl_tcp_start_t", this.playInfo.aTaskInfo.tcpStartT);
                    PlayerStats.putLong(operaDataMap, "a_mdl_tcp_end_t", this.playInfo.aTaskInfo.tcpConT);
                    PlayerStats.putLong(operaDataMap, "a_mdl_ttfp", this.playInfo.aTaskInfo.tcpFirstPack);
                    PlayerStats.putLong(operaDataMap, "a_mdl_httpfb", this.playInfo.aTaskInfo.httpFirstBody);
                    PlayerStats.putString("a_mdl_cur_ip", this.playInfo.aTaskInfo.curIp, operaDataMap);
                    PlayerStats.putLong(operaDataMap, "a_mdl_cur_req_pos", this.playInfo.aTaskInfo.reqPos);
                    PlayerStats.putLong(operaDataMap, "a_mdl_cur_end_pos", this.playInfo.aTaskInfo.endPos);
                    PlayerStats.putLong(operaDataMap, "a_mdl_cur_cache_pos", this.playInfo.aTaskInfo.cachePos);
                    PlayerStats.putInt(operaDataMap, "a_mdl_cache_type", this.playInfo.aTaskInfo.cacheType);
                    PlayerStats.putLong(operaDataMap, "a_mdl_reply_size", this.playInfo.aTaskInfo.replySize);
                    PlayerStats.putLong(operaDataMap, "a_mdl_down_pos", this.playInfo.aTaskInfo.downPos);
                    PlayerStats.putInt(operaDataMap, "a_mdl_error_code", this.playInfo.aTaskInfo.mdlEc);
                    PlayerStats.putInt(operaDataMap, "a_mdl_http_code", this.playInfo.aTaskInfo.httpCode);
                    PlayerStats.putString("a_mdl_ip_list", this.playInfo.aTaskInfo.mdlIpList, operaDataMap);
                    PlayerStats.putString("a_mdl_blocked_ips", this.playInfo.aTaskInfo.mdlBlockedIps, operaDataMap);
                }
                // eventLog is read without a null check, so an EventLog must always accompany this
                // constructor.
                PlayerStats.putString("opera_type", eventLog.operaType, operaDataMap);
                PlayerStats.putString("state_before", eventLog.stateBefore, operaDataMap);
                PlayerStats.putString("state_after", eventLog.stateAfter, operaDataMap);
                PlayerStats.putLong(operaDataMap, "cost_time", eventLog.costTime);
                PlayerStats.putString("end_type", eventLog.endType, operaDataMap);
                PlayerStats.putInt(operaDataMap, "index", eventLog.index);
                // last_interval is eventLog.st minus the stored time for this operaType when that
                // time is positive, otherwise -1. For example, st 12000 after a stored 10000 gives
                // 2000.
                long lastInterval = -1L;
                if (reporter.lastOperaTimes.containsKey(eventLog.operaType)) {
                    long lastTime = ((Long) reporter.lastOperaTimes.get(eventLog.operaType)).longValue();
                    if (lastTime > 0L) {
                        lastInterval = eventLog.st - lastTime;
                    }
                }
                PlayerStats.putLong(operaDataMap, "last_interval", lastInterval);
                PlayerStats.putInt(operaDataMap, "retry_count", eventLog.retryCount);
                PlayerStats.putInt(operaDataMap, "is_seek_in_buffer", eventLog.isSeekInBuffer);
                PlayerStats.putLong(operaDataMap, "video_len_after", eventLog.videoLenAfter);
                PlayerStats.putLong(operaDataMap, "audio_len_after", eventLog.audioLenAfter);
                PlayerStats.putLong(operaDataMap, "st", eventLog.st);
                PlayerStats.putLong(operaDataMap, "et", eventLog.et);
                PlayerStats.putString("resolution_before", eventLog.resolutionBefore, operaDataMap);
                PlayerStats.putString("resolution_after", eventLog.resolutionAfter, operaDataMap);
                PlayerStats.putInt(operaDataMap, "bitrate_before", eventLog.bitrateBefore);
                PlayerStats.putInt(operaDataMap, "bitrate_after", eventLog.bitrateAfter);
                // The reporter's last buffer times are sent as they stand. After a posted report
                // they are reset, so a later report shows Integer.MIN_VALUE unless something else
                // sets them first.
                PlayerStats.putLong(operaDataMap, "last_buf_start_t", reporter.lastBufStartT);
                PlayerStats.putLong(operaDataMap, "last_buf_end_t", reporter.lastBufEndT);
                JSONObject operaJson = new JSONObject(operaDataMap);
                // Unlike branches 0 and 1, only a null handler leads to direct delivery; the
                // looper is not tested. The direct path leaves lastOperaTimes and the buffer times
                // unchanged.
                if (this.handler == null) {
                    EventRecorder.instance.addEventV2(z, operaJson, "videoplayer_oneopera");
                } else {
                    // After posting with selector 5, the operation's et replaces the stored time
                    // for its operaType, and both buffer times are reset to Integer.MIN_VALUE as a
                    // long. The next report of this type therefore measures from this et and
                    // carries fresh buffer times.
                    this.handler.post(new EventRunnable(this, 5, operaJson, z));
                    ((ErrorEventReporter) this.source).lastOperaTimes.remove(((EventLog) this.target).operaType);
                    ((ErrorEventReporter) this.source).lastOperaTimes.put(((EventLog) this.target).operaType, ((EventLog) this.target).et);
                    ((ErrorEventReporter) this.source).lastBufStartT = -2147483648L;
                    ((ErrorEventReporter) this.source).lastBufEndT = -2147483648L;
                }
            }
        } else {
            // taskType 3 is the last value any constructor sets, so values outside 0 to 3 never
            // reach any report.
            if (i == 3) {
                EventSampler eventSampler = (EventSampler) this.source;
                // The EventSampler is only tested for null. All payload values come from the
                // SampleInfo, which is used without a check.
                if (eventSampler != null) {
                    SampleInfo sampleInfo = (SampleInfo) this.target;
                    HashMap<String, Object> attrDataMap3 = new HashMap();
                    // Each sampled series goes in through putList under its own key. Video and
                    // audio use parallel key sets, with the same suffix after their video_ and
                    // audio_ prefixes.
                    PlayerStats.putLong(attrDataMap3, "local_time_ms", sampleInfo.localTimeMs);
                    PlayerStats.putInt(attrDataMap3, "is_abr", sampleInfo.isAbr);
                    PlayerStats.putString("vtype", sampleInfo.vtype, attrDataMap3);
                    PlayerStats.putInt(attrDataMap3, "sample_interval", sampleInfo.sampleInterval);
                    PlayerStats.putInt(attrDataMap3, "video_sample_count", sampleInfo.videoSampleCount);
                    PlayerStats.putList(attrDataMap3, "video_sample_interval", sampleInfo.videoSampleInterval);
                    PlayerStats.putList(attrDataMap3, "video_network_speed_sampling_set", sampleInfo.videoNetworkSpeedSamplingSet);
                    PlayerStats.putList(attrDataMap3, "video_network_speed_sampling_load_types", sampleInfo.videoNetworkSpeedSamplingLoadTypes);
                    PlayerStats.putList(attrDataMap3, "video_network_speed_predict_set", sampleInfo.videoNetworkSpeedPredictSet);
                    PlayerStats.putList(attrDataMap3, "video_network_speed_predict_load_types", sampleInfo.videoNetworkSpeedPredictLoadTypes);
                    PlayerStats.putList(attrDataMap3, "video_play_bitrate_set", sampleInfo.videoPlayBitrateSet);
                    PlayerStats.putList(attrDataMap3, "video_download_bitrate_set", sampleInfo.videoDownloadBitrateSet);
                    PlayerStats.putInt(attrDataMap3, "audio_sample_count", sampleInfo.audioSampleCount);
                    PlayerStats.putList(attrDataMap3, "audio_sample_interval", sampleInfo.audioSampleInterval);
                    PlayerStats.putList(attrDataMap3, "audio_network_speed_sampling_set", sampleInfo.audioNetworkSpeedSamplingSet);
                    PlayerStats.putList(attrDataMap3, "audio_network_speed_sampling_load_types", sampleInfo.audioNetworkSpeedSamplingLoadTypes);
                    PlayerStats.putList(attrDataMap3, "audio_network_speed_predict_set", sampleInfo.audioNetworkSpeedPredictSet);
                    PlayerStats.putList(attrDataMap3, "audio_network_speed_predict_load_types", sampleInfo.audioNetworkSpeedPredictLoadTypes);
                    PlayerStats.putList(attrDataMap3, "audio_play_bitrate_set", sampleInfo.audioPlayBitrateSet);
                    PlayerStats.putList(attrDataMap3, "audio_download_bitrate_set", sampleInfo.audioDownloadBitrateSet);
                    PlayerStats.putList(attrDataMap3, "buffer_len_set", sampleInfo.bufferLenSet);
                    PlayerStats.putList(attrDataMap3, "play_speed_set", sampleInfo.playSpeedSet);
                    PlayerStats.putList(attrDataMap3, "play_pos_set", sampleInfo.playPosSet);
                    PlayerStats.putInt(attrDataMap3, "index", sampleInfo.index);
                    // Session and video ids sit in the sample itself, because this branch never
                    // reads playInfo.
                    PlayerStats.putString("player_sessionid", sampleInfo.playerSessionId, attrDataMap3);
                    PlayerStats.putString("video_id", sampleInfo.videoId, attrDataMap3);
                    PlayerStats.putList(attrDataMap3, "video_bitrate_set", sampleInfo.videoBitrateSet);
                    PlayerStats.putList(attrDataMap3, "audio_bitrate_set", sampleInfo.audioBitrateSet);
                    PlayerStats.putInt(attrDataMap3, "is_multi_dimensions", sampleInfo.isMultiDimensions);
                    // The map is converted first, and bitrate_map_table is then added directly on
                    // the JSONObject rather than through the map.
                    JSONObject jsonEvent = new JSONObject(attrDataMap3);
                    try {
                        // If this put throws, the stack trace is printed and the sample is still
                        // sent, just without bitrate_map_table.
                        jsonEvent.put("bitrate_map_table", sampleInfo.bitrateMapTable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // As in branch 0, the direct EventRecorder path is taken only when the handler
                    // has no looper. Here it is sent under the videoplayer_sample name.
                    if (this.handler == null || this.handler.getLooper() == null) {
                        EventRecorder.instance.addEventV2(true, jsonEvent, "videoplayer_sample");
                    } else {
                        // The report flag is always true for samples, whatever any playInfo says.
                        this.handler.post(new EventRunnable(this, 6, jsonEvent, true));
                    }
                }
            }
        }
    }
}
