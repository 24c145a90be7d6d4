// Stand-in for the closed PAI SDK's public target-ad API: the views that show an ad.
package com.bytedance.sdk.pai.model.ad;

import android.view.View;
import android.widget.ImageView;
import java.util.List;

public class PAIAdView {
    public List<ImageView> imageViews;
    public View videoView;
    public View coverImageView;
}
