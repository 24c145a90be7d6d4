// Stand-in for the Baidu OAuth page's JS prompt bridge (sign-in SDK internals, not rebuilt): a
// prompt() call of the page goes to the auth session's actions through TaskRunnable type 3.
package BribeDex;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.baidu.oauth.sdkbqt.auth.i;

import app.diagnostics.TaskRunnable;

public class JsBridge extends WebChromeClient {
    public final i authSession;

    public JsBridge(i authSession) {
        this.authSession = authSession;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        new TaskRunnable(this, message, result, new String[1]).run();
        return true;
    }
}
