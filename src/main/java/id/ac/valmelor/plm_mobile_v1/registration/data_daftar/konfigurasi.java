/*
 * Holds string constants for the registration code: one request address, a set of KEY_ names and a
 * set of TAG_ names headed by the JSON array name "result". Nothing is computed, so each value
 * must match the other side's spelling exactly.
 */
package id.ac.valmelor.plm_mobile_v1.registration.data_daftar;

/**
 * All members are static final String compile-time constants, which Java copies into the classes
 * that use them, so changing a value here means rebuilding those classes.
 */
public class konfigurasi {
    //ALAMAT TUJUAN REQUEST
    public static final String URL_ADD = "https://kampus.example/connection/mobile/simpan.php";

    /**
     * Its value "pmb_id" differs from KEY_PMB_ID's "id", so the two are not interchangeable.
     */
    public static final String PMB_ID = "pmb_id";
    //KEY DAN VARIABEL
    public static final String KEY_PMB_ID = "id";
    public static final String KEY_PMB_NAMA = "nama_l";
    public static final String KEY_PMB_TEMPAT_LAHIR = "tempat_l";
    public static final String KEY_PMB_TANGGAL_LAHIR = "tgl_l";
    public static final String KEY_PMB_JENIS_KELAMIN = "jk";
    public static final String KEY_PMB_AGAMA = "agama";
    public static final String KEY_PMB_ALAMAT = "alamat_m";
    /**
     * Its value is "tlp_m", while TAG_TELEPON is "telp_m"; the KEY and TAG lists are kept
     * separately, and a pair can differ.
     */
    public static final String KEY_PMB_TELEPON = "tlp_m";
    public static final String KEY_PMB_EMAIL = "email";
    public static final String KEY_PMB_STATUS = "status";
    public static final String KEY_PMB_KANTOR = "kantor";
    public static final String KEY_PMB_TELP_KANTOR = "telp_k";
    public static final String KEY_PMB_ALAMAT_KANTOR = "alamat_k";
    public static final String KEY_PMB_WEB = "web_k";
    /**
     * Spelled "kosentrasi", the same as TAG_KONSENTRASI, so both uses depend on this exact
     * spelling.
     */
    public static final String KEY_PMB_KONSENTRASI = "kosentrasi";
    public static final String KEY_PMB_BIAYA_KULIAH = "b_kuliah";
    public static final String KEY_PMB_PILIHAN_KELAS = "p_kelas";
    public static final String KEY_PMB_LOKASI_KAMPUS = "lks_kmps";
    public static final String KEY_PMB_AYAH = "ayah";
    public static final String KEY_PMB_AGAMA_AYAH = "agama_a";
    public static final String KEY_PMB_PEKERJAAN_AYAH = "pekerjaan_a";
    public static final String KEY_PMB_PENDIDIKAN_AYAH = "pendidikan_a";
    public static final String KEY_PMB_TELEPON_AYAH = "telp_a";
    public static final String KEY_PMB_ALAMAT_AYAH = "alamat_a";
    public static final String KEY_PMB_IBU = "ibu";
    public static final String KEY_PMB_AGAMA_IBU = "agama_b";
    public static final String KEY_PMB_PEKERJAAN_IBU = "pekerjaan_b";
    public static final String KEY_PMB_PENDIDIKAN_IBU = "pendidikan_b";
    public static final String KEY_PMB_TELEPON_IBU = "telp_b";
    public static final String KEY_PMB_ALAMAT_IBU = "alamat_b";
    public static final String KEY_PMB_ASAL_SEKOLAH = "a_skl";
    public static final String KEY_PMB_KOTA = "kota";
    public static final String KEY_PMB_JURUSAN = "jurusan";
    public static final String KEY_PMB_TAHUN_LULUS = "tahun_l";
    public static final String KEY_PMB_TANGGAL_DAFTAR = "tgl_d";

    //TAG JSON Array
    public static final String TAG_JSON_ARRAY="result";
    /**
     * All but two TAG values repeat their KEY counterpart; TAG_TELEPON and TAG_TELEPON_IBU are the
     * exceptions.
     */
    public static final String TAG_ID = "id";
    public static final String TAG_NAMA = "nama_l";
    public static final String TAG_TEMPAT_LAHIR = "tempat_l";
    public static final String TAG_TANGGAL_LAHIR = "tgl_l";
    public static final String TAG_JENIS_KELAMIN = "jk";
    public static final String TAG_AGAMA = "agama";
    public static final String TAG_ALAMAT = "alamat_m";
    /**
     * "telp_m" here, but "tlp_m" in KEY_PMB_TELEPON.
     */
    public static final String TAG_TELEPON = "telp_m";
    public static final String TAG_EMAIL = "email";
    public static final String TAG_STATUS = "status";
    public static final String TAG_KANTOR = "kantor";
    public static final String TAG_TELP_KANTOR = "telp_k";
    public static final String TAG_ALAMAT_KANTOR = "alamat_k";
    public static final String TAG_WEB = "web_k";
    public static final String TAG_KONSENTRASI = "kosentrasi";
    public static final String TAG_BIAYA_KULIAH = "b_kuliah";
    public static final String TAG_PILIHAN_KELAS = "p_kelas";
    public static final String TAG_LOKASI_KAMPUS = "lks_kmps";
    public static final String TAG_AYAH = "ayah";
    public static final String TAG_AGAMA_AYAH = "agama_a";
    public static final String TAG_PEKERJAAN_AYAH = "pekerjaan_a";
    public static final String TAG_PENDIDIKAN_AYAH = "pendidikan_a";
    public static final String TAG_TELEPON_AYAH = "telp_a";
    public static final String TAG_ALAMAT_AYAH = "alamat_a";
    public static final String TAG_IBU = "ibu";
    public static final String TAG_AGAMA_IBU = "agama_b";
    public static final String TAG_PEKERJAAN_IBU = "pekerjaan_b";
    public static final String TAG_PENDIDIKAN_IBU = "pendidikan_b";
    /**
     * "tlp_b" here, but "telp_b" in KEY_PMB_TELEPON_IBU, so the two phone pairs are reversed
     * relative to each other.
     */
    public static final String TAG_TELEPON_IBU = "tlp_b";
    public static final String TAG_ALAMAT_IBU = "alamat_b";
    public static final String TAG_ASAL_SEKOLAH = "a_skl";
    public static final String TAG_KOTA = "kota";
    public static final String TAG_JURUSAN = "jurusan";
    public static final String TAG_TAHUN_LULUS = "tahun_l";
    /**
     * adapterlist_pmb reads different keys for most fields, such as "namalengkap" rather than
     * "nama_l", though a few such as "email" and "kota" coincide. A map built only with these
     * names would therefore leave most of that adapter's views without text.
     */
    public static final String TAG_TANGGAL_DAFTAR = "tgl_d";
}
