/*
 * Covers the registration flow under launcher item 0. The sub-menu must open the requirements list
 * and the form, and the requirements list must show every entry of the syarat array and close with
 * the up arrow. A complete form must post its data so the server stores it, and an incomplete form
 * must stop at the first empty required field. Stored records are read straight over HTTP from the
 * tampil endpoint by stored(). The submit test expects a confirmation dialog, then a toast with
 * the server's reply, and the form may finish only after that reply.
 */
package id.ac.valmelor.plm_mobile_v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import id.ac.valmelor.plm_mobile_v1.registration.pendaftaran;
import id.ac.valmelor.plm_mobile_v1.registration.syarat_registration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Its reply is an object whose pmb array holds every stored registration, the newest last.
     */
    private static final String TAMPIL = "https://campus.example/connection/mobile/tampil.php";

    private static Activity openMenuItem(int item) {
        Activity menu = Uji.fromLauncher(0);
        // Row 0 of the sub-menu opens the requirements and row 1 opens the form.
        Uji.tap((ListView) menu.findViewById(R.id.regis_list_menu), item);
        return Uji.next(menu);
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Reads the whole reply as UTF-8 and returns its pmb array; try-with-resources closes the
     * stream even when parsing throws.
     */
    private static JSONArray stored() throws Exception {
        try (InputStream in = new URL(TAMPIL).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("pmb");
        }
    }

    @Test
    public void menuOpensRequirementsAndForm() {
        assertEquals(syarat_registration.class, openMenuItem(0).getClass());
        assertEquals(pendaftaran.class, openMenuItem(1).getClass());
    }

    @Test
    public void requirementsListEveryRequirementAndUpArrowClosesThem() {
        Activity syarat = openMenuItem(0);
        ListView list = (ListView) syarat.findViewById(R.id.list_syarat);
        String[] expected = syarat.getResources().getStringArray(R.array.syarat);
        assertEquals(expected.length, list.getCount());
        TextView last = (TextView) list.getAdapter().getView(expected.length - 1, null, list);
        assertEquals(expected[expected.length - 1], last.getText().toString());
        shadowOf(syarat).clickMenuItem(android.R.id.home);
        assertTrue(syarat.isFinishing());
    }

    @Test
    public void formPostsEveryFieldWithTheCheckedChoicesAndToastsTheReply() throws Exception {
        Activity form = openMenuItem(1);
        // Counted before submitting, so the check after the reply can show that exactly one record
        // was added.
        int before = stored().length();
        type(form, R.id.nama, "Siti Aminah");
        type(form, R.id.tempat, "Medan");
        form.findViewById(R.id.tanggal).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 6 is July; the stored date is expected as
        // 09-07-2004.
        picker.updateDate(2004, 6, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued on the main looper by the button, so the chosen date is in the form
        // before the other fields are typed.
        shadowOf(Looper.getMainLooper()).idle();
        type(form, R.id.alamat, "Jl. Gatot Subroto 1");
        type(form, R.id.nohp, "0812345");
        type(form, R.id.email, "siti@contoh.id");
        type(form, R.id.nama_ayah, "Ahmad");
        type(form, R.id.alamat_ayah, "Jl. Ayah 2");
        type(form, R.id.nama_ibu, "Fatimah");
        type(form, R.id.alamat_ibu, "Jl. Ibu 3");
        type(form, R.id.asal_Sekolah, "SMA Negeri 1");
        type(form, R.id.kota_sekolah, "Binjai");
        type(form, R.id.jurusan_sekolah, "IPA");
        type(form, R.id.tahun_lulus, "2022");
        ((RadioButton) form.findViewById(R.id.rb_perempuan)).setChecked(true);
        ((RadioButton) form.findViewById(R.id.rb_menikah)).setChecked(true);

        form.findViewById(R.id.btndaftar).performClick();
        // Confirming the dialog starts the send; the form must not finish while the reply is still
        // pending.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(form.isFinishing());

        Uji.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The reply names the person entered in the form.
        assertEquals("Pendaftaran Siti Aminah berhasil disimpan", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // Every dialog shown during the flow must be closed by the time the form finishes.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());
        }
        JSONArray all = stored();
        assertEquals(before + 1, all.length());
        // The new record is expected at the end of the stored array.
        JSONObject pmb = all.getJSONObject(all.length() - 1);
        assertEquals("Siti Aminah", pmb.getString("namalengkap"));
        assertEquals("09-07-2004", pmb.getString("tgl"));
        assertEquals("Perempuan", pmb.getString("jeniskelamin"));
        assertEquals("Menikah", pmb.getString("status"));
        assertEquals("Jl. Ibu 3", pmb.getString("alamatibu"));
        assertEquals("2022", pmb.getString("tahunlulus"));
        // Agama was never chosen in the test, so Islam is the value the form sends when that
        // choice is left untouched.
        assertEquals("Islam", pmb.getString("agama"));
    }

    @Test
    public void firstEmptyRequiredFieldStopsTheFormInOrder() {
        Activity form = openMenuItem(1);
        EditText nama = (EditText) form.findViewById(R.id.nama);
        form.findViewById(R.id.btndaftar).performClick();
        // An empty name gets an inline error as well as a toast, and the confirmation dialog must
        // not open.
        assertEquals("Data wajib diisi", nama.getError().toString());
        assertEquals("Nama wajib diisi", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Filling one field at a time shows that the checks run in a fixed order: name,
        // birthplace, then birth date.
        type(form, R.id.nama, "Siti");
        form.findViewById(R.id.btndaftar).performClick();
        assertEquals("Tempat lahir wajib diisi", ShadowToast.getTextOfLatestToast());

        type(form, R.id.tempat, "Medan");
        form.findViewById(R.id.btndaftar).performClick();
        assertEquals("Tanggal lahir wajib diisi", ShadowToast.getTextOfLatestToast());
        // The birth date is shown in tgl_lahir, a TextView, which also receives the error.
        assertTrue(((TextView) form.findViewById(R.id.tgl_lahir)).getError() != null);
        // Still null after all three submits, so none of them reached the confirmation step.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
