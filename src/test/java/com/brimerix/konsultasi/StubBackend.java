package com.brimerix.konsultasi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import stubserver.StubServer;

/**
 * Points ConfigRetrofit at the backend stand-in: the one the system property konsultasi.server
 * names, else one started here once. Waits for the app's callbacks.
 */
public abstract class StubBackend {

    /** The stand-in's base URL. */
    protected static String url;
    private static final AtomicInteger users = new AtomicInteger();
    private static final Map<String, String> telps = new HashMap<>();
    private static HttpServer other;

    @BeforeClass
    public static void startServer() {
        // Retrofit answers on the main thread only on Android's VM, as the app's callbacks expect.
        System.setProperty("java.vm.name", "Dalvik");
        if (url == null) url = System.getProperty("konsultasi.server");
        if (url == null) {
            url = StubServer.start(0).getUrl();
            System.setProperty("konsultasi.server", url);
        }
    }

    /** Points the app back at the stand-in after a test that pointed it elsewhere. */
    @After
    public void backToStandIn() {
        System.setProperty("konsultasi.server", url);
        if (other != null) other.stop(0);
        other = null;
    }

    /** From now on the app's requests reach a server that answers each with this HTTP status and body. */
    protected static void serverAnswers(int status, String body) throws IOException {
        HttpServer server = other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", x -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/json");
            x.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = x.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("konsultasi.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /**
     * Points the app at a server that answers a search for "a" with two rows only after it has
     * answered the later search for "ab" with one row; olderSent is set once the late answer is out.
     */
    protected static HttpServer answersOutOfOrder(String row, AtomicBoolean olderSent) throws IOException {
        CountDownLatch newerSent = new CountDownLatch(1);
        HttpServer server = other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", x -> {
            boolean older = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).startsWith("edKeyword=a&");
            try {
                if (older && newerSent.await(10, TimeUnit.SECONDS)) Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] body = ("{\"isSuccess\":true,\"msg\":\"x\",\"data\":[" + row + (older ? "," + row : "") + "]}")
                    .getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/json");
            x.sendResponseHeaders(200, body.length);
            try (OutputStream out = x.getResponseBody()) {
                out.write(body);
            }
            if (older) olderSent.set(true);
            else newerSent.countDown();
        });
        server.start();
        System.setProperty("konsultasi.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    /** From now on the app's requests fail, as without a network: nothing listens at the address. */
    protected static void networkFails() throws IOException {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("konsultasi.server", "http://127.0.0.1:" + port + "/");
    }

    /** Creates the manifest's content providers at the app's start, as Android does (Robolectric waits for a first use). */
    @Before
    public void createProviders() throws Exception {
        // FileProvider keeps its roots in a static cache for the whole run, while Robolectric gives each test new folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
    }

    /** Runs the main looper until the condition holds (Retrofit answers on it), at most 15 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits for the activity to start another one and returns that intent. */
    protected static Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The RecyclerView laid out, so that its rows exist. */
    protected static RecyclerView rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Pulls to refresh: a finger's pull turns the spinner on and ends in the layout's refresh
     * listener (its spinner animation, which calls the listener, does not run here).
     */
    protected static void pull(SwipeRefreshLayout refresh) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** Pulls each screen's refresh and waits until all their spinners stop. */
    protected static void pullUntilStopped(Activity... screens) throws Exception {
        for (Activity a : screens) pull(a.findViewById(R.id.refresh));
        waitFor(() -> {
            for (Activity a : screens) if (((SwipeRefreshLayout) a.findViewById(R.id.refresh)).isRefreshing()) return false;
            return true;
        });
    }

    /** Clicks the view and waits until the progress dialog that the click shows is closed. */
    protected static void clickUntilDialogCloses(View v) {
        v.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitFor(() -> !dialog.isShowing());
    }

    /** Waits for a shown dialog with the message and returns it. */
    protected static AlertDialog dialogSaying(String message) {
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && message.equals(String.valueOf(shadowOf(d).getMessage()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Starts the activity the intent names, as the app would. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Posts form fields (name, value, ...) to the stand-in's staff side; returns the answer. */
    protected static String staff(String path, String... fields) {
        return post("staff/" + path, null, fields);
    }

    /**
     * Posts to a path of the stand-in as the app does: form fields (name, value, ...), or multipart
     * with a picture in "uplaodfile" when withPicture is set. Returns the answer.
     */
    protected static String post(String path, String withPicture, String... fields) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url + path).openConnection();
            c.setDoOutput(true);
            StringBuilder body = new StringBuilder();
            if (withPicture == null) {
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                for (int i = 0; i < fields.length; i += 2) {
                    if (body.length() > 0) body.append('&');
                    body.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
                }
            } else {
                c.setRequestProperty("Content-Type", "multipart/form-data; boundary=batas");
                for (int i = 0; i < fields.length; i += 2) {
                    body.append("--batas\r\nContent-Disposition: form-data; name=\"").append(fields[i])
                            .append("\"\r\n\r\n").append(fields[i + 1]).append("\r\n");
                }
                body.append("--batas\r\nContent-Disposition: form-data; name=\"uplaodfile\"; filename=\"")
                        .append(withPicture).append("\"\r\nContent-Type: image/jpeg\r\n\r\nJPEG\r\n--batas--\r\n");
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    protected static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        assertTrue(json, m.find());
        return m.group(1);
    }

    /**
     * Sends a consultation for the account with the email, as the app's add screens do (code,
     * category, title, text, one photo); returns its nomor. Its status is then baru.
     */
    protected static String sentKonsultasi(String email, String judul) {
        String telp = telps.get(email);
        String kode = field(post("apimob-user/konsultasi-add/get-konsultasi-add-kode-rendom.php", null,
                "edTelp", telp, "edEmail", email), "kode_rendom");
        String kategori = field(post("apimob-user/get-kategori.php", null), "nama");
        post("apimob-user/konsultasi-add/get-konsultasi-add-insert.php", null, "edTelpKonsultasi", telp,
                "edEmailKonsultasi", email, "edNamaKonsultasi", "Pengguna", "edKategoriKonsultasi", kategori,
                "edJudulKonsultasi", judul, "edIsiKonsultasi", "Isi " + judul, "edKodeKonsultasi", kode);
        String nomor = field(post("apimob-user/konsultasi-add/get-konsultasi-add-cek.php", null,
                "edTelp", telp, "edEmail", email, "edKode", kode), "nomor");
        post("apimob-user/konsultasi-add/get-konsultasi-add-lampiran-foto.php", "foto.jpg", "edTelp", telp,
                "edEmail", email, "edNama", "Pengguna", "edNomor", nomor, "edKetFoto", "Foto " + judul,
                "edNomorDetail", kode);
        field(post("apimob-user/konsultasi-add/get-konsultasi-add-kirim.php", null, "edTelpKonsultasi", telp,
                "edEmailKonsultasi", email, "edNomorKonsultasi", nomor, "edKodeKonsultasi", kode), "msg");
        return nomor;
    }

    /** Registers and verifies a new account through the stand-in, as the app does; returns its email (password "rahasia"). */
    protected static String newAccount() {
        int n = users.incrementAndGet();
        String email = "user" + n + "@contoh.id", telp = "0812000" + n;
        post("apimob-user/get-daftar-add-user.php", null, "edUserDaftar", "Penyedia", "edNamaDaftar", "Pengguna " + n,
                "edTelpDaftar", telp, "edEmailDaftar", email, "edInstansiDaftar", "Dinas " + n, "edPasswordDaftar", "rahasia");
        String kode = field(post("apimob-user/get-kode-verifikasi-user.php", null, "edEmail", email, "edTelp", telp), "kode_daftar");
        post("apimob-user/get-verifikasi-user.php", null, "edTelpDaftar", telp, "edEmailDaftar", email, "edKodeDaftar", kode);
        telps.put(email, telp);
        return email;
    }

    /** From the app's start: SplashActivity, LoginActivity with a new account, then MainActivity. */
    protected static MainActivity startLoggedIn() {
        return startLoggedIn(newAccount());
    }

    /** From the app's start: SplashActivity, LoginActivity with the account's email, then MainActivity. */
    protected static MainActivity startLoggedIn(String email) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LoginActivity login = launch(LoginActivity.class, nextStarted(splash));
        ((EditText) login.findViewById(R.id.edEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edPassword)).setText("rahasia");
        login.findViewById(R.id.btnLogin).performClick();
        return launch(MainActivity.class, nextStarted(login));
    }

    /** Lets the capture intents of the camera and the video recorder resolve, as on a device. */
    protected static void installCamera() {
        for (String action : new String[]{MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com.contoh.kamera";
            info.activityInfo.name = "com.contoh.kamera.Rekam";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
        }
    }

    /** Plays the camera: writes a picture to the app's EXTRA_OUTPUT and answers RESULT_OK; the capture intent is then used up. */
    protected static void answerCamera(Activity activity) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(activity).getNextStartedActivity();
    }

    /** Plays the video recorder: answers RESULT_OK with a video file it made; the capture intent is then used up. */
    protected static void answerRecorder(Activity activity) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        File video = new File(activity.getCacheDir(), "rekaman.mp4");
        try (OutputStream out = new FileOutputStream(video)) {
            out.write(new byte[2048]);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Plays the video recorder with a video of the given size in bytes, or with one that is gone
     * by then (size below 0); waits until the compression dialog closes.
     */
    protected static void answerRecorder(Activity a, int size) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        File video = new File(a.getCacheDir(), "rekaman" + size + ".mp4");
        if (size >= 0) {
            try (OutputStream out = new FileOutputStream(video)) {
                out.write(new byte[size]);
            }
        }
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        shadowOf(a).getNextStartedActivity();
        Dialog kompresi = ShadowDialog.getLatestDialog();
        waitFor(() -> !kompresi.isShowing());
    }
}
