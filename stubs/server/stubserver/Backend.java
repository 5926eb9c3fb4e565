/*
 * Stand-in for the state and the endpoints of the app's PHP backend at
 * BuildConfig.SERVER_MOBILE_URL (apimob-user/...), plus the staff web portal the app never calls.
 * Everything lives in memory; every answer is computed from this state and the request. All
 * answers have isSuccess, msg and a list data whose item keys are the app's model keys.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Keeps accounts, consultations, thread entries, attachments and notifications in in-memory lists
 * and answers each request by its path. handle serves the fixed app paths and passes any other
 * path to folder, which splits "konsultasi-{status}/get-konsultasi-user-{status}{suffix}.php" into
 * a status and a suffix; staff serves the portal side. A consultation's status moves among draft,
 * baru, proses, dijawab, dibalas, selesai and penilaian, and each change adds a Notif. kodeRendom
 * links one-time codes from kodeBaru to drafts and replies, and id() numbers every record from a
 * single counter. handle, staff and berkas are synchronized, so requests change this state one at
 * a time.
 */
class Backend {

    /** One request: its fields (all optional), the uploaded part "uplaodfile" and this server's base URL. */
    static class Req {
        final Map<String, String> f = new HashMap<>();
        byte[] file;
        String fileName;
        String base;

        String get(String k) {
            return f.get(k);
        }
    }

    static class Akun {
        String id, user, nama, telp, email, instansi, password, status, kodeDaftar, token, device;
        boolean login;
    }

    static class Konsultasi {
        String id, nomor, kode, telp, nama, email, instansi, userStatus, kategori, departemen, judul, isi;
        String status, datetime, nilai = "0", ketNilai = "", feedbackStatus = "0", feedbackFile = "";
    }

    static class Entri {
        String id, nomor, nomorDetail, telp, nama, email, ket, ketstatus, datetime, tampil, urut = "";
    }

    static class Lampiran {
        String id, nomor, nomorDetail, telp, email, typefoto, ket, ext;
        byte[] isi;
    }

    static class Notif {
        String id, nomor, telp, email, nama, judul, isi, kategori, title, status, date, baca = "Belum";
    }

    final JsonObject data;
    String apk;
    final List<Akun> akun = new ArrayList<>();
    final List<Konsultasi> konsultasi = new ArrayList<>();
    final List<Entri> entri = new ArrayList<>();
    final List<Lampiran> lampiran = new ArrayList<>();
    final List<Notif> notif = new ArrayList<>();
    /** One-time codes handed out: code -> consultation nomor ("" for a consultation not yet written). */
    final Map<String, String> kodeRendom = new HashMap<>();
    final Random random = new Random();
    int seq;

    Backend(JsonObject data) {
        this.data = data;
        this.apk = data.get("apk").getAsString();
    }

    // ---------------------------------------------------------------- answers

    static Map<String, Object> res(boolean ok, String msg, List<Map<String, String>> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isSuccess", ok);
        m.put("msg", msg);
        m.put("data", list == null ? new ArrayList<>() : list);
        return m;
    }

    static Map<String, Object> ok(String msg) {
        return res(true, msg, null);
    }

    static Map<String, Object> gagal(String msg) {
        return res(false, msg, null);
    }

    /** A list answer; an empty list is isSuccess false, which the app's screens show as "not found". */
    static Map<String, Object> daftar(List<Map<String, String>> list) {
        return res(!list.isEmpty(), list.isEmpty() ? "Data tidak ditemukan" : "Data ditemukan", list);
    }

    static Map<String, String> item(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }

    static List<Map<String, String>> satu(Map<String, String> m) {
        List<Map<String, String>> l = new ArrayList<>();
        l.add(m);
        return l;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean isi(String s) {
        return s != null && !s.trim().isEmpty();
    }

    static boolean cocok(String keyword, String... teks) {
        if (!isi(keyword)) return true;
        for (String t : teks) if (t != null && t.toLowerCase().contains(keyword.trim().toLowerCase())) return true;
        return false;
    }

    String id() {
        return String.valueOf(++seq);
    }

    String kodeBaru(int digit) {
        while (true) {
            String k = String.valueOf((int) Math.pow(10, digit - 1) + random.nextInt(9 * (int) Math.pow(10, digit - 1)));
            if (!kodeRendom.containsKey(k) && entri(null, k) == null && konsultasiKode(k) == null) return k;
        }
    }

    // ---------------------------------------------------------------- lookups

    Akun akunEmail(String email) {
        for (Akun a : akun) if (email != null && a.email.equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    /** The account a request names by email, or by phone when no email is sent. */
    Akun akun(String telp, String email) {
        if (isi(email)) return akunEmail(email);
        for (Akun a : akun) if (telp != null && a.telp.equals(telp.trim())) return a;
        return null;
    }

    boolean milik(Konsultasi k, String telp, String email) {
        if (isi(email)) return k.email.equalsIgnoreCase(email.trim());
        return telp != null && k.telp.equals(telp.trim());
    }

    Konsultasi konsultasi(String nomor) {
        for (Konsultasi k : konsultasi) if (k.nomor.equals(nomor)) return k;
        return null;
    }

    Konsultasi konsultasiKode(String kode) {
        for (Konsultasi k : konsultasi) if (k.kode.equals(kode)) return k;
        return null;
    }

    Entri entri(String nomor, String nomorDetail) {
        for (Entri e : entri)
            if ((nomor == null || e.nomor.equals(nomor)) && e.nomorDetail.equals(nomorDetail)) return e;
        return null;
    }

    int jmlLampiran(String nomor, String nomorDetail) {
        int n = 0;
        for (Lampiran l : lampiran) if (l.nomor.equals(nomor) && l.nomorDetail.equals(nomorDetail)) n++;
        return n;
    }

    int jmlEntri(String nomor) {
        int n = 0;
        for (Entri e : entri) if (e.nomor.equals(nomor)) n++;
        return n;
    }

    String departemen(String kategori) {
        for (JsonElement d : data.getAsJsonArray("departemen"))
            for (JsonElement k : d.getAsJsonObject().getAsJsonArray("kategori"))
                if (k.getAsJsonObject().get("nama_kategori").getAsString().equals(kategori))
                    return d.getAsJsonObject().get("nama").getAsString();
        return "";
    }

    void notif(Konsultasi k, String status, String nama, String judul, String isi) {
        Notif n = new Notif();
        n.id = id();
        n.nomor = k.nomor;
        n.telp = k.telp;
        n.email = k.email;
        n.nama = nama;
        n.judul = judul;
        n.isi = isi;
        n.kategori = k.kategori;
        n.title = k.judul;
        n.status = status;
        n.date = now();
        notif.add(n);
    }

    // ---------------------------------------------------------------- items

    Map<String, String> itemKonsultasi(Konsultasi k) {
        return item("id", k.id, "nomor", k.nomor, "kode", k.kode, "datetime", k.datetime,
                "telp_login", k.telp, "nama_login", k.nama, "email_login", k.email,
                "telp_send", k.telp, "nama_send", k.nama, "email_send", k.email,
                "user_status", k.userStatus, "kategori", k.kategori, "departemen", k.departemen,
                "judul", k.judul, "isi", k.isi, "status", k.status,
                "jml", String.valueOf(jmlEntri(k.nomor)), "jmlfile", String.valueOf(jmlLampiran(k.nomor, k.kode)),
                "nilai", k.nilai, "feedback_status", k.feedbackStatus, "feedback_uploadfile", k.feedbackFile);
    }

    Map<String, String> itemEntri(Entri e, Konsultasi k) {
        return item("id", e.id, "nomor", e.nomor, "nomor_detail", e.nomorDetail, "datetime", e.datetime,
                "telp_login", e.telp, "nama_login", e.nama, "email_login", e.email,
                "telp_send", k.telp, "nama_send", k.nama, "email_send", k.email,
                "kategori", k.kategori, "judul", k.judul, "isi", k.isi,
                "ket", e.ket, "ketstatus", e.ketstatus,
                "jml", String.valueOf(jmlLampiran(e.nomor, e.nomorDetail)), "tampil", e.tampil);
    }

    Map<String, String> itemLampiran(Lampiran l, String base) {
        return item("id", l.id, "nomor", l.nomor, "nomor_detail", l.nomorDetail, "telp", l.telp, "email", l.email,
                "foto", base + "uploads/" + l.id + "." + l.ext, "typefoto", l.typefoto, "ket", l.ket, "ketfull", l.ket);
    }

    List<Map<String, String>> daftarLampiran(String nomor, String nomorDetail, String base) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Lampiran l : lampiran)
            if (l.nomor.equals(nomor) && l.nomorDetail.equals(nomorDetail)) list.add(itemLampiran(l, base));
        return list;
    }

    Map<String, String> itemLogin(Akun a) {
        return item("myid", a.id, "mytelp", a.telp, "mynama", a.nama, "myemail", a.email,
                "myinstansi", a.instansi, "mystatus", a.user, "mydevice", a.device);
    }

    // ---------------------------------------------------------------- app endpoints

    /** name is the path after "apimob-user/", e.g. "konsultasi-baru/get-konsultasi-user-baru-list.php"; null = unknown path. */
    synchronized Map<String, Object> handle(String name, Req r) {
        switch (name) {
            case "get-user-banner.php": {
                List<Map<String, String>> list = new ArrayList<>();
                for (JsonElement b : data.getAsJsonArray("banner"))
                    list.add(item("gambar", r.base + "gambar/" + b.getAsJsonObject().get("gambar").getAsString()));
                return daftar(list);
            }
            case "get-user-berita.php": {
                List<Map<String, String>> list = new ArrayList<>();
                for (JsonElement b : data.getAsJsonArray("berita")) {
                    JsonObject o = b.getAsJsonObject();
                    // BeritaDetailActivity renders filegambar as HTML, so it is an <img> of this server's picture.
                    list.add(item("judul", o.get("judul").getAsString(), "tgl", o.get("tgl").getAsString(),
                            "isi", o.get("isi").getAsString(),
                            "filegambar", "<img src=\"" + r.base + "gambar/" + o.get("gambar").getAsString() + "\" width=\"100%\"/>"));
                }
                return daftar(list);
            }
            case "get-kategori.php": {
                List<Map<String, String>> list = new ArrayList<>();
                for (JsonElement d : data.getAsJsonArray("departemen"))
                    for (JsonElement k : d.getAsJsonObject().getAsJsonArray("kategori"))
                        list.add(item("nama", k.getAsJsonObject().get("nama_kategori").getAsString()));
                return daftar(list);
            }
            case "get-kategori-cari.php": {
                List<Map<String, String>> list = new ArrayList<>();
                for (JsonElement d : data.getAsJsonArray("departemen"))
                    if (d.getAsJsonObject().get("kode").getAsString().equals(r.get("edKodeDepartemen")))
                        for (JsonElement k : d.getAsJsonObject().getAsJsonArray("kategori"))
                            list.add(item("nama_kategori", k.getAsJsonObject().get("nama_kategori").getAsString(),
                                    "ket_kategori", k.getAsJsonObject().get("ket_kategori").getAsString()));
                return daftar(list);
            }
            case "get-daftar-add-user.php": {
                String email = r.get("edEmailDaftar"), telp = r.get("edTelpDaftar");
                if (!isi(email) || !isi(telp) || !isi(r.get("edPasswordDaftar"))) return gagal("Data pendaftaran belum lengkap");
                for (Akun a : akun)
                    if (!"pending".equals(a.status) && (a.email.equalsIgnoreCase(email.trim()) || a.telp.equals(telp.trim())))
                        return gagal("Email atau HP/WA sudah terdaftar");
                akun.removeIf(a -> "pending".equals(a.status) && (a.email.equalsIgnoreCase(email.trim()) || a.telp.equals(telp.trim())));
                Akun a = new Akun();
                a.id = id();
                a.user = r.get("edUserDaftar");
                a.nama = r.get("edNamaDaftar");
                a.telp = telp.trim();
                a.email = email.trim();
                a.instansi = r.get("edInstansiDaftar");
                a.password = r.get("edPasswordDaftar");
                a.status = "pending";
                a.kodeDaftar = kodeBaru(4);
                akun.add(a);
                return ok("Pendaftaran Sukses, silakan masukkan kode verifikasi");
            }
            case "get-kode-verifikasi-user.php": {
                Akun a = akun(r.get("edTelp"), r.get("edEmail"));
                if (a == null || !"pending".equals(a.status)) return gagal("Data pendaftaran tidak ditemukan");
                return res(true, "Kode verifikasi", satu(item("kode_daftar", a.kodeDaftar)));
            }
            case "get-kirim-ulang-verifikasi-user.php": {
                Akun a = akun(r.get("edTelp"), r.get("edEmail"));
                if (a == null || !"pending".equals(a.status)) return gagal("Data pendaftaran tidak ditemukan");
                return ok("Kode verifikasi sudah dikirim ulang");
            }
            case "get-verifikasi-user.php": {
                Akun a = akun(r.get("edTelpDaftar"), r.get("edEmailDaftar"));
                if (a == null || !"pending".equals(a.status)) return gagal("Data pendaftaran tidak ditemukan");
                if (!a.kodeDaftar.equals(r.get("edKodeDaftar"))) return gagal("Kode Verifikasi Salah");
                a.status = "aktif";
                a.kodeDaftar = null;
                return ok("Verifikasi Sukses, silakan login");
            }
            case "get-login-user.php": {
                Akun a = akunEmail(r.get("edEmail"));
                if (a == null) return gagal("Email tidak terdaftar");
                if ("pending".equals(a.status)) return gagal("Akun belum diverifikasi");
                if (!a.password.equals(r.get("edPassword"))) return gagal("Password salah");
                if (!"aktif".equals(a.status)) return gagal("Akun tidak aktif");
                a.token = r.get("edToken");
                a.device = r.get("edDevice");
                a.login = true;
                return res(true, "Login Sukses", satu(itemLogin(a)));
            }
            case "get-status-user.php": {
                Akun a = akun(r.get("edTelp"), r.get("edEmail"));
                if (a == null) return gagal("Akun tidak ditemukan");
                if (!"aktif".equals(a.status)) return gagal("Akun tidak aktif");
                return ok("Akun aktif");
            }
            case "get-logout-user.php": {
                Akun a = akun(r.get("edTelp"), r.get("edEmail"));
                if (a == null) return gagal("Akun tidak ditemukan");
                a.login = false;
                a.token = null;
                return ok("Logout Sukses");
            }
            case "get-apk-user.php":
                return res(true, "Versi aplikasi", satu(item("myapk", apk)));
            case "get-ubah-password-user.php": {
                Akun a = akun(r.get("edTelp"), r.get("edEmail"));
                if (a == null) return gagal("Akun tidak ditemukan");
                if (!a.password.equals(r.get("edPasswordLama"))) return gagal("Password lama salah");
                String baru = r.get("edPasswordBaru");
                if (!isi(baru) || !baru.equals(r.get("edPasswordUlang"))) return gagal("Password baru tidak sama");
                a.password = baru;
                return ok("Ubah Password Sukses");
            }
            case "get-reset-password-user.php": {
                Akun a = akunEmail(r.get("edEmail"));
                if (a == null || "pending".equals(a.status) || !a.telp.equals(r.get("edTelp")))
                    return gagal("Email dan HP/WA tidak terdaftar");
                // The real backend sends the new password to the user; here staff/akun shows it.
                a.password = kodeBaru(6);
                return ok("Reset Password Sukses");
            }
            case "konsultasi-notifikasi/get-notifikasi-count.php": {
                int n = 0;
                for (Notif x : notif) if (punya(x, r) && x.baca.equals("Belum")) n++;
                return res(true, "Jumlah notifikasi", satu(item("jumlah", String.valueOf(n))));
            }
            case "konsultasi-notifikasi/get-notif-user.php": {
                List<Map<String, String>> list = new ArrayList<>();
                for (int i = notif.size() - 1; i >= 0; i--) {
                    Notif x = notif.get(i);
                    if (punya(x, r) && cocok(r.get("edKeyword"), x.judul, x.isi, x.title, x.nomor, x.kategori, x.status))
                        list.add(item("id", x.id, "judul", x.judul, "isi", x.isi, "nomor", x.nomor, "kategori", x.kategori,
                                "email", x.email, "telp", x.telp, "status", x.status, "baca_notif", x.baca,
                                "nama", x.nama, "title", x.title, "date", x.date));
                }
                return daftar(list);
            }
            case "konsultasi-notifikasi/get-notif-baca.php": {
                for (Notif x : notif)
                    if (x.id.equals(r.get("edID"))) {
                        x.baca = "Sudah";
                        return ok("Notifikasi sudah dibaca");
                    }
                return gagal("Notifikasi tidak ditemukan");
            }
            case "konsultasi-add/get-konsultasi-add-kode-rendom.php": {
                String k = kodeBaru(6);
                kodeRendom.put(k, "");
                return res(true, "Kode", satu(item("kode_rendom", k)));
            }
            case "konsultasi-add/get-konsultasi-add-insert.php": {
                String kode = r.get("edKodeKonsultasi");
                if (kode == null || !"".equals(kodeRendom.get(kode))) return gagal("Kode tidak sesuai");
                if (!isi(r.get("edJudulKonsultasi")) || !isi(r.get("edIsiKonsultasi"))) return gagal("Judul dan isi tidak boleh kosong");
                if (!isi(r.get("edEmailKonsultasi")) && !isi(r.get("edTelpKonsultasi"))) return gagal("Akun tidak ditemukan");
                kodeRendom.remove(kode);
                Konsultasi k = new Konsultasi();
                k.id = id();
                k.nomor = String.format("KNS%04d", konsultasi.size() + 1);
                k.kode = kode;
                k.telp = nz(r.get("edTelpKonsultasi"));
                k.nama = nz(r.get("edNamaKonsultasi"));
                k.email = nz(r.get("edEmailKonsultasi"));
                k.instansi = r.get("edInstansiKonsultasi");
                k.userStatus = r.get("edStatusUserKonsultasi");
                k.kategori = nz(r.get("edKategoriKonsultasi"));
                k.departemen = departemen(k.kategori);
                k.judul = r.get("edJudulKonsultasi");
                k.isi = r.get("edIsiKonsultasi");
                k.status = "draft";
                k.datetime = now();
                konsultasi.add(k);
                return ok("Konsultasi tersimpan, silakan tambah lampiran");
            }
            case "konsultasi-add/get-konsultasi-add-cek.php": {
                Konsultasi k = konsultasiKode(nz(r.get("edKode")));
                if (k == null || !k.status.equals("draft") || !milik(k, r.get("edTelp"), r.get("edEmail")))
                    return gagal("Konsultasi tidak ditemukan");
                return res(true, "Konsultasi ditemukan", satu(item("nomor", k.nomor)));
            }
            case "konsultasi-add/get-konsultasi-add-lampiran.php":
                return daftar(daftarLampiran(nz(r.get("edNomor")), nz(r.get("edKode")), r.base));
            case "konsultasi-add/get-konsultasi-add-lampiran-foto.php":
                return unggah(r, "image", r.get("edKetFoto"));
            case "konsultasi-add/get-konsultasi-add-lampiran-video.php":
                return unggah(r, "video", r.get("edKetVideo"));
            case "konsultasi-add/get-konsultasi-add-lampiran-hapus.php":
                return hapus(r);
            case "konsultasi-add/get-konsultasi-add-kirim.php": {
                Konsultasi k = konsultasi(nz(r.get("edNomorKonsultasi")));
                if (k == null || (isi(r.get("edKodeKonsultasi")) && !k.kode.equals(r.get("edKodeKonsultasi"))))
                    return gagal("Konsultasi tidak ditemukan");
                if (!k.status.equals("draft")) return gagal("Konsultasi sudah terkirim");
                k.status = "baru";
                k.datetime = now();
                // The consultation's own text opens its thread; its attachments are those under (nomor, kode).
                Entri e = new Entri();
                e.id = id();
                e.nomor = k.nomor;
                e.nomorDetail = k.kode;
                e.telp = k.telp;
                e.nama = k.nama;
                e.email = k.email;
                e.ket = k.isi;
                e.ketstatus = "baru";
                e.datetime = k.datetime;
                e.tampil = "0";
                entri.add(e);
                notif(k, "Baru", k.nama, "Konsultasi Baru", "Konsultasi " + k.nomor + " sudah terkirim dan menunggu diproses");
                return ok("Konsultasi terkirim");
            }
            case "konsultasi-baru/get-konsultasi-user-urut.php": {
                int n = 1;
                for (Entri e : entri) if (e.tampil.equals("1") && isi(e.urut) && e.email.equalsIgnoreCase(nz(r.get("edEmail")))) n++;
                return res(true, "Urut", satu(item("urut", String.valueOf(n))));
            }
        }
        return folder(name, r);
    }

    static String nz(String s) {
        return s == null ? "" : s.trim();
    }

    boolean punya(Notif x, Req r) {
        if (isi(r.get("edEmail"))) return x.email.equalsIgnoreCase(r.get("edEmail").trim());
        return r.get("edTelp") != null && x.telp.equals(r.get("edTelp").trim());
    }

    /** The per-status folders: konsultasi-{baru,proses,dijawab,dibalas,selesai,penilaian}/get-konsultasi-user-{folder}{suffix}.php */
    Map<String, Object> folder(String name, Req r) {
        int slash = name.indexOf('/');
        if (slash < 0 || !name.startsWith("konsultasi-") || !name.endsWith(".php")) return null;
        String status = name.substring("konsultasi-".length(), slash);
        String prefix = "get-konsultasi-user-" + status;
        String file = name.substring(slash + 1, name.length() - 4);
        if (!file.startsWith(prefix)) return null;
        switch (file.substring(prefix.length())) {
            case "": {
                List<Map<String, String>> list = new ArrayList<>();
                for (int i = konsultasi.size() - 1; i >= 0; i--) {
                    Konsultasi k = konsultasi.get(i);
                    if (k.status.equals(status) && milik(k, r.get("edTelp"), r.get("edEmail"))
                            && cocok(r.get("edKeyword"), k.judul, k.isi, k.kategori, k.nomor, k.departemen))
                        list.add(itemKonsultasi(k));
                }
                return daftar(list);
            }
            case "-list": {
                Konsultasi k = konsultasi(nz(r.get("edNomor")));
                List<Map<String, String>> list = new ArrayList<>();
                if (k != null) for (Entri e : entri) if (e.nomor.equals(k.nomor)) list.add(itemEntri(e, k));
                return daftar(list);
            }
            case "-rendom-kode": {
                Konsultasi k = konsultasi(nz(r.get("edNomor")));
                if (k == null) return gagal("Konsultasi tidak ditemukan");
                String kode = kodeBaru(6);
                kodeRendom.put(kode, k.nomor);
                return res(true, "Kode", satu(item("kode_rendom", kode)));
            }
            case "-lampiran":
                return daftar(daftarLampiran(nz(r.get("edNomor")), nz(r.get("edKode")), r.base));
            case "-lampiran-pilih":
                return daftar(daftarLampiran(nz(r.get("edNomor")), nz(r.get("edNomorDetail")), r.base));
            case "-lampiran-hapus":
                return hapus(r);
            case "-upload-foto-lampiran-pilih":
                return unggah(r, "image", r.get("edKetFoto"));
            case "-upload-video-lampiran-pilih":
                return unggah(r, "video", r.get("edKetVideo"));
            case "-jawab": {
                Konsultasi k = konsultasi(nz(r.get("edNomorKonsultasi")));
                if (k == null) return gagal("Konsultasi tidak ditemukan");
                String kode = nz(r.get("edNomorDetailKonsultasi"));
                if (!k.nomor.equals(kodeRendom.get(kode)) || entri(k.nomor, kode) != null) return gagal("Kode tidak sesuai");
                if (!isi(r.get("edKetKonsultasi"))) return gagal("Keterangan tidak boleh kosong");
                kodeRendom.remove(kode);
                Entri e = new Entri();
                e.id = id();
                e.nomor = k.nomor;
                e.nomorDetail = kode;
                e.telp = nz(r.get("edTelpKonsultasi"));
                e.nama = nz(r.get("edNamaKonsultasi"));
                e.email = nz(r.get("edEmailKonsultasi"));
                e.ket = r.get("edKetKonsultasi");
                e.ketstatus = isi(r.get("edStatusKonsultasi")) ? r.get("edStatusKonsultasi") : "dibalas";
                e.datetime = now();
                e.tampil = "0";
                entri.add(e);
                return ok("Balasan tersimpan, silakan tambah lampiran lalu kirim");
            }
            case "-lampiran-kirim": {
                Entri e = entri(nz(r.get("edNomor")), nz(r.get("edNomorDetail")));
                if (e == null) return gagal("Data tidak ditemukan");
                if (e.tampil.equals("1")) return gagal("Data sudah terkirim");
                e.tampil = "1";
                e.urut = nz(r.get("edUrut"));
                e.datetime = now();
                Konsultasi k = konsultasi(e.nomor);
                if (k.status.equals("dijawab")) {
                    k.status = "dibalas";
                    notif(k, "Dibalas", e.nama, "Konsultasi Dibalas", "Balasan untuk konsultasi " + k.nomor + " sudah terkirim");
                }
                return ok("Data terkirim");
            }
            case "-beri-penilaian": {
                Konsultasi k = konsultasi(nz(r.get("edNomor")));
                if (k == null || !milik(k, r.get("edTelp"), r.get("edEmail"))) return gagal("Konsultasi tidak ditemukan");
                if (!k.nilai.equals("0") || k.status.equals("penilaian")) return gagal("Penilaian sudah diberikan");
                if (!k.status.equals("selesai")) return gagal("Konsultasi belum selesai");
                String nilai = nz(r.get("edPilihNilai"));
                if (!nilai.matches("[1-5]")) return gagal("Nilai belum dipilih");
                k.nilai = nilai;
                k.ketNilai = nz(r.get("edKetNilai"));
                k.status = "penilaian";
                notif(k, "Selesai", k.nama, "Konsultasi Dinilai", "Penilaian " + nilai + " untuk konsultasi " + k.nomor + " sudah diberikan");
                return ok("Penilaian Sukses");
            }
        }
        return null;
    }

    Map<String, Object> unggah(Req r, String type, String ket) {
        Konsultasi k = konsultasi(nz(r.get("edNomor")));
        if (k == null) return gagal("Konsultasi tidak ditemukan");
        if (r.file == null || r.file.length == 0) return gagal("File tidak ada");
        if (!isi(ket)) return gagal("Keterangan tidak boleh kosong");
        String nd = nz(r.get("edNomorDetail"));
        Entri e = entri(k.nomor, nd);
        if (e != null && e.tampil.equals("1")) return gagal("Data sudah terkirim");
        Lampiran l = new Lampiran();
        l.id = id();
        l.nomor = k.nomor;
        l.nomorDetail = nd;
        l.telp = nz(r.get("edTelp"));
        l.email = nz(r.get("edEmail"));
        l.typefoto = type;
        l.ket = ket;
        String fn = r.fileName == null ? "" : r.fileName;
        l.ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.') + 1).toLowerCase() : (type.equals("image") ? "jpg" : "mp4");
        l.isi = r.file;
        lampiran.add(l);
        return ok("Upload Sukses");
    }

    Map<String, Object> hapus(Req r) {
        for (Lampiran l : lampiran)
            if (l.id.equals(r.get("edIdc")) && l.nomor.equals(nz(r.get("edNomor")))) {
                Entri e = entri(l.nomor, l.nomorDetail);
                if (e != null && e.tampil.equals("1")) return gagal("Data sudah terkirim");
                lampiran.remove(l);
                return ok("Hapus Sukses");
            }
        return gagal("Lampiran tidak ditemukan");
    }

    synchronized Lampiran berkas(String id) {
        for (Lampiran l : lampiran) if (l.id.equals(id)) return l;
        return null;
    }

    // ---------------------------------------------------------------- staff side (web portal)

    /** name is the path after "staff/". */
    synchronized Map<String, Object> staff(String name, Req r) {
        String nama = isi(r.get("edNama")) ? r.get("edNama") : "Petugas";
        switch (name) {
            case "konsultasi": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Konsultasi k : konsultasi) list.add(itemKonsultasi(k));
                return daftar(list);
            }
            case "proses": {
                Konsultasi k = konsultasi(nz(r.get("edNomor")));
                if (k == null || !k.status.equals("baru")) return gagal("Konsultasi baru tidak ditemukan");
                k.status = "proses";
                notif(k, "Proses", nama, "Konsultasi Diproses", "Konsultasi " + k.nomor + " sedang diproses");
                return ok("Konsultasi diproses");
            }
            case "jawab": {
                Konsultasi k = konsultasi(nz(r.get("edNomor")));
                if (k == null || !(k.status.equals("baru") || k.status.equals("proses") || k.status.equals("dibalas")))
                    return gagal("Konsultasi tidak dapat dijawab");
                if (!isi(r.get("edKet"))) return gagal("Jawaban tidak boleh kosong");
                Entri e = new Entri();
                e.id = id();
                e.nomor = k.nomor;
                e.nomorDetail = kodeBaru(6);
                e.telp = "";
                e.nama = nama;
                e.email = "";
                e.ket = r.get("edKet");
                e.ketstatus = "dijawab";
                e.datetime = now();
                e.tampil = "1";
                entri.add(e);
                if (r.file != null && r.file.length > 0) {
                    Lampiran l = new Lampiran();
                    l.id = id();
                    l.nomor = k.nomor;
                    l.nomorDetail = e.nomorDetail;
                    l.telp = "";
                    l.email = "";
                    String fn = r.fileName == null ? "x.jpg" : r.fileName.toLowerCase();
                    l.typefoto = fn.endsWith(".mp4") || fn.endsWith(".3gp") ? "video" : "image";
                    l.ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.') + 1) : "jpg";
                    l.ket = isi(r.get("edKetLampiran")) ? r.get("edKetLampiran") : "Lampiran jawaban";
                    l.isi = r.file;
                    lampiran.add(l);
                }
                k.status = "dijawab";
                notif(k, "Dijawab", nama, "Konsultasi Dijawab", "Konsultasi " + k.nomor + " sudah dijawab");
                return res(true, "Konsultasi dijawab", satu(itemEntri(e, k)));
            }
            case "selesai": {
                Konsultasi k = konsultasi(nz(r.get("edNomor")));
                if (k == null || k.status.equals("draft") || k.status.equals("selesai") || k.status.equals("penilaian"))
                    return gagal("Konsultasi tidak dapat diselesaikan");
                if (isi(r.get("edFeedback"))) {
                    k.feedbackStatus = "1";
                    k.feedbackFile = r.get("edFeedback").trim();
                }
                k.status = "selesai";
                notif(k, "Selesai", nama, "Konsultasi Selesai", "Konsultasi " + k.nomor + " sudah selesai, silakan beri penilaian");
                return ok("Konsultasi selesai");
            }
            case "akun": {
                String email = r.get("edEmail");
                if (!isi(email)) return gagal("Email tidak boleh kosong");
                Akun a = akunEmail(email);
                if (a == null) {
                    if (!isi(r.get("edTelp")) || !isi(r.get("edPassword"))) return gagal("Akun tidak ditemukan");
                    a = new Akun();
                    a.id = id();
                    a.email = email.trim();
                    a.user = "penyedia";
                    a.nama = a.email;
                    a.instansi = "";
                    a.status = "aktif";
                    akun.add(a);
                }
                if (isi(r.get("edTelp"))) a.telp = r.get("edTelp").trim();
                if (isi(r.get("edNama"))) a.nama = r.get("edNama");
                if (isi(r.get("edInstansi"))) a.instansi = r.get("edInstansi");
                if (isi(r.get("edUser"))) a.user = r.get("edUser");
                if (isi(r.get("edPassword"))) a.password = r.get("edPassword");
                if (isi(r.get("edStatus"))) a.status = r.get("edStatus");
                Map<String, String> m = itemLogin(a);
                m.put("status", a.status);
                m.put("password", a.password);
                m.put("kode_daftar", a.kodeDaftar == null ? "" : a.kodeDaftar);
                m.put("login", a.login ? "1" : "0");
                m.put("token", a.token == null ? "" : a.token);
                return res(true, "Akun", satu(m));
            }
            case "apk": {
                if (isi(r.get("edApk"))) apk = r.get("edApk").trim();
                return res(true, "Versi aplikasi", satu(item("myapk", apk)));
            }
        }
        return null;
    }
}
