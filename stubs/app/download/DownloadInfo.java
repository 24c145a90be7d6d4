// Stand-in for an Alipay SDK internal (closed SDK): where the local pay pages are downloaded from.
package app.download;

public final class DownloadInfo {
    public final String url;

    public DownloadInfo(String url) {
        this.url = url;
    }
}
