/*
 * Checks the launcher with Robolectric. The menu test taps each of the six items in turn, checks
 * that the started activity has the class at the same position, and presses the toolbar up arrow
 * on each screen that has an action bar to see it finish. The grid test checks that the partner
 * adapter gives 29 logos, each drawn from a resource named per_ plus the listed name, in that
 * order.
 */
package id.ac.valmelor.plm_mobile_v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import id.ac.valmelor.plm_mobile_v1.Fragment_Item.Testimoni.testimoni_alumni;
import id.ac.valmelor.plm_mobile_v1.Fragment_Item.Testimoni.testimoni_relasi;
import id.ac.valmelor.plm_mobile_v1.Navigation_Item.agenda;
import id.ac.valmelor.plm_mobile_v1.Navigation_Item.gallery;
import id.ac.valmelor.plm_mobile_v1.registration.data_pmb;
import id.ac.valmelor.plm_mobile_v1.registration.regis_menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void menuOpensEveryScreenAndEachToolbarUpArrowClosesIt() {
        // setup() runs create, start and resume, so onCreate has already filled the menu and the
        // grid.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = (ListView) main.findViewById(R.id.main_list_menu);
        Class<?>[] screens = {regis_menu.class, data_pmb.class, testimoni_alumni.class, testimoni_relasi.class, agenda.class, gallery.class};
        // A label added without a screen here, or the reverse, fails this count.
        assertEquals(screens.length, menu.getCount());
        for (int i = 0; i < screens.length; i++) {
            Uji.tap(menu, i);
            Activity screen = Uji.next(main);
            assertEquals(screens[i], screen.getClass());
            // A screen without a support action bar gets no up-arrow check, but its class is still
            // verified.
            if (((AppCompatActivity) screen).getSupportActionBar() != null) {
                shadowOf(screen).clickMenuItem(android.R.id.home);
                assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
            }
        }
    }

    @Test
    public void gridShowsThe29PartnerLogosInOrder() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) main.findViewById(R.id.grid_perusahaan);
        String[] logos = ("campina hyundai assa bakrie baramuti btpn indobilboard christalenta jne kaloso mandiri mcm nikos mory noname "
                + "nutrifood persada pelindo rodalink ptigroup roki sctv sodexo sinarmas suzuki sunvone tridayaselaras tunas unitedchemi").split(" ");
        assertEquals(logos.length, grid.getAdapter().getCount());
        for (int i = 0; i < logos.length; i++) {
            // Asking the adapter with no recycled view reaches every position, including those
            // that are off screen.
            ImageView logo = (ImageView) grid.getAdapter().getView(i, null, grid);
            // The shadow records the resource a drawable was made from, e.g. position 0 must come
            // from per_campina.
            assertEquals("per_" + logos[i], main.getResources().getResourceEntryName(shadowOf(logo.getDrawable()).getCreatedFromResId()));
        }
    }
}
