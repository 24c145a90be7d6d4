// Stand-in for the crash SDK's multipart body writer (closed SDK internals): form fields and
// files go into the plain or gzip stream that a subclass sets; execute() closes the body.
package com.ralnevan.insight.upload;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public abstract class RequestBody {
    public final String boundary = "AaB03x" + Long.toHexString(System.nanoTime());
    public final boolean gzip;
    public GzipStream gzipStream;
    public PlainStream statClass;

    protected RequestBody(boolean gzip) {
        this.gzip = gzip;
    }

    private OutputStream out() {
        return gzipStream != null ? gzipStream : statClass;
    }

    private void write(String text) throws IOException {
        out().write(text.getBytes(StandardCharsets.UTF_8));
    }

    public void addField(String name, String value) throws IOException {
        write("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name
            + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + value + "\r\n");
    }

    public void addFile(String name, File file) throws IOException {
        write("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\""
            + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
        out().write(Files.readAllBytes(file.toPath()));
        write("\r\n");
    }

    /** Closes the body; a subclass posts it after this. */
    public String execute() throws IOException {
        write("--" + boundary + "--\r\n");
        if (gzipStream != null) {
            gzipStream.realFinish();
        }
        out().flush();
        return null;
    }
}
