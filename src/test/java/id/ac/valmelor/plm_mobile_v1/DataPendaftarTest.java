/*
 * Checks that the registration list screen shows what the form endpoint stored. The test posts two
 * complete registrations through RequestHendler, opens launcher item 1, waits until both rows are
 * laid out, and compares each row view with the value posted for its field. Values differ per
 * record, so a row that shows the other record's data fails. The h3000dp qualifier makes the
 * screen tall enough for both rows to be laid out together.
 */
package id.ac.valmelor.plm_mobile_v1;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import id.ac.valmelor.plm_mobile_v1.registration.data_daftar.RequestHendler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class DataPendaftarTest {

    /** Each view of a row beside the form field whose value it shows. */
    private static final String[] FIELDS = ("v_nama=nama_l v_tempat=tempat_l v_tgl=tgl_l v_jk=jk v_sts=status v_agama=agama "
            + "v_biaya=b_kuliah v_alamat_m=alamat_m v_telp=tlp_m v_email=email v_per=kantor v_per_alamat=alamat_k "
            + "v_per_telp=telp_k v_per_web=web_k v_nama_a=ayah v_telp_a=telp_a v_agama_a=agama_a v_pekerjaan_a=pekerjaan_a "
            + "v_pendik_a=pendidikan_a v_alamat_a=alamat_a v_nama_b=ibu v_telp_b=telp_b v_agama_b=agama_b "
            + "v_pekerjaan_b=pekerjaan_b v_pendik_b=pendidikan_b v_alamat_b=alamat_b v_a_sklh=a_skl v_kota=kota "
            + "v_jurusan=jurusan v_tahun_l=tahun_l v_lokasi=lks_kmps v_progstud=kosentrasi").split(" ");

    @Test
    public void listShowsEveryStoredRegistrationWithEveryField() throws Exception {
        // The count check below expects exactly the two records posted here, so this file is
        // removed first.
        Files.deleteIfExists(Paths.get("stubs/.work/pendaftar.txt"));
        for (int n = 1; n <= 2; n++) {
            HashMap<String, String> params = new HashMap<>();
            for (String field : FIELDS) {
                // The form key is the part after '='; its value is the key plus the pass number,
                // e.g. "ayah 2" on the second post.
                String key = field.split("=")[1];
                params.put(key, key + " " + n);
            }
            new RequestHendler().sendPostRequest("https://campus.example/connection/mobile/simpan.php", params);
        }

        Activity list = Uji.fromLauncher(1);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.lv_pmb);
        // Position 1 is the second row, so this waits until both records are bound and laid out.
        Uji.waitFor(() -> rows.getAdapter() != null && rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, rows.getAdapter().getItemCount());
        for (int n = 1; n <= 2; n++) {
            android.view.View row = rows.findViewHolderForAdapterPosition(n - 1).itemView;
            for (String field : FIELDS) {
                String[] pair = field.split("=");
                // The view is found by its resource name, the part before '='; the assertion
                // message names that view if the text differs.
                int id = list.getResources().getIdentifier(pair[0], "id", list.getPackageName());
                assertEquals(pair[0], pair[1] + " " + n, ((TextView) row.findViewById(id)).getText().toString());
            }
        }
    }
}
