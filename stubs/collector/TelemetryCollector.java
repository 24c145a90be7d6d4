package collector;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the video SDK's report collector: an HTTP server on this machine that keeps each
 * posted report (its event name and JSON body). Start it and point the `vod.telemetry.url`
 * setting at url().
 */
public final class TelemetryCollector {
    public static final class Report {
        public final String event;
        public final String body;

        Report(String event, String body) {
            this.event = event;
            this.body = body;
        }
    }

    private final HttpServer server;
    public final List<Report> reports = new CopyOnWriteArrayList<>();

    public TelemetryCollector() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/videoplayer", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String event = query != null && query.startsWith("event=") ? query.substring(6) : "";
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            int code = "POST".equals(exchange.getRequestMethod()) && body.length > 0 ? 200 : 400;
            if (code == 200) {
                reports.add(new Report(event, new String(body, StandardCharsets.UTF_8)));
            }
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/videoplayer";
    }

    public void stop() {
        server.stop(0);
    }
}
