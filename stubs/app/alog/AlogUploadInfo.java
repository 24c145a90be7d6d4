// Stand-in for the ALog SDK's upload request (closed log SDK internals): the log folder, the
// upload key, the archive name and the log files to send.
package app.alog;

import java.util.List;

public final class AlogUploadInfo {
    public String logPath;
    public String uploadKey;
    public String fileName;
    public List files;
}
