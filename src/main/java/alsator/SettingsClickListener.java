/*
 * Click handler bound to an activity, with the action chosen by an int: 0 reloads the content held
 * in the activity's O00ooťO00ooӂť field, and any other value opens the system settings screen in a
 * new task.
 */
package alsator;

import android.content.Intent;
import android.view.View;

import com.baidu.oauth.sdkbqt.view.WebViewActivity;
import com.baidu.oauth.sdkbqt.view.a_2;

public final class SettingsClickListener implements View.OnClickListener {

    public final a_2 activity;
    public int name2;

    public SettingsClickListener(a_2 activity, int name2) {
        this.name2 = name2;
        this.activity = activity;
    }

    /**
     * This WebViewActivity-only constructor always selects mode 0, the reload action.
     */
    public SettingsClickListener(WebViewActivity webViewActivity) {
        this(webViewActivity, 0);
    }

    @Override
    public final void onClick(View view) {
        a_2 activity = this.activity;
        int i = this.name2;
        switch (i) {
            case 0:
                activity.O00ooťO00ooӂť.reload();
                break;

            default:
                // 打开系统设置页面
                activity.startActivity(new Intent("android.settings.SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED));
                break;
        }
    }
}
