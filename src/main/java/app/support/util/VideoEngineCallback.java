/*
 * Forwards fetch, DNS, fetcher, sub-info and value-query callbacks to a PlayerSession that it
 * holds only through a weak reference. Nearly every method first resolves that reference and, once
 * the session is gone, does nothing or returns 0, an empty string or null. Fetch and DNS outcomes
 * update session fields such as isFetching and fetchInfo, feed the session's StatsReporter, and
 * send failures to handleError. The getters answer numeric keys from session fields, a shared
 * loader holder guarded by its ReentrantLock, or Build properties. The listenerType chosen at
 * construction decides which branch onFetcherCancelled and onFetcherError take.
 */
package app.support.util;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.pangrowth.video.proguard.m.a_2;
import com.bytedance.vcloud.abrmodule.IABRInfoListener;
import com.bytedance.vcloud.abrmodule.IDeviceInfo;
import com.bytedance.vcloud.abrmodule.IInitParams;
import com.ss.mediakit.medialoader.AVMDLDataLoader;

import app.diagnostics.DeviceInfo;
import app.diagnostics.Logger;
import app.dns.DnsConfig;
import app.p2p.AdapterRegistry;
import app.p2p.P2pStrategyHolder;
import app.p2p.P2pStrategyManager;
import app.report.PlatformInfo;
import app.stats.StatsReporter;
import app.transfer.FetchInfo;
import app.transfer.MediaOptions;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

/**
 * One object implements every listener and parameter interface here, so a single instance answers
 * both event callbacks and value queries for the same session.
 */
public final class VideoEngineCallback implements IABRInfoListener, app.playercallbacks.Listener, IDeviceInfo, app.fetchercallbacks.Listener, IInitParams {
    /**
     * Fixed at construction; only onFetcherCancelled (7 versus anything else) and onFetcherError
     * (3 versus anything else) branch on it.
     */
    public final int listenerType;
    /**
     * Held weakly so this callback does not keep the session reachable; every reader must cope
     * with get() returning null.
     */
    public final WeakReference sessionRef;
    /**
     * Every type value, whether listed or not, reaches the same assignment, so the weak reference
     * is set for any type.
     */
    public VideoEngineCallback(PlayerSession integer, int type) {

        this.listenerType = type;

        switch (type) {
            case 15:
            case 14:
            case 13:
            case 12:
            case 11:
            case 10:
            case 9:
            case 8:
            case 7:
            case 6:
            case 5:
            case 4:
            case 3:
            case 2:
            case 1:
            default:
                this.sessionRef = new WeakReference<>(integer);
        }
    }

    @Override
    public final void onVideoStatusException(int code, String message) {
        PlayerSession session = (PlayerSession) this.sessionRef.get();

        if (session == null)
            return;

        Logger.info("TTVideoEngine", String.format("video status exception:%d", Integer.valueOf(code)));
        // The fetching flag is cleared before any reporting, so the session no longer treats a
        // fetch as in progress after a status exception.
        session.isFetching = false;

        StatsReporter statsReporter = session.statsReporter;

        if (statsReporter != null)
            statsReporter.onVideoStatus(code, message);

        // With the DNS helper enabled, the helper gets status 410 plus the exception code and the
        // player listener is not called; otherwise the listener gets the code only, without the
        // message.
        if (session.dnsHelper.isDnsEnabled())
            session.dnsHelper.notifyStatus(410, null, null, code, 0);
        else {
            PlayerListener playerListener = session.playerListener;

            if (playerListener != null) {
                playerListener.onVideoStatusException(code);
            }

        }

    }

    @Override
    public final void onFetchInfoResult(FetchInfo fetchInfo, DnsConfig error) {

        PlayerSession playerSession = (PlayerSession) this.sessionRef.get();

        if (playerSession == null)
            return;
        boolean bool = false;
        playerSession.isFetching = false;

        // A null fetchInfo with no error also counts as a failure: an error with code -9997 and
        // message "fetch info empty" is created so the failure path always has an object to log
        // and report.
        if (fetchInfo == null || error != null) {
            if (error == null)
                error = new DnsConfig("", -9997, 0, "fetch info empty");

            Logger.info("TTVideoEngine", String.format("fetch info failed:%s", error.toString()));

            HashMap hashMap = error.extraInfo;

            // A log_id carried in the error's extra info reaches the stats reporter before the
            // error itself is reported.
            if (hashMap.containsKey("log_id"))
                playerSession.statsReporter.setLogId((String)hashMap.get("log_id"));

            playerSession.statsReporter.onFetchInfoError(error);
            // Reporting happens before handleError, and the early return means a failed fetch
            // never replaces the stored fetchInfo.
            playerSession.handleError(error);
            return;
        }

        // The result is stored first, then reported as a success, then applied, so the session
        // field is already set when applyFetchInfo runs.
        playerSession.fetchInfo = fetchInfo;
        Logger.debug("TTVideoEngine", "fetch info success");
        playerSession.statsReporter.onFetchInfoSuccess(fetchInfo, null);

        MediaOptions mediaOptions = fetchInfo.mediaOptions;

        // The high-quality flag becomes true only when media options exist and flag 205 is set on
        // them; missing options leave it false.
        if (mediaOptions != null && mediaOptions.getFlag(205))
            bool = true;

        playerSession.isHighQualityEnabled = bool;

        playerSession.applyFetchInfo(fetchInfo);
    }

    /**
     * Integer queries by key; a collected session and any unlisted key give 0, and several keys
     * return a fixed 0 or -1 without reading the session.
     */
    public final int getIntValue(int key) {
        PlayerSession session = (PlayerSession) this.sessionRef.get();

        if (session == null)
            return 0;

        switch (key) {
            case 30:
                return 0;

            case 74: {
                boolean p2pEnabled = PlayerSession.P2P_ENABLED;
                return -1;
            }

            case 69:
            case 64:
            case 63:
            case 61:
                return -1;

            case 67:
                // A positive lastErrorCode wins; otherwise the error reporter supplies the code,
                // and -1 means there is no reporter. For example lastErrorCode 0 with a reporter
                // returning 5 yields 5.
                return session.lastErrorCode > 0 ? session.lastErrorCode : session.errorReporter != null ? ((ErrorEventReporter)session.errorReporter).getErrorCode() : -1;

            case 48: {
                // Disallows P2P once the leave wait time exceeds the configured maximum
                P2pStrategyManager strategyManager = P2pStrategyHolder.instance;
                long leaveWaitTime = session.statsReporter.getLeaveWaitTime();

                // Locking the shared strategy manager keeps the check of state and flags and the
                // write of disallowTime together. The time is recorded only when state is nonzero,
                // flags[2] is set, the maximum is positive and the wait exceeds it: a maximum of
                // 3000 with a wait of 4000 records it, a maximum of 0 never does. The query still
                // returns 0.
                synchronized (strategyManager) {
                    if (strategyManager.state != 0 && strategyManager.flags[2] != 0) {
                        Logger.verbose("P2PStragetyManager", String.format("leave wait time:%d ", Long.valueOf(leaveWaitTime)));

                        int maxLeaveWaitTime = strategyManager.maxLeaveWaitTime;

                        if (maxLeaveWaitTime > 0 && leaveWaitTime > maxLeaveWaitTime) {
                            Logger.verbose("P2PStragetyManager", String.format("leave wait time:%d allow max:%d, play after this not allow p2p!", Long.valueOf(leaveWaitTime), Integer.valueOf(strategyManager.maxLeaveWaitTime)));
                            strategyManager.disallowTime = System.currentTimeMillis();
                        }
                    }
                }

                return 0;
            }

            case 49:
            case 44:
            case 43:
            case 42:
                // These keys give 0 without an error reporter and -1 with one.
                if (session.errorReporter == null)
                    return 0;

                return  -1;

            case 36:
                return session.bandwidth;

            case 35:
                return session.timeoutMs;

            case 34:
                return session.errorCount;

            case 27:
                // The reverse of the keys above: 0 when an error reporter exists, -1 when it does
                // not.
                if (session.errorReporter != null)
                    return 0;

                return -1;

            case 26:
                // The codec level is narrowed to int by the cast.
                return (int) DeviceInfo.getCodecLevel(session.mediaInfo);

            case 25:
                if (session.errorReporter == null)
                    return 0;

                // Any negative index is rewritten to -1 on the session itself before being
                // returned, so -5 becomes -1 for later reads as well; the audio index below
                // follows the same rule.
                if (session.mSubTrackIndex < 0)
                    session.mSubTrackIndex = -1;

                return session.mSubTrackIndex;

            case 24:
                if (session.errorReporter == null)
                    return 0;

                if (session.mAudioTrackIndex < 0)
                    session.mAudioTrackIndex = -1;

                return session.mAudioTrackIndex;

            case 23:
                return session.bufferSize;

            case 22:
                return session.preloadSize;

            case 21:
                return session.cacheSize;

            default:
                return 0;
        }
    }

    /**
     * Without a session or an error reporter every key gives 0; with one, the first group of keys
     * gives -1, the second 0, and keys 40 and 41 read the download speed and AV gap.
     */
    public final long getLongValue(int key) {
        PlayerSession playerSession = (PlayerSession) this.sessionRef.get();

        if (playerSession == null)
            return 0L;

        if (playerSession.errorReporter == null)
            return 0L;

        switch (key) {

            default:
                return 0L;

            case 73:
            case 72:
            case 71:
            case 70:
            case 68:
            case 66:
            case 58:
            case 57:
            case 56:
            case 54:
            case 45:
            case 39:
            case 38:
            case 19:
            case 18:
            case 17:
            case 16:
                return -1L;

            case 53:
            case 52:
            case 51:
            case 15:
            case 14:
            case 13:
            case 12:
            case 11:
            case 10:
            case 7:
                return 0L;

            case 40:
                return playerSession.downloadSpeed;

            case 41:
                return playerSession.avGap;
        }


    }
    public final String getStringValue(int key) {
        PlayerSession playerSession = (PlayerSession) this.sessionRef.get();

        if (playerSession == null)
            return "";

        switch (key) {
            case 0:
                // codecType 0 maps to "h264" and 1 to "bytevc1"; negative or other values, or no
                // error reporter, give an empty string.
                return (playerSession.errorReporter == null) ? "" : ((playerSession.codecType < 0) ? "" : ((playerSession.codecType == 0) ? "h264" : ((playerSession.codecType == 1) ? "bytevc1" : "")));

            case 65:
            case 55:
            case 33:
            case 2:
                // Empty without an error reporter but null with one, so callers of these keys must
                // accept null.
                if (playerSession.errorReporter == null)
                    return "";
                return null;

            default:
                return "";

            case 46:
                return (playerSession.statsReporter != null) ? playerSession.statsReporter.getExtraInfo() : "";

            case 37: {
                // The holder is reached through a static instance, so its lock guards the data
                // loader and the cached value for all sessions that query it.
                LoaderHolder loaderHolder = EngineHolder.instance;
                String value = null;
                ReentrantLock lock = loaderHolder.lock;
                lock.lock();

                try {
                    // The loader's value is fetched once and cached on the holder
                    if (loaderHolder.cachedInfo == null) {
                        AVMDLDataLoader loader = loaderHolder.dataLoader;

                        // With no loader nothing is cached, so a later call tries again once a
                        // loader is present.
                        if (loader != null)
                            loaderHolder.cachedInfo = loader.getStringValue(11);
                    }

                    value = loaderHolder.cachedInfo;
                } catch (Exception exception) {
                    // An exception is logged and the method returns whatever value held, which
                    // stays null if the failure came before the assignment.
                    Logger.logException(exception);
                } finally {
                    // Unlocking in finally keeps the shared lock from staying held after an
                    // exception.
                    lock.unlock();
                }

                return value;
            }

            case 32:
                try {
                    // Any exception from reading the build property is logged and turned into an
                    // empty string; the BOARD key below does the same.
                    return Build.HARDWARE;
                } catch (Exception exception) {
                    Logger.logException(exception);

                    return "";
                }

            case 31:
                try {
                    return Build.BOARD;
                } catch (Exception exception) {
                    Logger.logException(exception);

                    return "";
                }

            case 20:
                if (playerSession.loaderRef != null) {
                    synchronized (AdapterRegistry.lock) {
                        return "";
                    }
                }

                return "";

            case 4:
                // "user" when the session has a token store, otherwise "own".
                return (playerSession.tokenStore != null) ? "user" : "own";

            case 3:
                // Returned as stored, so it can be null if the session never set it.
                return playerSession.playerKey;

            case 5:
                // Like the keys above, null rather than an empty string once an error reporter
                // exists.
                if (playerSession.errorReporter == null)
                    return "";
                return null;
        }
    }

    /**
     * Returns a proxy URL from the shared data loader for the session's dataLoaderUrl, or null
     * when the session is gone, dataLoaderEnabled is 0, the URL is empty, no loader exists, or the
     * loader call throws.
     */
    public final String getDataLoaderValue() {
        PlayerSession executorService = (PlayerSession) this.sessionRef.get();

        if (executorService == null || executorService.dataLoaderEnabled == 0)  {
            Logger.info("TTVideoEngine", "videoEngine is:" + executorService + ", dataloader enable:" + (executorService == null ? "null" : String.valueOf(executorService.dataLoaderEnabled)));
            return null;
        }

        LoaderHolder loaderHolder = EngineHolder.instance;

        String str = executorService.dataLoaderUrl;
        String value = null;

        if (!TextUtils.isEmpty(str)) {
            // The same holder lock used for the cached loader value serialises this proxy lookup.
            ReentrantLock lock = loaderHolder.lock;
            lock.lock();

            try {
                AVMDLDataLoader loader = loaderHolder.dataLoader;

                if (loader != null)
                    value = loader.getProxyUrl(str);
            } catch (Exception exception) {
                Logger.logException(exception);
            } finally {
                lock.unlock();
            }
        }

        return value;
    }

    /**
     * Success needs a non-null URL and no error; the URL is stored only when an error reporter
     * exists, and reporting starts only if the stored URL is non-empty and subOptionCount is
     * positive, otherwise the state is just logged.
     */
    public final void onSubInfoResult(DnsConfig error, String url) {
        PlayerSession inter = (PlayerSession) this.sessionRef.get();

        if (inter == null)
            return;

        Logger.info("TTVideoEngine", "mSubInfoListener is null");

        if (url != null && error == null) {
            if (inter.errorReporter != null) {
                inter.subUrl = url;

                if (!TextUtils.isEmpty(inter.subUrl) && inter.subOptionCount > 0) {
                    ((ErrorEventReporter) inter.errorReporter).startReport();
                    Logger.verbose("TTVideoEngine", "sub option: " + inter.subOption + " url:" + inter.subUrl);

                } else {
                    Logger.verbose("TTVideoEngine", "sub thread: " + inter.subOption + " url:" + inter.subUrl);
                }

            }

        } else {
            Logger.info("TTVideoEngine", String.format("sub fetch info failed:%s", String.valueOf(error)));

            // When the error carries a log_id, the full error text is logged as well.
            if (error != null && error.extraInfo.containsKey("log_id"))
                Logger.info("TTVideoEngine", error.toString());

        }

    }
    /**
     * A new map is built on each call. platformType 0, 1 and any unlisted type send the platform
     * code as pc with different pv values, while type 2 sends pc "0".
     */
    public final HashMap getReportParams() {
        PlayerSession playerSession = (PlayerSession) this.sessionRef.get();

        if (playerSession == null)
            return null;

        HashMap<Object, Object> hashMap = new HashMap<>();

        String str = PlatformInfo.getPlatformCode();

        switch (playerSession.platformType) {
            case 0:
            case 1:
                hashMap.put("sv", "5.6");
                hashMap.put("pv", "3.0");
                hashMap.put("pc", str);
                hashMap.put("sdk_version", "1.10.21.6-tob");
                break;


            case 2:
                hashMap.put("sv", "5.6");
                hashMap.put("pv", "1.0");
                hashMap.put("pc", "0");
                hashMap.put("sdk_version", "1.10.21.6-tob");
                break;


            default:
                hashMap.put("sv", "5.6");
                hashMap.put("pv", "4.0");
                hashMap.put("pc", str);
                hashMap.put("sdk_version", "1.10.21.6-tob");
                break;
        }


        // The FFmpeg version is read by reflection; any Throwable from the lookup or the call is
        // logged and the map is returned without the ffv entry.
        try {
            Class<a_2> class_ffmpegvideo = a_2.class;
            Method method = class_ffmpegvideo.getMethod("getFFmpegVersion", new Class[0]);
            // Invoking with a null receiver works only because getFFmpegVersion is looked up as a
            // static method.
            String str1 = (String)method.invoke(null, new Object[0]);
            hashMap.put("ffv", str1);

        } catch (Throwable throwable) {
            Logger.warn("TTVideoEngine", "get ffmpeg version error: " + throwable.toString());
        }


        return hashMap;
    }


    /**
     * Returns null without a session or an error reporter; otherwise a new map of fixed values in
     * which download_speed and avGap are -1 and every other entry is 0.
     */
    public final HashMap getDefaultStats() {
        PlayerSession playerSession = (PlayerSession) this.sessionRef.get();

        if (playerSession == null)
            return null;

        if (playerSession.errorReporter == null)
            return null;

        HashMap<Object, Object> hashMap = new HashMap<>();

        hashMap.put("vds", Long.valueOf(0L));
        hashMap.put("vps", Long.valueOf(0L));
        hashMap.put("download_speed", Long.valueOf(-1L));
        hashMap.put("vlen", Long.valueOf(0L));
        hashMap.put("alen", Long.valueOf(0L));
        hashMap.put("vDecLen", Long.valueOf(0L));
        hashMap.put("aDecLen", Long.valueOf(0L));
        hashMap.put("vBaseLen", Long.valueOf(0L));
        hashMap.put("aBaseLen", Long.valueOf(0L));
        hashMap.put("avGap", Long.valueOf(-1L));
        hashMap.put("single_vds", Long.valueOf(0L));
        return hashMap;
    }
    @Override
    public final void onFetcherCancelled(String reason) {
        PlayerSession executorService;

        Reference reference = this.sessionRef;

        // Type 7 logs and forwards the reason to the stats reporter if the session is still alive;
        // any other type only logs.
        switch (this.listenerType) {
            case 7:
                Logger.debug("TTVideoEngine", "fetcher cancelled");

                executorService = (PlayerSession) reference.get();

                if (executorService == null) return;

                executorService.statsReporter.onFetcherCancelled(reason);
                break;

            default:
                Logger.debug("TTVideoEngine", "sub fetcher cancelled");

                executorService = (PlayerSession) reference.get();
                break;
        }


    }

    @Override
    public final void onFetcherError(DnsConfig error) {
        PlayerSession playerSession;
        Reference reference = this.sessionRef;


        // A null error is ignored in both branches.
        switch (this.listenerType) {
            case 3:
                if (error != null) {
                    Logger.info("TTVideoEngine", String.format("fetcher should retry, error:%s", error.toString()));
                    playerSession = (PlayerSession) reference.get();

                    if (playerSession != null) {
                        // For type 3 a retry is reported only while the retry count at
                        // currentRetryIndex is 0, and the fetcher error is reported either way;
                        // other types report a retry with delay 0.
                        if (((Integer) playerSession.retryCounts.get(playerSession.currentRetryIndex)).intValue() == 0) {
                            playerSession.statsReporter.onRetry(error);
                        }
                        playerSession.statsReporter.onFetcherError(error);
                    }
                }
                return;

            default:
                if (error != null) {
                    Logger.info("TTVideoEngine", String.format("fetcher should retry, error:%s", error.toString()));
                    playerSession = (PlayerSession) reference.get();

                    if (playerSession != null)
                        playerSession.statsReporter.onRetryWithDelay(0, error);
                }
                return;
        }
    }

    @Override
    public final void onDnsResult(JSONObject result, DnsConfig error) {
        PlayerSession playerSession = (PlayerSession) this.sessionRef.get();

        if (playerSession == null)
            return;

        // A stopped session ignores late DNS results, so nothing is reported or handled after a
        // stop.
        if (playerSession.isStopped) {
            Logger.warn("TTVideoEngine", "MyDNSCompletionListener should stop");
            return;
        }

        if (error != null) {
            Logger.info("TTVideoEngine", String.format("dns failed:%s", error.toString()));

            // Failure stats are recorded only while the retry count at currentRetryIndex is 0, but
            // handleError runs on every failure.
            if (((Integer) playerSession.retryCounts.get(playerSession.currentRetryIndex)).intValue() == 0)
                playerSession.statsReporter.onDnsFailed(error);

            playerSession.handleError(error);
            return;
        }

        String str = null;
        boolean bool = false;

        if (result != null) {
            // optString gives an empty string for a missing ip, which leads to the empty-result
            // path below; a missing time reads as 0.
            str = result.optString("ip");
            long l = result.optLong("time");

            if (playerSession.statsReporter != null)
                playerSession.statsReporter.onDnsTime(l);

        }

        if(!TextUtils.isEmpty(str)) {
            // With an IP, the DNS helper receives it through notifyResult with status 300 when
            // shouldUseDns agrees; otherwise the session connects to the IP directly.
            if (playerSession.dnsHelper.shouldUseDns(bool)) {
                playerSession.dnsHelper.notifyResult(300, str, null, 0, 0);
            } else {
                playerSession.useDirectIp(str);
            }
            return;
        }

        // A null result or an empty ip becomes an error with code -9997 and goes to handleError,
        // without the onDnsFailed stats used for real failures.
        DnsConfig emptyResultError = new DnsConfig("", -9997, 0, "DNS result empty");

        playerSession.handleError(emptyResultError);
        Logger.info("TTVideoEngine", "dns parse empty");
    }

    @Override
    public final void onCancelled() {
        // Only logs; session state is left as it was.
        Logger.debug("TTVideoEngine", "dns cancelled");
    }



}
