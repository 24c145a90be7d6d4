package callbacks;

import com.bytedance.sdk.pangrowth.video.proguard.util.PangrowthLog;

/** Stand-in for the short-drama SDK's licence callback (closed SDK): logs the answer. */
public class LicenseCallback {
    public volatile boolean licensed;

    public void onSuccess() {
        licensed = true;
        PangrowthLog.log("DJXVodManager", "licence ok");
    }

    public void onFailed(int code, String message) {
        licensed = false;
        PangrowthLog.log("DJXVodManager", "licence failed " + code + ": " + message);
    }
}
