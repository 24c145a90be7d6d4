// Stand-in for an Alipay SDK internal (closed SDK): hears that the pages' zip is downloaded; owner
// is the update task that started it.
package app.downloadcallback;

public class DownloadCallback {
    public final Object owner;
    public boolean downloaded;

    public DownloadCallback(Object owner) {
        this.owner = owner;
    }

    public void onDownloaded() {
        downloaded = true;
    }
}
