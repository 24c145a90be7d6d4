package playerevents;

import com.bytedance.sdk.djx.net.k3.OkHttpClient;

import java.io.File;

/**
 * Stand-in for the short-drama SDK's init listener (closed SDK): the host hands it to
 * DJXVodManager.init with its settings.
 */
public interface EventDispatcher {
    boolean isDebug();

    int getAppId();

    OkHttpClient getOkhttpClient();

    File getVideoCache();

    File getVideoDownloadCache();
}
