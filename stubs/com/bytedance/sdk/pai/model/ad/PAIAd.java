// Stand-in for the closed PAI SDK's public target-ad API: an ad as the host app sees it.
package com.bytedance.sdk.pai.model.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;

public interface PAIAd {
    PAIAdView getAdView();

    String getAppName();

    String getButtonText();

    PAIComplianceInfo getComplianceInfo();

    int getCreativeType();

    String getDescription();

    String getIcon();

    int getImageMode();

    int getInteractionType();

    String getPhoneNum();

    int getPrice();

    String getRequestId();

    String getSource();

    String getTitle();

    void registerViewForInteraction(ViewGroup adContainer, List<View> clickableViews, AdInteractionListener callback);

    void setActivityForDownloadApp(Activity activity);

    void setAutoPlay(boolean autoPlay);

    void setDownloadListener(PAIAppDownloadListener listener);

    void setMute(boolean isMuted);

    void setVideoAdListener(PAIVideoAdListener listener);
}
