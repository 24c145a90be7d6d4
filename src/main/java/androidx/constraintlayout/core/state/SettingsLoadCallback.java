/*
 * A settings-load callback: built with which 0, it hands each loaded JSON object to
 * FeatureConfig.update; built with any other value, onLoaded does nothing.
 */
package androidx.constraintlayout.core.state;

import com.bytedance.sdk.djx.setting.SettingsManager;
import com.bytedance.sdk.pai.proguard.config.FeatureConfig;

import org.json.JSONObject;

/** Merged lambdas of the PAI settings: case 0 applies reloaded settings to the feature config. */
public final class SettingsLoadCallback implements SettingsManager.LoadCallback {
    private final int which;

    public SettingsLoadCallback(int which) {
        this.which = which;
    }

    @Override
    public void onLoaded(JSONObject settings) {
        // A null settings object is skipped rather than passed on.
        if (which == 0 && settings != null) {
            FeatureConfig.update(settings);
        }
    }
}
