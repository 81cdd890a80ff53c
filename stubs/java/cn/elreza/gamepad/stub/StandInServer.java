/*
 * Stand-in for the maker's servers, which can't be had. Written from the SDK's own request and
 * response code (mapping/RemoteApi, MappingDownloadCallback, net/NetApiRequseter,
 * net/GamePadListCallback, stats/StatRecord), it serves what the SDK calls:
 *  - api.game-service.example/tv/game_control.fcg: registers a device and returns the mapping
 *    stored for its descriptor (status 0), or status 1 when it has none;
 *  - cms.game-service.example/app/servlet/tvHandKeyValue: stores an uploaded mapping by descriptor
 *    (the signature in "key" is not checked);
 *  - api.service.example/tv/game_adaptercontrol.fcg: the supported-pad list, read from a data file;
 *  - res.service.example/<imgUrl>: a plain placeholder PNG for each listed pad;
 *  - collector.example:51234 (TCP): statistics records, kept and printed.
 * Requests and replies are DES/CBC/PKCS5 (zero IV) and Base64, with the key the app gives to
 * CryptoUtils.setKey; replies are URL-encoded. What it is sent is kept in memory only.
 */
package cn.elreza.gamepad.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import javax.imageio.ImageIO;

public class StandInServer {
    public static final int STATS_PORT = 51234;

    /** Uploaded mappings (the KoKeyMap JSON) by descriptor. */
    public final Map<String, JsonObject> mappings = new ConcurrentHashMap<>();
    /** Descriptors (deviceid) of the devices that registered, in order. */
    public final List<String> registered = Collections.synchronizedList(new ArrayList<>());
    /** Received statistics records, each as its key/value pairs in wire order. */
    public final List<Map<String, String>> records = Collections.synchronizedList(new ArrayList<>());

    private final String key;
    private final JsonArray pads;
    private HttpServer http;
    private ServerSocket stats;

    public StandInServer(String key, String padListFile) throws IOException {
        this.key = key;
        this.pads = JsonParser.parseString(Files.readString(Paths.get(padListFile))).getAsJsonArray();
    }

    /** Port 0 picks a free port; see {@link #httpPort()}. */
    public void startHttp(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.start();
        System.out.println("stand-in server: HTTP on port " + httpPort());
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public void startStats() throws IOException {
        stats = new ServerSocket(STATS_PORT);
        Thread t = new Thread(() -> {
            while (!stats.isClosed()) {
                try (Socket s = stats.accept()) {
                    receiveRecords(new DataInputStream(s.getInputStream()));
                } catch (IOException e) {
                    if (!stats.isClosed()) e.printStackTrace();
                }
            }
        }, "stats-receiver");
        t.setDaemon(true);
        t.start();
        System.out.println("stand-in server: statistics on port " + STATS_PORT);
    }

    public void stop() throws IOException {
        if (http != null) http.stop(0);
        if (stats != null) stats.close();
    }

    private void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestURI().getHost();
        if (host == null) host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println("stand-in server: " + ex.getRequestMethod() + " " + host + path);
        try {
            if (host.equals("api.game-service.example") && path.equals("/tv/game_control.fcg")) {
                JsonObject device = JsonParser.parseString(decrypt(formData(body))).getAsJsonObject();
                registered.add(device.get("deviceid").getAsString());
                JsonObject stored = mappings.get(device.get("deviceid").getAsString());
                JsonObject reply = new JsonObject();
                reply.addProperty("status", stored == null ? 1 : 0);
                if (stored != null) reply.add("data", stored);
                System.out.println("stand-in server: register " + device + " -> status " + reply.get("status"));
                send(ex, 200, "text/plain", encryptReply(reply.toString()));
            } else if (host.equals("cms.game-service.example") && path.equals("/app/servlet/tvHandKeyValue")) {
                JsonObject content = JsonParser.parseString(formData(body)).getAsJsonObject().getAsJsonObject("content");
                String descriptor = content.getAsJsonObject("fitGamePad").get("descriptor").getAsString();
                mappings.put(descriptor, content);
                System.out.println("stand-in server: stored mapping " + content);
                send(ex, 200, "application/json", "{\"status\":0}".getBytes(StandardCharsets.UTF_8));
            } else if (host.equals("api.service.example") && path.equals("/tv/game_adaptercontrol.fcg")) {
                JsonObject reply = new JsonObject();
                reply.add("data", pads);
                send(ex, 200, "text/plain", encryptReply(reply.toString()));
            } else if (host.equals("res.service.example") && padNamed(path.substring(1)) != null) {
                send(ex, 200, "image/png", placeholderPng(padNamed(path.substring(1))));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            System.out.println("stand-in server: bad request: " + e);
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The SDK posts "data=" + value with no URL encoding. */
    private static String formData(String body) {
        if (!body.startsWith("data=")) throw new IllegalArgumentException("no data= in body");
        return body.substring(5);
    }

    private String padNamed(String imgUrl) {
        for (int i = 0; i < pads.size(); i++) {
            JsonObject pad = pads.get(i).getAsJsonObject();
            if (pad.get("imgUrl").getAsString().equals(imgUrl)) return pad.get("name").getAsString();
        }
        return null;
    }

    private static byte[] placeholderPng(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))),
                new IvParameterSpec(new byte[8]));
        return c;
    }

    private String decrypt(String base64) throws Exception {
        byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(base64));
        return new String(plain, StandardCharsets.UTF_8);
    }

    private byte[] encryptReply(String json) throws Exception {
        String base64 = Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(json.getBytes(StandardCharsets.UTF_8)));
        return URLEncoder.encode(base64, "UTF-8").getBytes(StandardCharsets.UTF_8);
    }

    /**
     * StatRecord, little-endian: a 16-byte header (headerSize, ident, time, length of the rest),
     * then profileId, userId (shorts), deviceSize, subdataSize, the subdata, kvCount, the
     * length-prefixed UTF-8 pairs, and two zero counts.
     */
    private void receiveRecords(DataInputStream in) throws IOException {
        byte[] header = new byte[16];
        while (true) {
            try {
                in.readFully(header);
            } catch (EOFException e) {
                return;
            }
            ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
            if (h.getInt(4) != 0xC409C409) throw new IOException("not a StatRecord");
            byte[] rest = new byte[h.getInt(12)];
            in.readFully(rest);
            ByteBuffer b = ByteBuffer.wrap(rest).order(ByteOrder.LITTLE_ENDIAN);
            b.position(8);
            int subdataSize = b.getInt();
            b.position(b.position() + subdataSize);
            Map<String, String> record = new LinkedHashMap<>();
            for (int n = b.getInt(); n > 0; n--) {
                String k = string(b);
                record.put(k, string(b));
            }
            System.out.println("stand-in server: stat record time=" + h.getInt(8) + " " + record);
            records.add(record);
        }
    }

    private static String string(ByteBuffer b) {
        byte[] bytes = new byte[b.getInt()];
        b.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Arguments: DES key (the one given to CryptoUtils.setKey), HTTP port (8080), pad list file. */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StandInServer <des-key> [http-port] [pad-list.json]");
            System.exit(2);
        }
        StandInServer server = new StandInServer(args[0], args.length > 2 ? args[2] : "stubs/supported-pads.json");
        server.startHttp(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        server.startStats();
    }
}
