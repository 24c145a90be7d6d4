// Stand-in for the closed PAI SDK's bid-ad model: the advertised app's details and the views that
// show the ad (kind 13 of the merged CrashPreloadTask: imageViews, primary = video, tertiary = cover).
package adapi;

import app.crash.preload.CrashPreloadTask;
import com.bytedance.sdk.pai.idl.model.AppInfo;
import org.json.JSONException;

public interface AdModel {
    AppInfo getAppInfo();

    CrashPreloadTask createMaterial() throws JSONException;
}
