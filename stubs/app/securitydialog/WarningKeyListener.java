// Stand-in for an Alipay SDK internal (closed SDK): the certificate warning cannot be left with
// the back key, only with its button.
package app.securitydialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class WarningKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
