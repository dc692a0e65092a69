/*
 * Builds the launcher: a toolbar titled PLM Mobile, a ListView of six menu labels and a GridView
 * of partner logos filled by Adapter_perusahaan. Each label goes into a one-key map under
 * "txt_post", which SimpleAdapter binds to the txt_list view of the activity_regis_menulist row
 * layout. A tap on row i starts the activity class at index i of a parallel array. The label array
 * and the class array must therefore keep the same length and order; a label without a class would
 * throw ArrayIndexOutOfBoundsException when tapped.
 */
package id.ac.valmelor.plm_mobile_v1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import id.ac.valmelor.plm_mobile_v1.Fragment_Item.Relasi.Adapter.Adapter_perusahaan;
import id.ac.valmelor.plm_mobile_v1.Fragment_Item.Testimoni.testimoni_alumni;
import id.ac.valmelor.plm_mobile_v1.Fragment_Item.Testimoni.testimoni_relasi;
import id.ac.valmelor.plm_mobile_v1.Navigation_Item.agenda;
import id.ac.valmelor.plm_mobile_v1.Navigation_Item.gallery;
import id.ac.valmelor.plm_mobile_v1.registration.data_pmb;
import id.ac.valmelor.plm_mobile_v1.registration.regis_menu;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Launcher screen: a menu that opens every other screen, above the grid of partner logos.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("PLM Mobile");
        // The menu text and the screen it opens share the same position.
        String[] txt_post = {"Pendaftaran Online", "Data Pendaftar", "Testimoni Alumni", "Testimoni Relasi", "Agenda", "Gallery"};
        // Final so the anonymous click listener can read it; entry i is the screen for label i,
        // e.g. tapping row 4, "Agenda", starts agenda.
        final Class<?>[] layar = {regis_menu.class, data_pmb.class, testimoni_alumni.class, testimoni_relasi.class, agenda.class, gallery.class};
        ArrayList<HashMap<String, String>> mylist = new ArrayList<>();
        for (String txt : txt_post) {
            HashMap<String, String> map = new HashMap<>();
            map.put("txt_post", txt);
            mylist.add(map);
        }
        ListView lv_menu = (ListView) findViewById(R.id.main_list_menu);
        // The from-key and to-id arrays pair up by position, so "txt_post" fills txt_list in each
        // row.
        lv_menu.setAdapter(new SimpleAdapter(this, mylist, R.layout.activity_regis_menulist, new String[]{"txt_post"}, new int[]{R.id.txt_list}));
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                startActivity(new Intent(MainActivity.this, layar[i]));
            }
        });
        GridView grid = (GridView) findViewById(R.id.grid_perusahaan);
        // The grid gets only an adapter and no click listener, so the logos are display only.
        grid.setAdapter(new Adapter_perusahaan(this));
    }
}
