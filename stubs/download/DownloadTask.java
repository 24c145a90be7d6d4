package download;

/** Stand-in for the video engine downloader's task (TTVideoEngine, closed): what to fetch, and where. */
public class DownloadTask {
    public final String url;
    public final String filePath;

    public DownloadTask(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }
}
