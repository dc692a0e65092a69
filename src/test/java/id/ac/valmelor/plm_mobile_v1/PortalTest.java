/*
 * Drives the screens that load server data and checks what they show. Alumni testimonials, agenda
 * and gallery are checked against rows of the matching tsv files read by Uji.rows, partner
 * testimonials against three bundled pictures, and every networked list against a server that does
 * not answer. openList starts a launcher item and runs the main looper until the last expected row
 * is laid out; waitForPicture runs it until Glide has replaced the placeholder. Glide is reset
 * before each test, so no load left by an earlier test can hold up a later one.
 */
package id.ac.valmelor.plm_mobile_v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * The tall screen lets every expected row be laid out at once, so each view holder can be found by
 * position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class PortalTest {

    /**
     * Glide is one instance for the whole JVM, while the host resets the main looper after each test:
     * a load that an earlier test started would never finish, and a new load of the same picture
     * would wait for it. Each test starts with a new Glide, as a new app process does.
     */
    @Before
    public void newGlide() throws Exception {
        // tearDown is not public, so it is reached by reflection and invoked as a static method
        // with no instance.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    /** Opens launcher item {@code item} and waits until its list holds {@code count} laid out rows. */
    private static RecyclerView openList(int item, int listId, int count) {
        Activity screen = Uji.fromLauncher(item);
        RecyclerView rows = (RecyclerView) screen.findViewById(listId);
        // The row at count - 1 exists only once the reply is bound and laid out, so this waits for
        // the whole list.
        Uji.waitFor(() -> rows.getAdapter() != null && rows.findViewHolderForAdapterPosition(count - 1) != null);
        assertEquals(count, rows.getAdapter().getItemCount());
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits until Glide has put a picture it fetched into {@code image}, in place of the placeholder. */
    private static void waitForPicture(ImageView image) {
        Uji.waitFor(() -> {
            Drawable shown = image.getDrawable();
            // Until the load ends the view holds the placeholder; a fetched picture is a
            // GlideDrawable, or a TransitionDrawable when it is faded in.
            return shown instanceof GlideDrawable || shown instanceof TransitionDrawable;
        });
    }

    @Test
    public void alumniTestimonialsShowEachRowAndItsPhotoFromTheServer() throws Exception {
        // Each line after the header is one expected row, in the order the list shows them.
        List<HashMap<String, String>> expected = Uji.rows("testimoni.tsv");
        RecyclerView rows = openList(2, R.id.alummi, expected.size());
        for (int i = 0; i < expected.size(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(expected.get(i).get("nama"), text(row, R.id.nama_relasi));
            assertEquals(expected.get(i).get("jabatan"), text(row, R.id.content_relasi));
            assertEquals(expected.get(i).get("isi"), text(row, R.id.isi_relasi));
            waitForPicture((ImageView) row.findViewById(R.id.img_relasi));
        }
    }

    @Test
    public void partnerTestimonialsShowTheThreeEntriesWithTheirPictures() {
        // Item 3's list is a ListView; this test does not wait for the network and reads rows
        // straight from the adapter.
        Activity screen = Uji.fromLauncher(3);
        ListView list = (ListView) screen.findViewById(R.id.list_relasi);
        int[] pictures = {R.drawable.test_relasi1, R.drawable.testi_relasi2, R.drawable.testi_relasi3};
        assertEquals(pictures.length, list.getCount());
        for (int i = 0; i < pictures.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(pictures[i], shadowOf(((ImageView) row.findViewById(R.id.img_relasi)).getDrawable()).getCreatedFromResId());
        }
        assertEquals("Andi Wirawan", text(list.getAdapter().getView(2, null, list), R.id.nama_relasi));
    }

    @Test
    public void agendaShowsTitleDayMonthYearAndPlaceOfEachRow() throws Exception {
        List<HashMap<String, String>> expected = Uji.rows("agenda.tsv");
        RecyclerView rows = openList(4, R.id.list_agenda, expected.size());
        for (int i = 0; i < expected.size(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            HashMap<String, String> agenda = expected.get(i);
            assertEquals(agenda.get("judul"), text(row, R.id.agenda_judul));
            assertEquals(agenda.get("tgl"), text(row, R.id.agenda_tgl));
            assertEquals(agenda.get("bulan"), text(row, R.id.agenda_bulan));
            assertEquals(agenda.get("tahun"), text(row, R.id.agenda_tahun));
            assertEquals(agenda.get("isi"), text(row, R.id.agenda_tempat));
        }
    }

    @Test
    public void galleryShowsEachCaptionAndItsThumbnailFromTheServer() throws Exception {
        List<HashMap<String, String>> expected = Uji.rows("gallery.tsv");
        RecyclerView rows = openList(5, R.id.list_gallery, expected.size());
        for (int i = 0; i < expected.size(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(expected.get(i).get("judul"), text(row, R.id.galerry_post));
            waitForPicture((ImageView) row.findViewById(R.id.img_galerry));
        }
    }

    @Test
    public void eachListScreenToastsTheErrorAndStaysEmptyWhenTheServerDoesNotAnswer() {
        // Each pair is a launcher item and the id of its RecyclerView; item 3 is left out because
        // its list is a ListView.
        int[][] screens = {{1, R.id.lv_pmb}, {2, R.id.alummi}, {4, R.id.list_agenda}, {5, R.id.list_gallery}};
        Uji.withoutServer(() -> {
            for (int[] screen : screens) {
                // The count taken before opening lets the wait notice a new toast rather than one
                // shown for the previous screen.
                int shown = ShadowToast.shownToastCount();
                Activity opened = Uji.fromLauncher(screen[0]);
                Uji.waitFor(() -> ShadowToast.shownToastCount() > shown);
                assertNotNull(ShadowToast.getTextOfLatestToast());
                // A failed request never reaches setAdapter, so the list must still have no
                // adapter.
                assertNull(((RecyclerView) opened.findViewById(screen[1])).getAdapter());
            }
        });
    }
}
