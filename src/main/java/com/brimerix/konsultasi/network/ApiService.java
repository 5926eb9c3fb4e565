/*
 * Declares the app's HTTP calls to its server scripts as a Retrofit interface, each method bound
 * to one relative .php path and returning an unexecuted Call whose reply body is converted into
 * the named Response model. Argument-free reads use GET, most calls POST form-encoded fields, and
 * file uploads POST a multipart body with one file part plus named text parts. The konsultasi
 * methods repeat one endpoint set per server folder (konsultasi-baru, -proses, -dijawab, -dibalas,
 * -penilaian, -selesai), differing in path and sometimes an extra edUrut or edKeyword field. No
 * state lives here and nothing orders the calls, so any sequencing, such as passing a returned
 * code back as edKode, is up to callers.
 */
package com.brimerix.konsultasi.network;

import com.brimerix.konsultasi.model.ResponseApk;
import com.brimerix.konsultasi.model.ResponseBanner;
import com.brimerix.konsultasi.model.ResponseBerita;
import com.brimerix.konsultasi.model.ResponseKategori;
import com.brimerix.konsultasi.model.ResponseKategoriCari;
import com.brimerix.konsultasi.model.ResponseKodeRendom;
import com.brimerix.konsultasi.model.ResponseKodeVerifikasi;
import com.brimerix.konsultasi.model.ResponseLogin;
import com.brimerix.konsultasi.model.ResponseLogout;
import com.brimerix.konsultasi.model.ResponseNotif;
import com.brimerix.konsultasi.model.ResponseNotifCount;
import com.brimerix.konsultasi.model.ResponseProses;
import com.brimerix.konsultasi.model.ResponseStatus;
import com.brimerix.konsultasi.model.ResponseUser;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasi;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasiCek;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasiLampiran;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasiList;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasiPilihLampiran;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasiUrut;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit builds the implementation at runtime through Retrofit.create, so there is no class to
 * edit. Paths have no leading slash, so each resolves against the base URL, which Retrofit
 * requires to end in '/'. A returned Call sends nothing until execute() or enqueue() runs, and
 * each Call runs once; clone() makes a fresh copy for a retry. A non-2xx reply arrives as a
 * Response with a null body, not through onFailure, so callers must check isSuccessful().
 */
public interface ApiService {
    //halaman awal
    @GET("apimob-user/get-user.php")
    Call<ResponseUser> getUser();
    @GET("apimob-user/get-user-berita.php")
    Call<ResponseBerita> getUserBerita();
    /**
     * The declared return type is what the converter configured on the Retrofit instance builds
     * from the reply, so changing ResponseBanner changes how the body is parsed.
     */
    @GET("apimob-user/get-user-banner.php")
    Call<ResponseBanner> getUserBanner();

    //halaman login
    @GET("apimob-user/get-kategori.php")
    Call<ResponseKategori> getKategori();
    @FormUrlEncoded
    @POST("apimob-user/get-status-user.php")
    Call<ResponseStatus> getUserStatus(
            @Field("edTelp") String telp,
            @Field("edEmail") String email
    );
    /**
     * Logs in by email and password with no phone field, plus edToken and edDevice. All four
     * parameters are Strings, so arguments passed in the wrong order still compile. Form encoding
     * percent-escapes each value, so a password containing '&' or '=' reaches the server as typed.
     */
    @FormUrlEncoded
    @POST("apimob-user/get-login-user.php")
    Call<ResponseLogin> getUserLogin(
            @Field("edEmail") String email,
            @Field("edPassword") String password,
            @Field("edToken") String token,
            @Field("edDevice") String device
    );
    /**
     * Uses the ...Daftar key set that getUserDaftarAdd also sends, not the edTelp/edEmail keys the
     * other account calls use; the extra edKodeDaftar carries the code being checked.
     */
    @FormUrlEncoded
    @POST("apimob-user/get-verifikasi-user.php")
    Call<ResponseProses> getUserVerifikasi(
            @Field("edTelpDaftar") String telp,
            @Field("edEmailDaftar") String email,
            @Field("edKodeDaftar") String kode
    );
    /**
     * Six String fields in the order user, nama, telp, email, instansi, password; callers must
     * match this order exactly because the compiler cannot tell the arguments apart.
     */
    @FormUrlEncoded
    @POST("apimob-user/get-daftar-add-user.php")
    Call<ResponseProses> getUserDaftarAdd(
            @Field("edUserDaftar") String user,
            @Field("edNamaDaftar") String nama,
            @Field("edTelpDaftar") String telp,
            @Field("edEmailDaftar") String email,
            @Field("edInstansiDaftar") String instansi,
            @Field("edPasswordDaftar") String password
    );
    /**
     * Sends the same two keys as getUserStatus but to a different script, and gets back the
     * generic ResponseProses instead of ResponseStatus.
     */
    @FormUrlEncoded
    @POST("apimob-user/get-reset-password-user.php")
    Call<ResponseProses> getResetUserLogin(
            @Field("edTelp") String telp,
            @Field("edEmail") String email
    );



    //halaman konsultasi baru
    @FormUrlEncoded
    @POST("apimob-user/get-kategori-cari.php")
    Call<ResponseKategoriCari> getKategoriCari(
            @Field("edKodeDepartemen") String kode
    );
    /**
     * getKategoriCari above sits in the root folder and sends only edKodeDepartemen; this starts
     * the konsultasi-add group. It returns ResponseKodeRendom, the same type the per-stage
     * KodeRendom methods return, but sends no edNomor because it takes only the account pair.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-add/get-konsultasi-add-kode-rendom.php")
    Call<ResponseKodeRendom> getKonsultasiAddKodeRendom(
            @Field("edTelp") String telp,
            @Field("edEmail") String email
    );
    /**
     * Unlike the per-stage Lampiran methods, this sends only edNomor and edKode, with no account
     * fields, and returns ResponseKonsultasiPilihLampiran rather than ResponseKonsultasiLampiran.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-add/get-konsultasi-add-lampiran.php")
    Call<ResponseKonsultasiPilihLampiran> getKonsultasiAddLampiran(
            @Field("edNomor") String nomor,
            @Field("edKode") String kode
    );
    /**
     * Five keys: the account pair, edNomor, edNomorDetail and edIdc. Every ...LampiranHapus method
     * below repeats this shape under its own path, so a key change here does not carry over to
     * them.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-add/get-konsultasi-add-lampiran-hapus.php")
    Call<ResponseProses> getKonsultasiAddLampiranHapus(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor,
            @Field("edNomorDetail") String nomordtl,
            @Field("edIdc") String idc
    );
    @Multipart
    @POST("apimob-user/konsultasi-add/get-konsultasi-add-lampiran-foto.php")
    Call<ResponseProses> getKonsultasiAddLampiranFoto(
            @Part MultipartBody.Part file,
            @Part("edTelp") RequestBody telp,
            @Part("edEmail") RequestBody email,
            @Part("edNama") RequestBody nama,
            @Part("edStatus") RequestBody status,
            @Part("edNomor") RequestBody nomor,
            @Part("edKetFoto") RequestBody ket,
            @Part("edNomorDetail") RequestBody nomordtl
    );
    /**
     * Identical to the photo upload except for the path and the caption key, edKetVideo instead of
     * edKetFoto; both reply with ResponseProses, so the result alone does not show which script
     * handled the upload.
     */
    @Multipart
    @POST("apimob-user/konsultasi-add/get-konsultasi-add-lampiran-video.php")
    Call<ResponseProses> getKonsultasiAddLampiranVideo(
            @Part MultipartBody.Part file,
            @Part("edTelp") RequestBody telp,
            @Part("edEmail") RequestBody email,
            @Part("edNama") RequestBody nama,
            @Part("edStatus") RequestBody status,
            @Part("edNomor") RequestBody nomor,
            @Part("edKetVideo") RequestBody ket,
            @Part("edNomorDetail") RequestBody nomordtl
    );
    /**
     * Sends the account pair with edKode and returns its own ResponseKonsultasiCek type, the only
     * method here that does.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-add/get-konsultasi-add-cek.php")
    Call<ResponseKonsultasiCek> getKonsultasiAddCek(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edKode") String kode
    );
    /**
     * Keys carry the Konsultasi suffix, and the parameter order is telp, email, nama, nomor, kode,
     * which differs from getKonsultasiAddInsert below.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-add/get-konsultasi-add-kirim.php")
    Call<ResponseProses> getKonsultasiAddKirim(
            @Field("edTelpKonsultasi") String telp,
            @Field("edEmailKonsultasi") String email,
            @Field("edNamaKonsultasi") String nama,
            @Field("edNomorKonsultasi") String nomor,
            @Field("edKodeKonsultasi") String kode
    );
    /**
     * Nine String fields whose order begins telp, nama, email, the reverse of
     * getKonsultasiAddKirim's email-before-nama; swapping them at a call site compiles silently
     * and sends each value under the wrong key. edKodeKonsultasi is the key both methods share for
     * the code.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-add/get-konsultasi-add-insert.php")
    Call<ResponseProses> getKonsultasiAddInsert(
            @Field("edTelpKonsultasi") String telp,
            @Field("edNamaKonsultasi") String nama,
            @Field("edEmailKonsultasi") String email,
            @Field("edInstansiKonsultasi") String instansi,
            @Field("edStatusUserKonsultasi") String status,
            @Field("edKategoriKonsultasi") String kategori,
            @Field("edJudulKonsultasi") String judul,
            @Field("edIsiKonsultasi") String isi,
            @Field("edKodeKonsultasi") String kode
    );

    //halaman konsultasi baru berjalan
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-baru/get-konsultasi-user-baru.php")
    Call<ResponseKonsultasi> getKonsultasiUserBaru(
            @Field("edTelp") String telp,
            @Field("edEmail") String email
    );
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-baru/get-konsultasi-user-baru-list.php")
    Call<ResponseKonsultasiList> getKonsultasiUserBaruList(
            @Field("edNomor") String nomor
    );
    /**
     * Adds edNomor to the account pair that getKonsultasiAddKodeRendom sends, so the reply is
     * requested for one existing record.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-baru/get-konsultasi-user-baru-rendom-kode.php")
    Call<ResponseKodeRendom> getKonsultasiUserBaruKodeRendom(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor
    );
    /**
     * Returns ResponseKonsultasiLampiran for one record and code; the edKode value is whatever the
     * caller passes, and nothing in this interface ties it to an earlier KodeRendom reply.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-baru/get-konsultasi-user-baru-lampiran.php")
    Call<ResponseKonsultasiLampiran> getKonsultasiUserBaruLampiran(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor,
            @Field("edKode") String kode
    );
    /**
     * Needs only edNomor and edNomorDetail, with no account fields, and returns the same
     * ResponseKonsultasiPilihLampiran type as getKonsultasiAddLampiran.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-baru/get-konsultasi-user-baru-lampiran-pilih.php")
    Call<ResponseKonsultasiPilihLampiran> getKonsultasiUserBaruLampiranPilih(
            @Field("edNomor") String nomor,
            @Field("edNomorDetail") String nomordtl
    );
    /**
     * Same five-key removal call as getKonsultasiAddLampiranHapus, sent to the konsultasi-baru
     * script instead.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-baru/get-konsultasi-user-baru-lampiran-hapus.php")
    Call<ResponseProses> getKonsultasiUserBaruLampiranHapus(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor,
            @Field("edNomorDetail") String nomordtl,
            @Field("edIdc") String idc
    );
    /**
     * Same eight parts as the konsultasi-add photo upload; only the path differs, so the folder in
     * the path is what decides which stage's script receives the file.
     */
    @Multipart
    @POST("apimob-user/konsultasi-baru/get-konsultasi-user-baru-upload-foto-lampiran-pilih.php")
    Call<ResponseProses> getKonsultasiUserBaruUploadFotoLampiranPilih(
            @Part MultipartBody.Part file,
            @Part("edTelp") RequestBody telp,
            @Part("edEmail") RequestBody email,
            @Part("edNama") RequestBody nama,
            @Part("edStatus") RequestBody status,
            @Part("edNomor") RequestBody nomor,
            @Part("edKetFoto") RequestBody ket,
            @Part("edNomorDetail") RequestBody nomordtl
    );
    /**
     * Video counterpart of the call above, with the caption under edKetVideo.
     */
    @Multipart
    @POST("apimob-user/konsultasi-baru/get-konsultasi-user-baru-upload-video-lampiran-pilih.php")
    Call<ResponseProses> getKonsultasiUserBaruUploadVideoLampiranPilih(
            @Part MultipartBody.Part file,
            @Part("edTelp") RequestBody telp,
            @Part("edEmail") RequestBody email,
            @Part("edNama") RequestBody nama,
            @Part("edStatus") RequestBody status,
            @Part("edNomor") RequestBody nomor,
            @Part("edKetVideo") RequestBody ket,
            @Part("edNomorDetail") RequestBody nomordtl
    );
    /**
     * Four fields, the last passed as dtl but sent as edNomorDetail; the dijawab and dibalas
     * versions of this call add a fifth, edUrut.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-baru/get-konsultasi-user-baru-lampiran-kirim.php")
    Call<ResponseProses> getKonsultasiUserBaruLampiranKirim(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor,
            @Field("edNomorDetail") String dtl
    );
    /**
     * Lives in the konsultasi-baru folder but takes only the account pair and returns its own
     * ResponseKonsultasiUrut type.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-baru/get-konsultasi-user-urut.php")
    Call<ResponseKonsultasiUrut> getKonsultasiUrut(
            @Field("edTelp") String telp,
            @Field("edEmail") String email
    );
    /**
     * Eleven String fields in a fixed order (telp, nama, email, status, kategori, judul, isi,
     * nomor, ket, detail, sts). The proses, dijawab and dibalas Jawab methods send exactly these
     * keys in this order, differing only in path.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-baru/get-konsultasi-user-baru-jawab.php")
    Call<ResponseProses> getKonsultasiBaruJawab(
            @Field("edTelpKonsultasi") String telp,
            @Field("edNamaKonsultasi") String nama,
            @Field("edEmailKonsultasi") String email,
            @Field("edStatusUserKonsultasi") String status,
            @Field("edKategoriKonsultasi") String kategori,
            @Field("edJudulKonsultasi") String judul,
            @Field("edIsiKonsultasi") String isi,
            @Field("edNomorKonsultasi") String nomor,
            @Field("edKetKonsultasi") String ket,
            @Field("edNomorDetailKonsultasi") String detail,
            @Field("edStatusKonsultasi") String sts
    );


    //halaman konsultasi pengajuan
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-proses/get-konsultasi-user-proses.php")
    Call<ResponseKonsultasi> getKonsultasiUserProses(
            @Field("edTelp") String telp,
            @Field("edEmail") String email
    );
    /**
     * getKonsultasiUserProses above mirrors getKonsultasiUserBaru; this is the konsultasi-proses
     * counterpart of getKonsultasiUserBaruList, keyed by edNomor alone.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-proses/get-konsultasi-user-proses-list.php")
    Call<ResponseKonsultasiList> getKonsultasiUserProsesList(
            @Field("edNomor") String nomor
    );
    /**
     * Same three fields as the konsultasi-baru KodeRendom call, sent to the proses script.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-proses/get-konsultasi-user-proses-rendom-kode.php")
    Call<ResponseKodeRendom> getKonsultasiUserProsesKodeRendom(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor
    );
    /**
     * Proses-folder counterpart of getKonsultasiUserBaruLampiran, with the same four keys.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-proses/get-konsultasi-user-proses-lampiran.php")
    Call<ResponseKonsultasiLampiran> getKonsultasiUserProsesLampiran(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor,
            @Field("edKode") String kode
    );
    /**
     * Same two-key lookup as the konsultasi-baru LampiranPilih call.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-proses/get-konsultasi-user-proses-lampiran-pilih.php")
    Call<ResponseKonsultasiPilihLampiran> getKonsultasiUserProsesLampiranPilih(
            @Field("edNomor") String nomor,
            @Field("edNomorDetail") String nomordtl
    );
    /**
     * Same five-key removal shape as the other Hapus methods.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-proses/get-konsultasi-user-proses-lampiran-hapus.php")
    Call<ResponseProses> getKonsultasiUserProsesLampiranHapus(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor,
            @Field("edNomorDetail") String nomordtl,
            @Field("edIdc") String idc
    );
    /**
     * Photo upload under konsultasi-proses; the part names must stay in step with the other stage
     * uploads if a caller shares its part-building code among stages.
     */
    @Multipart
    @POST("apimob-user/konsultasi-proses/get-konsultasi-user-proses-upload-foto-lampiran-pilih.php")
    Call<ResponseProses> getKonsultasiUserProsesUploadFotoLampiranPilih(
            @Part MultipartBody.Part file,
            @Part("edTelp") RequestBody telp,
            @Part("edEmail") RequestBody email,
            @Part("edNama") RequestBody nama,
            @Part("edStatus") RequestBody status,
            @Part("edNomor") RequestBody nomor,
            @Part("edKetFoto") RequestBody ket,
            @Part("edNomorDetail") RequestBody nomordtl
    );
    /**
     * Video upload, differing from the photo call above only in path and the edKetVideo caption
     * key.
     */
    @Multipart
    @POST("apimob-user/konsultasi-proses/get-konsultasi-user-proses-upload-video-lampiran-pilih.php")
    Call<ResponseProses> getKonsultasiUserProsesUploadVideoLampiranPilih(
            @Part MultipartBody.Part file,
            @Part("edTelp") RequestBody telp,
            @Part("edEmail") RequestBody email,
            @Part("edNama") RequestBody nama,
            @Part("edStatus") RequestBody status,
            @Part("edNomor") RequestBody nomor,
            @Part("edKetVideo") RequestBody ket,
            @Part("edNomorDetail") RequestBody nomordtl
    );
    /**
     * Four-field Kirim with no edUrut, matching the konsultasi-baru version.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-proses/get-konsultasi-user-proses-lampiran-kirim.php")
    Call<ResponseProses> getKonsultasiUserProsesLampiranKirim(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor,
            @Field("edNomorDetail") String dtl
    );
    /**
     * Eleven-field Jawab call with the same key order as getKonsultasiBaruJawab; only the path
     * differs.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-proses/get-konsultasi-user-proses-jawab.php")
    Call<ResponseProses> getKonsultasiProsesJawab(
            @Field("edTelpKonsultasi") String telp,
            @Field("edNamaKonsultasi") String nama,
            @Field("edEmailKonsultasi") String email,
            @Field("edStatusUserKonsultasi") String status,
            @Field("edKategoriKonsultasi") String kategori,
            @Field("edJudulKonsultasi") String judul,
            @Field("edIsiKonsultasi") String isi,
            @Field("edNomorKonsultasi") String nomor,
            @Field("edKetKonsultasi") String ket,
            @Field("edNomorDetailKonsultasi") String detail,
            @Field("edStatusKonsultasi") String sts
    );

    //halaman konsultasi telah dijawab
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-dijawab/get-konsultasi-user-dijawab.php")
    Call<ResponseKonsultasi> getKonsultasiUserDijawab(
            @Field("edTelp") String telp,
            @Field("edEmail") String email
    );
    /**
     * getKonsultasiUserDijawab above takes the account pair; this list call takes only edNomor.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-dijawab/get-konsultasi-user-dijawab-list.php")
    Call<ResponseKonsultasiList> getKonsultasiUserDijawabList(
            @Field("edNomor") String nomor
    );
    /**
     * KodeRendom for the dijawab stage, with the same three keys as the other stages.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-dijawab/get-konsultasi-user-dijawab-rendom-kode.php")
    Call<ResponseKodeRendom> getKonsultasiUserDijawabKodeRendom(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor
    );
    /**
     * Same four-key Lampiran request as the baru and proses versions.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-dijawab/get-konsultasi-user-dijawab-lampiran.php")
    Call<ResponseKonsultasiLampiran> getKonsultasiUserDijawabLampiran(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor,
            @Field("edKode") String kode
    );
    /**
     * Two-key LampiranPilih lookup for the dijawab folder.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-dijawab/get-konsultasi-user-dijawab-lampiran-pilih.php")
    Call<ResponseKonsultasiPilihLampiran> getKonsultasiUserDijawabLampiranPilih(
            @Field("edNomor") String nomor,
            @Field("edNomorDetail") String nomordtl
    );
    /**
     * Five-key Hapus call for the dijawab folder.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-dijawab/get-konsultasi-user-dijawab-lampiran-hapus.php")
    Call<ResponseProses> getKonsultasiUserDijawabLampiranHapus(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor,
            @Field("edNomorDetail") String nomordtl,
            @Field("edIdc") String idc
    );
    /**
     * Photo upload for the dijawab folder, with the same eight parts as the other stages.
     */
    @Multipart
    @POST("apimob-user/konsultasi-dijawab/get-konsultasi-user-dijawab-upload-foto-lampiran-pilih.php")
    Call<ResponseProses> getKonsultasiUserDijawabUploadFotoLampiranPilih(
            @Part MultipartBody.Part file,
            @Part("edTelp") RequestBody telp,
            @Part("edEmail") RequestBody email,
            @Part("edNama") RequestBody nama,
            @Part("edStatus") RequestBody status,
            @Part("edNomor") RequestBody nomor,
            @Part("edKetFoto") RequestBody ket,
            @Part("edNomorDetail") RequestBody nomordtl
    );
    /**
     * Video upload for the dijawab folder.
     */
    @Multipart
    @POST("apimob-user/konsultasi-dijawab/get-konsultasi-user-dijawab-upload-video-lampiran-pilih.php")
    Call<ResponseProses> getKonsultasiUserDijawabUploadVideoLampiranPilih(
            @Part MultipartBody.Part file,
            @Part("edTelp") RequestBody telp,
            @Part("edEmail") RequestBody email,
            @Part("edNama") RequestBody nama,
            @Part("edStatus") RequestBody status,
            @Part("edNomor") RequestBody nomor,
            @Part("edKetVideo") RequestBody ket,
            @Part("edNomorDetail") RequestBody nomordtl
    );
    /**
     * Unlike the baru and proses Kirim calls, this sends a fifth field, edUrut. Passing null for
     * urut makes Retrofit leave the field out, so the request then matches the four-field shape.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-dijawab/get-konsultasi-user-dijawab-lampiran-kirim.php")
    Call<ResponseProses> getKonsultasiUserDijawabLampiranKirim(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor,
            @Field("edNomorDetail") String dtl,
            @Field("edUrut") String urut
    );
    /**
     * Eleven-field Jawab call, same keys and order as the other stages.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-dijawab/get-konsultasi-user-dijawab-jawab.php")
    Call<ResponseProses> getKonsultasiDijawabJawab(
            @Field("edTelpKonsultasi") String telp,
            @Field("edNamaKonsultasi") String nama,
            @Field("edEmailKonsultasi") String email,
            @Field("edStatusUserKonsultasi") String status,
            @Field("edKategoriKonsultasi") String kategori,
            @Field("edJudulKonsultasi") String judul,
            @Field("edIsiKonsultasi") String isi,
            @Field("edNomorKonsultasi") String nomor,
            @Field("edKetKonsultasi") String ket,
            @Field("edNomorDetailKonsultasi") String detail,
            @Field("edStatusKonsultasi") String sts
    );

    //halaman konsultasi dibalas
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-dibalas/get-konsultasi-user-dibalas.php")
    Call<ResponseKonsultasi> getKonsultasiUserDibalas(
            @Field("edTelp") String telp,
            @Field("edEmail") String email
    );
    /**
     * getKonsultasiUserDibalas above lists by account; this list call takes edNomor alone.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-dibalas/get-konsultasi-user-dibalas-list.php")
    Call<ResponseKonsultasiList> getKonsultasiUserDibalasList(
            @Field("edNomor") String nomor
    );
    /**
     * KodeRendom for the dibalas folder, same three keys.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-dibalas/get-konsultasi-user-dibalas-rendom-kode.php")
    Call<ResponseKodeRendom> getKonsultasiUserDibalasKodeRendom(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor
    );
    /**
     * Four-key Lampiran request for the dibalas folder.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-dibalas/get-konsultasi-user-dibalas-lampiran.php")
    Call<ResponseKonsultasiLampiran> getKonsultasiUserDibalasLampiran(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor,
            @Field("edKode") String kode
    );
    /**
     * Two-key LampiranPilih lookup for the dibalas folder.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-dibalas/get-konsultasi-user-dibalas-lampiran-pilih.php")
    Call<ResponseKonsultasiPilihLampiran> getKonsultasiUserDibalasLampiranPilih(
            @Field("edNomor") String nomor,
            @Field("edNomorDetail") String nomordtl
    );
    /**
     * Five-key Hapus call for the dibalas folder.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-dibalas/get-konsultasi-user-dibalas-lampiran-hapus.php")
    Call<ResponseProses> getKonsultasiUserDibalasLampiranHapus(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor,
            @Field("edNomorDetail") String nomordtl,
            @Field("edIdc") String idc
    );
    /**
     * Photo upload for the dibalas folder.
     */
    @Multipart
    @POST("apimob-user/konsultasi-dibalas/get-konsultasi-user-dibalas-upload-foto-lampiran-pilih.php")
    Call<ResponseProses> getKonsultasiUserDibalasUploadFotoLampiranPilih(
            @Part MultipartBody.Part file,
            @Part("edTelp") RequestBody telp,
            @Part("edEmail") RequestBody email,
            @Part("edNama") RequestBody nama,
            @Part("edStatus") RequestBody status,
            @Part("edNomor") RequestBody nomor,
            @Part("edKetFoto") RequestBody ket,
            @Part("edNomorDetail") RequestBody nomordtl
    );
    /**
     * Video upload for the dibalas folder.
     */
    @Multipart
    @POST("apimob-user/konsultasi-dibalas/get-konsultasi-user-dibalas-upload-video-lampiran-pilih.php")
    Call<ResponseProses> getKonsultasiUserDibalasUploadVideoLampiranPilih(
            @Part MultipartBody.Part file,
            @Part("edTelp") RequestBody telp,
            @Part("edEmail") RequestBody email,
            @Part("edNama") RequestBody nama,
            @Part("edStatus") RequestBody status,
            @Part("edNomor") RequestBody nomor,
            @Part("edKetVideo") RequestBody ket,
            @Part("edNomorDetail") RequestBody nomordtl
    );
    /**
     * Like the dijawab Kirim, this carries the extra edUrut field after edNomorDetail.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-dibalas/get-konsultasi-user-dibalas-lampiran-kirim.php")
    Call<ResponseProses> getKonsultasiUserDibalasLampiranKirim(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor,
            @Field("edNomorDetail") String dtl,
            @Field("edUrut") String urut
    );
    /**
     * Eleven-field Jawab call for the dibalas folder, same keys and order as the other stages.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-dibalas/get-konsultasi-user-dibalas-jawab.php")
    Call<ResponseProses> getKonsultasiDibalasJawab(
            @Field("edTelpKonsultasi") String telp,
            @Field("edNamaKonsultasi") String nama,
            @Field("edEmailKonsultasi") String email,
            @Field("edStatusUserKonsultasi") String status,
            @Field("edKategoriKonsultasi") String kategori,
            @Field("edJudulKonsultasi") String judul,
            @Field("edIsiKonsultasi") String isi,
            @Field("edNomorKonsultasi") String nomor,
            @Field("edKetKonsultasi") String ket,
            @Field("edNomorDetailKonsultasi") String detail,
            @Field("edStatusKonsultasi") String sts
    );

    //halaman konsultasi dinilai
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-penilaian/get-konsultasi-user-penilaian.php")
    Call<ResponseKonsultasi> getKonsultasiUserPenilaian(
            @Field("edKeyword") String keyword,//cari data
            @Field("edTelp") String telp,
            @Field("edEmail") String email
    );
    /**
     * getKonsultasiUserPenilaian above puts edKeyword before the account pair; this list call
     * takes only edNomor. The penilaian folder has no KodeRendom, Hapus, upload, Kirim or Jawab
     * methods here.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-penilaian/get-konsultasi-user-penilaian-list.php")
    Call<ResponseKonsultasiList> getKonsultasiUserPenilaianList(
            @Field("edNomor") String nomor
    );
    /**
     * Same four-key Lampiran request as the earlier stages, sent to the penilaian script.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-penilaian/get-konsultasi-user-penilaian-lampiran.php")
    Call<ResponseKonsultasiLampiran> getKonsultasiUserPenilaianLampiran(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor,
            @Field("edKode") String kode
    );
    /**
     * Two-key LampiranPilih lookup, last method of the penilaian group.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-penilaian/get-konsultasi-user-penilaian-lampiran-pilih.php")
    Call<ResponseKonsultasiPilihLampiran> getKonsultasiUserPenilaianLampiranPilih(
            @Field("edNomor") String nomor,
            @Field("edNomorDetail") String nomordtl
    );

    //halaman konsultasi selesai
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-selesai/get-konsultasi-user-selesai.php")
    Call<ResponseKonsultasi> getKonsultasiUserSelesai(
            @Field("edKeyword") String keyword,//cari data
            @Field("edTelp") String telp,
            @Field("edEmail") String email
    );
    /**
     * getKonsultasiUserSelesai above also leads with edKeyword; like every list call here, this
     * one needs only edNomor.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-selesai/get-konsultasi-user-selesai-list.php")
    Call<ResponseKonsultasiList> getKonsultasiUserSelesaiList(
            @Field("edNomor") String nomor
    );
    /**
     * Four-key Lampiran request for the selesai folder.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-selesai/get-konsultasi-user-selesai-lampiran.php")
    Call<ResponseKonsultasiLampiran> getKonsultasiUserSelesaiLampiran(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor,
            @Field("edKode") String kode
    );
    /**
     * Two-key LampiranPilih lookup for the selesai folder.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-selesai/get-konsultasi-user-selesai-lampiran-pilih.php")
    Call<ResponseKonsultasiPilihLampiran> getKonsultasiUserSelesaiLampiranPilih(
            @Field("edNomor") String nomor,
            @Field("edNomorDetail") String nomordtl
    );
    /**
     * The only call that sends edPilihNilai and edKetNilai; both are plain Strings, so any numeric
     * choice must be converted to text by the caller before sending.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-selesai/get-konsultasi-user-selesai-beri-penilaian.php")
    Call<ResponseProses> getKonsultasiUserSelesaiBeriPenilaian(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edNomor") String nomor,
            @Field("edPilihNilai") String pilih,
            @Field("edKetNilai") String ket
    );


    //halaman notifikasi
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-notifikasi/get-notif-user.php")
    Call<ResponseNotif> getNotifikasi(
            @Field("edKeyword") String keyword,//cari data
            @Field("edTelp") String telp,
            @Field("edEmail") String email
    );
    /**
     * getNotifikasi above takes edKeyword first, then the account pair. This call sends four
     * fields in the order id, nomor, telp, email, and its first key is spelled edID with a capital
     * D, which must be kept exactly.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-notifikasi/get-notif-baca.php")
    Call<ResponseProses> getNotifikasiBaca(
            @Field("edID") String id,
            @Field("edNomor") String nomor,
            @Field("edTelp") String telp,
            @Field("edEmail") String email
    );

    //halaman hamburger
    @FormUrlEncoded
    @POST("apimob-user/get-logout-user.php")
    Call<ResponseLogout> getUserLogout(
            @Field("edTelp") String telp,
            @Field("edEmail") String email
    );
    /**
     * Sends the account pair and returns ResponseApk, the only method with that reply type.
     */
    @FormUrlEncoded
    @POST("apimob-user/get-apk-user.php")
    Call<ResponseApk> getUserApk(
            @Field("edTelp") String telp,
            @Field("edEmail") String email
    );
    /**
     * Sends old, new and repeated passwords as three separate fields; this interface does not
     * compare baru with ulang, so whatever check exists happens outside it.
     */
    @FormUrlEncoded
    @POST("apimob-user/get-ubah-password-user.php")
    Call<ResponseProses> getUbahUserLogin(
            @Field("edTelp") String telp,
            @Field("edEmail") String email,
            @Field("edPasswordLama") String lama,
            @Field("edPasswordBaru") String baru,
            @Field("edPasswordUlang") String ulang
    );

    //halaman daftar
    @FormUrlEncoded
    @POST("apimob-user/get-kirim-ulang-verifikasi-user.php")
    Call<ResponseProses> getKirimUlangVerifikasi(
            @Field("edEmail") String email,
            @Field("edTelp") String telp
    );
    /**
     * Like getKirimUlangVerifikasi above, this takes email before telp, the reverse of most
     * account calls, so callers written against the usual telp-then-email order would send each
     * value under the wrong key.
     */
    @FormUrlEncoded
    @POST("apimob-user/get-kode-verifikasi-user.php")
    Call<ResponseKodeVerifikasi> getKodeVerifikasiUser(
            @Field("edEmail") String email,
            @Field("edTelp") String telp
    );
    /**
     * Lives in the konsultasi-notifikasi folder although declared with the account methods; it
     * sends the account pair in the usual telp-then-email order and returns ResponseNotifCount.
     */
    @FormUrlEncoded
    @POST("apimob-user/konsultasi-notifikasi/get-notifikasi-count.php")
    Call<ResponseNotifCount> getNotifikasiCount(
            @Field("edTelp") String telp,
            @Field("edEmail") String email
    );

}
