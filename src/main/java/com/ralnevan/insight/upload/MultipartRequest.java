/*
 * Builds a multipart/form-data body in a byte buffer and posts it to one URL. The constructor
 * copies the caller's headers, adds Content-Type with the boundary from RequestBody, and wraps the
 * buffer in a gzip or a plain stream according to the flag. execute() runs the superclass step,
 * sends the buffered bytes through the shared upload client and returns the response text.
 */
package com.ralnevan.insight.upload;

import com.ralnevan.insight.LoginManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

import network.UploadClient;
import util.AdLogger;

public final class MultipartRequest extends RequestBody {

    public final ByteArrayOutputStream buffer;
    public final HashMap headers;
    public final String url;

    public MultipartRequest(String str, HashMap hashMap, boolean z) throws IOException {
        super(z);
        this.buffer = new ByteArrayOutputStream(8192);
        HashMap hashMap2 = new HashMap();
        this.headers = hashMap2;
        this.url = str;
        // The entries are copied into a new map, so later changes to the caller's map do not reach
        // this request; null or empty maps are skipped.
        if (hashMap != null && !hashMap.isEmpty()) {
            hashMap2.putAll(hashMap);
        }
        // Set after the copy, so it replaces any Content-Type the caller supplied.
        hashMap2.put("Content-Type", "multipart/form-data; boundary=" + this.boundary);
        if (z) {
            this.gzipStream = new GzipStream(this.buffer);
            hashMap2.put("Content-Encoding", "gzip");
            return;
        }
        this.statClass = new PlainStream(this.buffer);
    }

    @Override
    public final String execute() throws IOException {
        String result;
        ByteArrayOutputStream byteArrayOutputStream = this.buffer;
        // The superclass step runs before toByteArray(), so whatever it writes is part of the
        // posted body.
        super.execute();
        try {
            // The shared upload client is created on first use.
            if (LoginManager.uploadClient == null) {
                LoginManager.uploadClient = new LoginCallback();
            }
            UploadClient client = LoginManager.uploadClient;
            String str = this.url;
            HashMap<String, String> hashMap = this.headers;
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            byte[] responseBytes = (byte[]) client.post(str, hashMap, byteArray).data;
            // Decoded with the platform default charset.
            result = new String(responseBytes);
        } catch (Throwable unused) {
            AdLogger.safeClose(byteArrayOutputStream);
            return "error";
        }
        AdLogger.safeClose(byteArrayOutputStream);
        return result;
    }
}
