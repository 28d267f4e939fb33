/*
 * Stand-in server for the remote services the app talks to, which cannot be reached here:
 *   /ws/ and /ws3/  the app's backend (Mo2oApiService and the V2/V3/V2Cookie/ContingencyPlan and
 *                   geofencing interfaces; /ws3/ is the second "v3-Clr" Retrofit instance),
 *   /mcm/           the push/tracking SDK's server (configuration file, device registration,
 *                   metrics, inbox, read marks, notification activation),
 *   /maps/          the maps web API (directions, geocode) and the place predictions/details the
 *                   Places stand-in asks for,
 *   /images/        the image host and transcoder the data's image URLs name: a plain generated
 *                   picture per URL (answers name this server in place of that host).
 * Every answer is computed from the request, from the data files in stubserver/data and from the
 * in-memory state the requests build (users, sessions, redemptions, tickets, ...).
 * The app reaches it through the system property "app.backend.url" (see RetrofitFactory and
 * RequestMCM). Plain JDK HTTP server and Gson.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The image host the data files name; answers give this server's /images/ in its place. */
    static final String IMAGES = "https://images.example/";

    private final HttpServer server;
    private final Data data;
    private final Backend backend;
    private final McmBackend mcm;
    private final MapsBackend maps;

    private StubServer(HttpServer server, Data data) {
        this.server = server;
        this.data = data;
        this.backend = new Backend(data);
        this.mcm = new McmBackend(data);
        this.maps = new MapsBackend(data);
    }

    /**
     * Starts the server on the loopback interface; port 0 takes a free port.
     */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer stub = new StubServer(http, Data.load());
            http.createContext("/ws/", ex -> stub.serve(ex, "/ws/", stub.backend::handle));
            http.createContext("/ws3/", ex -> stub.serve(ex, "/ws3/", stub.backend::handle));
            http.createContext("/mcm/", ex -> stub.serve(ex, "/mcm/", stub.mcm::handle));
            http.createContext("/maps/", ex -> stub.serve(ex, "/maps/", stub.maps::handle));
            http.createContext("/images/", StubServer::image);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start: " + e.getMessage(), e);
        }
    }

    /**
     * The value for "app.backend.url": scheme, host and port, no trailing slash.
     */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The one-time code last sent to the user with this e-mail (the server stands in for the SMS).
     */
    public String otpFor(String email) {
        return backend.otpFor(email);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer stub = start(port);
        System.out.println(stub.url());
        System.out.flush();
    }

    interface Handler {
        Reply handle(Req req) throws Exception;
    }

    private void serve(HttpExchange ex, String prefix, Handler handler) throws IOException {
        Reply reply;
        try {
            Req req = Req.of(ex, prefix);
            reply = handler.handle(req);
            if (reply == null) {
                reply = Reply.error(404, 404, "No endpoint " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            }
        } catch (Exception e) {
            reply = Reply.error(500, 500, e.toString());
        }
        byte[] bytes = reply.body == null ? new byte[0] : GSON.toJson(reply.body).replace(IMAGES, url() + "/images/").getBytes(StandardCharsets.UTF_8);
        for (Map.Entry<String, List<String>> h : reply.headers.entrySet()) {
            for (String v : h.getValue()) {
                ex.getResponseHeaders().add(h.getKey(), v);
            }
        }
        if (reply.body != null) {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ex.close();
    }

    /**
     * A PNG for any image path: one solid ellipse on white, its colour derived from the path after
     * the last "/images/" (a transcoder URL ends with its source's, so both show the same colour).
     * 480x320, or for a transcoder URL (.../imagetranscoder/%w/%rw/%d/%s) %rw hundredths of the
     * display width %w wide, in the same 3:2.
     */
    private static void image(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int hash = path.substring(path.lastIndexOf("/images/") + 8).hashCode() * 0x9E3779B9;
        int w = 480;
        String[] transcoder = path.split("/imagetranscoder/", 2);
        if (transcoder.length == 2) {
            String[] size = transcoder[1].split("/");
            w = Integer.parseInt(size[0]) * Integer.parseInt(size[1]) / 100;
        }
        int h = w * 2 / 3;
        BufferedImage picture = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.getHSBColor((hash >>> 8) / (float) (1 << 24), 0.7f, 0.85f));
        g.fillOval(w / 12, h / 16, w * 5 / 6, h * 7 / 8);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
        ex.close();
    }

    /**
     * One request: method, path below the prefix, query and form values, JSON body, cookies and
     * multipart parts.
     */
    static class Req {
        String method;
        String path;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        Map<String, String> cookies = new LinkedHashMap<>();
        /** Every value sent for each cookie name, in the order sent. */
        Map<String, List<String>> cookieValues = new LinkedHashMap<>();
        List<Part> parts = new ArrayList<>();
        JsonObject json = new JsonObject();
        byte[] raw;

        static Req of(HttpExchange ex, String prefix) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String p = ex.getRequestURI().getPath();
            r.path = p.startsWith(prefix) ? p.substring(prefix.length()) : p;
            while (r.path.startsWith("/")) {
                r.path = r.path.substring(1);
            }
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            List<String> cookieHeaders = ex.getRequestHeaders().get("Cookie");
            if (cookieHeaders != null) {
                for (String header : cookieHeaders) {
                    for (String c : header.split(";")) {
                        int eq = c.indexOf('=');
                        if (eq > 0) {
                            r.cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
                            r.cookieValues.computeIfAbsent(c.substring(0, eq).trim(), k -> new ArrayList<>()).add(c.substring(eq + 1).trim());
                        }
                    }
                }
            }
            r.raw = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (type.startsWith("multipart/")) {
                r.parts = Part.parse(r.raw, type);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(r.raw, StandardCharsets.UTF_8), r.form);
            } else if (r.raw.length > 0) {
                JsonElement body = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
                if (body.isJsonObject()) {
                    r.json = body.getAsJsonObject();
                }
            }
            return r;
        }

        /** A plain JSON value of the body as text; null when absent, null, an object or a list. */
        String str(String key) {
            JsonElement e = json.get(key);
            return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
        }

        private static void parseForm(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /**
     * One part of a multipart/form-data body.
     */
    static class Part {
        String name;
        String fileName;
        byte[] content;

        static List<Part> parse(byte[] raw, String contentType) {
            List<Part> parts = new ArrayList<>();
            int b = contentType.indexOf("boundary=");
            if (b < 0) {
                return parts;
            }
            String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            // ISO-8859-1 keeps one char per byte, so offsets in the text are offsets in raw.
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            int pos = text.indexOf(boundary);
            while (pos >= 0) {
                int start = pos + boundary.length();
                if (text.startsWith("--", start)) {
                    break;
                }
                int next = text.indexOf(boundary, start);
                if (next < 0) {
                    break;
                }
                String chunk = text.substring(start, next);
                int headerEnd = chunk.indexOf("\r\n\r\n");
                if (headerEnd >= 0) {
                    Part part = new Part();
                    String headers = chunk.substring(0, headerEnd);
                    part.name = attr(headers, "name");
                    part.fileName = attr(headers, "filename");
                    int contentStart = start + headerEnd + 4;
                    int contentEnd = next - 2;
                    part.content = java.util.Arrays.copyOfRange(raw, contentStart, Math.max(contentStart, contentEnd));
                    parts.add(part);
                }
                pos = next;
            }
            return parts;
        }

        private static String attr(String headers, String key) {
            int i = headers.indexOf(" " + key + "=\"");
            if (i < 0) {
                i = headers.indexOf(";" + key + "=\"");
            }
            if (i < 0) {
                return null;
            }
            int s = i + key.length() + 3;
            int e = headers.indexOf('"', s);
            return e < 0 ? null : headers.substring(s, e);
        }
    }

    /**
     * An answer: HTTP status, JSON body (or none) and extra headers.
     */
    static class Reply {
        int status = 200;
        JsonElement body;
        Map<String, List<String>> headers = new LinkedHashMap<>();

        static Reply json(JsonElement body) {
            Reply r = new Reply();
            r.body = body;
            return r;
        }

        static Reply status(int status) {
            Reply r = new Reply();
            r.status = status;
            return r;
        }

        /**
         * An error with the backend's error body: {"code": code, "msg": message}.
         */
        static Reply error(int status, int code, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("msg", message);
            Reply r = json(o);
            r.status = status;
            return r;
        }

        Reply header(String name, String value) {
            headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            return this;
        }
    }
}
