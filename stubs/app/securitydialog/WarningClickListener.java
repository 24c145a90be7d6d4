// Stand-in for an Alipay SDK internal (closed SDK): the button of the certificate warning; it
// cancels the page load whose certificate failed (the SslErrorHandler of the task).
package app.securitydialog;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import app.task2.SdkTaskRunnable;

public final class WarningClickListener implements DialogInterface.OnClickListener {
    private final SdkTaskRunnable task;

    public WarningClickListener(SdkTaskRunnable task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((SslErrorHandler) task.secondArg).cancel();
        dialog.dismiss();
    }
}
