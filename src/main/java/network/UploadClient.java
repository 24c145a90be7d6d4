package network;

import com.ralnevan.insight.upload.Response2;

import java.io.IOException;
import java.util.Map;

/** Posts an upload body; the answer holds the status code, and the response bytes in data. */
public interface UploadClient {
    Response2 post(String url, Map<String, String> headers, byte[] body) throws IOException;
}
