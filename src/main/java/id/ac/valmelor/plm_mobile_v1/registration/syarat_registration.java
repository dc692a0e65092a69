/*
 * Shows the registration requirements. Each entry of the syarat string-array becomes a one-key map
 * under txt_post, which SimpleAdapter binds to the txt_list view of the shared
 * activity_regis_menulist row layout, so rows keep the resource order. The toolbar's up arrow
 * finishes the activity.
 */
package id.ac.valmelor.plm_mobile_v1.registration;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import id.ac.valmelor.plm_mobile_v1.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the registration requirements, one line each, from the "syarat" string-array.
 */
public class syarat_registration extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syarat_registration);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Syarat Pendaftaran");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ArrayList<HashMap<String, String>> mylist = new ArrayList<>();
        // An empty array gives an empty list.
        for (String syarat : getResources().getStringArray(R.array.syarat)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("txt_post", syarat);
            mylist.add(map);
        }
        ListView lv_syarat = (ListView) findViewById(R.id.list_syarat);
        // No item click listener is set, so the rows are display only.
        lv_syarat.setAdapter(new SimpleAdapter(this, mylist, R.layout.activity_regis_menulist, new String[]{"txt_post"}, new int[]{R.id.txt_list}));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
