// Stand-in for the closed PAI SDK's public target-ad API: clicks and shows of an ad.
package com.bytedance.sdk.pai.model.ad;

import android.view.View;

public interface AdInteractionListener {
    void onAdClicked(View view);

    void onAdShow();
}
