// Stand-in for the Baidu OAuth page's callback (sign-in SDK internals): the page activity and the
// sign-in request it answers.
package app.oauth;

import com.baidu.oauth.sdkbqt.view.WebViewActivity;

public final class OauthWebCallback {
    public WebViewActivity activity;
    public String redirectUri;
    public String authUrl;
    public String scope;
}
