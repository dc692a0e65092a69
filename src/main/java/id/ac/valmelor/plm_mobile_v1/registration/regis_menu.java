/*
 * Shows a two-entry registration menu in a ListView under a toolbar with an up arrow. The labels
 * become one-key maps that a SimpleAdapter binds to a text view. Tapping entry 0 opens
 * syarat_registration, tapping entry 1 opens pendaftaran, and the up arrow closes this screen.
 */
package id.ac.valmelor.plm_mobile_v1.registration;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import id.ac.valmelor.plm_mobile_v1.R;

import java.util.ArrayList;
import java.util.HashMap;

public class regis_menu extends AppCompatActivity {
    private String[] txt_post;
    private ListView lv_regis;
    private HashMap<String,String> map;
    private ArrayList<HashMap<String,String>> mylist;
    private SimpleAdapter sadapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regis_menu);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar is installed as the action bar, so the title and up arrow set next appear on
        // it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Pendaftaran Online");
        if (getSupportActionBar() !=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        lv_regis = (ListView)findViewById(R.id.regis_list_menu);
        txt_post = new String[]{"Syarat Pendafatran","Pendaftaran Online"};
        mylist = new ArrayList<>();
        // Each label goes into its own map under "txt_post", the same key passed as the adapter's
        // from-array, which binds it to R.id.txt_list.
        for (int i=0;i<txt_post.length;i++){
            map = new HashMap<>();
            map.put("txt_post",txt_post[i]);
            mylist.add(map);
        }
        sadapter = new SimpleAdapter(this,mylist,R.layout.activity_regis_menulist,new String[]{"txt_post"},new int[]{R.id.txt_list});
        lv_regis.setAdapter(sadapter);
        lv_regis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions follow the order of txt_post, so reordering that array means swapping
                // these branches.
                if (i==0){
                    startActivity(new Intent(regis_menu.this,syarat_registration.class));

                }else if (i==1){
                    startActivity(new Intent(regis_menu.this,pendaftaran.class));

                }
                }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled above. Finishing returns to the previous
        // screen, and the call still falls through to super.
        if (item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
