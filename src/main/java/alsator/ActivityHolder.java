/*
 * Immutable holder that keeps a WebViewActivity reference, stored through its a_2 supertype, in
 * one final field.
 */
package alsator;

import com.baidu.oauth.sdkbqt.view.WebViewActivity;
import com.baidu.oauth.sdkbqt.view.a_2;

/**
 * 持有 WebViewActivity 实例。
 */
public final class ActivityHolder {

    public final a_2 activity;

    // 构造函数：接收传入的 WebViewActivity 实例
    public ActivityHolder(WebViewActivity activity) {
        this.activity = activity;
    }
}
