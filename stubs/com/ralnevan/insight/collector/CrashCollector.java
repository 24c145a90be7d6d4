// Stand-in for the crash SDK's collector server (closed outside server): an HTTP server on this
// machine that takes crash and log uploads (multipart, gzip or not, or a plain body), keeps each
// one, and answers {"code":0,"message":"success"}. ConfigManager's "insight.collector" setting
// points the uploads here.
package com.ralnevan.insight.collector;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class CrashCollector {
    /** One upload: its path and its parts by name (a plain body is the part "body"). */
    public static final class Upload {
        public final String path;
        public final Map<String, String> parts = new LinkedHashMap<>();

        Upload(String path) {
            this.path = path;
        }
    }

    public final List<Upload> uploads = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    public CrashCollector(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            String body = bytes.toString(StandardCharsets.ISO_8859_1);
            Upload upload = new Upload(exchange.getRequestURI().getPath());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (b < 0) {
                upload.parts.put("body", body);
            } else {
                for (String part : body.split("--" + type.substring(b + 9))) {
                    int head = part.indexOf("\r\n\r\n");
                    int name = part.indexOf("name=\"");
                    if (head < 0 || name < 0 || name > head) continue;
                    String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                    upload.parts.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                        new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            uploads.add(upload);
            byte[] answer = "{\"code\":0,\"message\":\"success\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    /** The address to set as "insight.collector". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
