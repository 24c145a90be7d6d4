// Stand-in for the crash SDK's HTTP upload client (closed SDK internals): a plain POST through
// HttpURLConnection; the answer is the status code and the response bytes.
package com.ralnevan.insight.upload;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import network.UploadClient;

public final class LoginCallback implements UploadClient {
    @Override
    public Response2 post(String url, Map<String, String> headers, byte[] body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            conn.setRequestProperty(h.getKey(), h.getValue());
        }
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body);
        }
        Response2 response = new Response2(conn.getResponseCode());
        InputStream in = response.code < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream s = in) {
                s.transferTo(bytes);
            }
        }
        response.data = bytes.toByteArray();
        conn.disconnect();
        return response;
    }
}
