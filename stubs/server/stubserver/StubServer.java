/*
 * Stand-in for the app's PHP backend at BuildConfig.SERVER_MOBILE_URL: a small working HTTP server
 * on 127.0.0.1 that answers every apimob-user/... path of network/ApiService.java the app calls,
 * keeps real state in memory (Backend), serves the uploaded files and the banner and news
 * pictures, and offers the staff side of the real backend's web portal under staff/... .
 * Content (banners, news, categories, app version) comes from data.json beside this file.
 *
 * Start it by hand (runs until killed; the port defaults to 8080):
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.StubServer -Dexec.args=8080
 * Tests start it in-process: StubServer s = StubServer.start(0); ... s.getUrl() ... s.stop();
 *
 * Staff side (POST form or query fields; answers like the app's endpoints):
 *   staff/konsultasi                     all consultations
 *   staff/proses   edNomor               baru -> proses
 *   staff/jawab    edNomor, edKet [, edNama, uplaodfile, edKetLampiran]   adds a staff entry -> dijawab
 *   staff/selesai  edNomor [, edFeedback = feedback file name]           -> selesai
 *   staff/akun     edEmail [, edTelp, edPassword, edNama, edInstansi, edUser, edStatus]
 *                  creates (needs edTelp, edPassword) or updates an account; shows it, password included
 *   staff/apk      [edApk]               the app version the server announces
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Backend backend;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer(HttpServer server, ExecutorService executor, Backend backend) {
        this.server = server;
        this.executor = executor;
        this.backend = backend;
    }

    /** Starts on 127.0.0.1 at port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService ex = Executors.newCachedThreadPool();
            StubServer s = new StubServer(http, ex, new Backend(bacaData()));
            http.createContext("/", s::layani);
            http.setExecutor(ex);
            http.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's Retrofit uses; its paths are apimob-user/... under it. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server at " + s.getUrl());
        Thread.currentThread().join();
    }

    private static JsonObject bacaData() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/server/stubserver/data.json"));
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, JsonObject.class);
        }
    }

    // ---------------------------------------------------------------- http

    private void layani(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            Backend.Req r = baca(x);
            int api = path.indexOf("apimob-user/");
            if (api >= 0) {
                Map<String, Object> m = backend.handle(path.substring(api + "apimob-user/".length()), r);
                if (m != null) kirim(x, 200, "application/json; charset=utf-8", gson.toJson(m).getBytes(StandardCharsets.UTF_8));
                else kirim(x, 404, "application/json; charset=utf-8", gson.toJson(Backend.gagal("Tidak ditemukan")).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/staff/")) {
                Map<String, Object> m = backend.staff(path.substring("/staff/".length()), r);
                if (m == null) m = Backend.gagal("Tidak ditemukan");
                kirim(x, 200, "application/json; charset=utf-8", gson.toJson(m).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/uploads/")) {
                String nama = path.substring("/uploads/".length());
                Backend.Lampiran l = backend.berkas(nama.contains(".") ? nama.substring(0, nama.indexOf('.')) : nama);
                if (l == null) kirim(x, 404, "text/plain", new byte[0]);
                else kirim(x, 200, l.typefoto.equals("video") ? "video/mp4" : "image/jpeg", l.isi);
            } else if (path.matches("(?i).*\\.(png|jpe?g|gif)$")) {
                kirim(x, 200, "image/png", gambar(path));
            } else {
                kirim(x, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            kirim(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void kirim(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    /** Reads the query, then a form-urlencoded or multipart/form-data body, into one request. */
    private static Backend.Req baca(HttpExchange x) throws IOException {
        Backend.Req r = new Backend.Req();
        String host = x.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + x.getLocalAddress().getPort()) + "/";
        if (x.getRequestURI().getRawQuery() != null) form(x.getRequestURI().getRawQuery(), r);
        byte[] body = x.getRequestBody().readAllBytes();
        String type = x.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) multipart(body, type, r);
        else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), r);
        return r;
    }

    private static void form(String s, Backend.Req r) {
        for (String p : s.split("&")) {
            if (p.isEmpty()) continue;
            int i = p.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8);
            r.f.put(k, i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Parts between "--boundary" lines: headers, blank line, content. The part named uplaodfile is the file. */
    private static void multipart(byte[] body, String type, Backend.Req r) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (head > 0 && head < next) {
                String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
                int end = next;
                if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
                byte[] isi = java.util.Arrays.copyOfRange(body, head + 4, Math.max(head + 4, end));
                String name = attr(headers, "name"), filename = attr(headers, "filename");
                if (filename != null || "uplaodfile".equals(name)) {
                    r.file = isi;
                    r.fileName = filename;
                } else if (name != null) {
                    r.f.put(name, new String(isi, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A small PNG for any picture path (banners, news): colours taken from the path. */
    private static byte[] gambar(String path) throws IOException {
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x404040 | (path.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, 320, 160);
        g.setColor(Color.WHITE);
        g.fillRect(20 + (path.length() * 7) % 200, 40, 80, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
