// Stand-in for the Coze speech server behind the ai_common bot SDK: a WebSocket server on this
// machine that speaks the SDK's event protocol. Text to speech answers with PCM tones made from
// the text; speech recognition answers with a description of the audio it received.
package com.alralin.sdk.ai_common.server;

import android.util.Base64;

import com.alralin.sdk.ai_common.utils.CryptoUtils;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SpeechStandInServer extends WebSocketServer {
    /** Samples per second of the PCM both directions use (16-bit mono). */
    public static final int SAMPLE_RATE = 24000;
    /** Length of the tone that stands for one character, in samples (100 ms). */
    public static final int SAMPLES_PER_CHAR = SAMPLE_RATE / 10;

    private final CountDownLatch started = new CountDownLatch(1);

    private static final class Session {
        final String salt = UUID.randomUUID().toString();
        String path = "";
        final StringBuilder text = new StringBuilder();
        final ByteArrayOutputStream audio = new ByteArrayOutputStream();
    }

    public SpeechStandInServer() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
    }

    /** Starts listening and points the SDK's "aicommon.ws.base" setting at this server. */
    public SpeechStandInServer startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("speech stand-in server did not start");
        }
        System.setProperty("aicommon.ws.base", "http://127.0.0.1:" + getPort());
        return this;
    }

    @Override
    public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft,
            ClientHandshake request) throws InvalidDataException {
        ServerHandshakeBuilder builder = super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
        Session session = new Session();
        conn.setAttachment(session);
        builder.put("X-Tt-Logid", UUID.randomUUID().toString());
        builder.put("X-Salt", session.salt);
        return builder;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Session session = conn.getAttachment();
        session.path = handshake.getResourceDescriptor();
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Session session = conn.getAttachment();
        JSONObject frame = parse(CryptoUtils.decrypt(message, session.salt));
        if (frame == null) {
            send(conn, -99, "{\"msg\":\"bad frame\"}");
            return;
        }
        int event = frame.optInt("event");
        JSONObject payload = parse(frame.optString("payload"));
        boolean tts = session.path.startsWith("/v1/audio/speech");
        if (event == -1 || event == 1) {
            if (payload == null) {
                send(conn, -3, "");
            } else {
                coze(conn, tts ? "speech.created" : "transcriptions.created", null);
            }
            return;
        }
        if (event != -100 || payload == null) {
            send(conn, -99, "{\"msg\":\"unknown event " + event + "\"}");
            return;
        }
        JSONObject data = payload.optJSONObject("data");
        String type = payload.optString("event_type");
        switch (type) {
            case "speech.update":
                coze(conn, "speech.updated", null);
                break;
            case "input_text_buffer.append":
                session.text.append(data != null ? data.optString("delta") : "");
                break;
            case "input_text_buffer.complete":
                coze(conn, "input_text_buffer.completed", null);
                speak(conn, session.text.toString());
                break;
            case "transcriptions.update":
                coze(conn, "transcriptions.updated", null);
                break;
            case "input_audio_buffer.append":
                byte[] chunk = Base64.decode(data != null ? data.optString("delta") : "", Base64.DEFAULT);
                session.audio.write(chunk, 0, chunk.length);
                coze(conn, "transcriptions.message.update", content(describe(session.audio.toByteArray())));
                break;
            case "input_audio_buffer.complete":
                coze(conn, "input_audio_buffer.completed", null);
                coze(conn, "transcriptions.message.completed", null);
                break;
            case "input_audio_buffer.clear":
                session.audio.reset();
                coze(conn, "input_audio_buffer.cleared", null);
                break;
            default:
                coze(conn, "error", new JSONObject());
        }
    }

    /** One audio update per character, then the end of the audio. */
    private void speak(WebSocket conn, String text) {
        for (int i = 0; i < text.length(); i++) {
            JSONObject data = new JSONObject();
            put(data, "delta", Base64.encodeToString(tone(text.charAt(i)), Base64.NO_WRAP));
            coze(conn, "speech.audio.update", data);
        }
        coze(conn, "speech.audio.completed", null);
    }

    /** 100 ms of a sine tone whose pitch follows the character (silence for white space). */
    public static byte[] tone(char c) {
        ByteBuffer out = ByteBuffer.allocate(SAMPLES_PER_CHAR * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        double freq = 200 + (c % 64) * 20;
        for (int i = 0; i < SAMPLES_PER_CHAR; i++) {
            double v = Character.isWhitespace(c) ? 0 : Math.sin(2 * Math.PI * freq * i / SAMPLE_RATE) * 8000;
            out.putShort((short) v);
        }
        return out.array();
    }

    /** "1.20s, peak 8000": the length and the loudest sample of 16-bit mono PCM. */
    public static String describe(byte[] pcm) {
        ByteBuffer in = ByteBuffer.wrap(pcm).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        int peak = 0;
        while (in.remaining() >= 2) {
            peak = Math.max(peak, Math.abs(in.getShort()));
        }
        return String.format(java.util.Locale.US, "%.2fs, peak %d", pcm.length / 2.0 / SAMPLE_RATE, peak);
    }

    private static JSONObject content(String text) {
        JSONObject data = new JSONObject();
        put(data, "content", text);
        return data;
    }

    /** Event -101 carrying {ret, msg, data: {id, event_type, data}}. */
    private void coze(WebSocket conn, String type, JSONObject data) {
        JSONObject inner = new JSONObject();
        put(inner, "id", UUID.randomUUID().toString());
        put(inner, "event_type", type);
        if (data != null) {
            put(inner, "data", data);
        }
        JSONObject rsp = new JSONObject();
        put(rsp, "ret", "error".equals(type) ? 4000 : 0);
        put(rsp, "msg", "error".equals(type) ? "unsupported event" : "ok");
        put(rsp, "data", inner);
        send(conn, -101, rsp.toString());
    }

    private void send(WebSocket conn, int event, String payload) {
        JSONObject frame = new JSONObject();
        put(frame, "event", event);
        put(frame, "payload", payload);
        Session session = conn.getAttachment();
        conn.send(CryptoUtils.encrypt(frame.toString(), session.salt).getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        onMessage(conn, StandardCharsets.UTF_8.decode(message).toString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
