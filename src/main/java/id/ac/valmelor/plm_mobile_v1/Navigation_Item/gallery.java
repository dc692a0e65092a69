/*
 * Opens the gallery screen: a toolbar with an up arrow, a vertical RecyclerView and a Volley
 * queue, then one GET to the gallery endpoint queued from onCreate. Volley hands the reply to the
 * listener on the main thread. The listener builds one map per entry holding its judul and file,
 * and attaches AdapterList_Gallery only once the whole array has parsed, so a bad reply leaves the
 * list with no adapter. Network and parse failures show a Toast with the error message and nothing
 * else. onDestroy stops the queue that onCreate created.
 */
package id.ac.valmelor.plm_mobile_v1.Navigation_Item;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import id.ac.valmelor.plm_mobile_v1.Navigation_Item.Adapter.AdapterList_Gallery;
import id.ac.valmelor.plm_mobile_v1.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that fetches the campus gallery from the portal with Volley and lists it in a RecyclerView.
 */
public class gallery extends AppCompatActivity {

    private RecyclerView lv_gallery;
    /**
     * The same list object is passed to the adapter, so rows keep the order of the "gallery"
     * array.
     */
    ArrayList<HashMap<String, String>> list_data;
    private StringRequest stringRequest;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Gallery");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String url = "https://portal.example/Connections/mobile/gallery.php";

        lv_gallery = (RecyclerView) findViewById(R.id.list_gallery);
        lv_gallery.setLayoutManager(new LinearLayoutManager(this));

        // Dispatch begins at once; the matching stop is in onDestroy.
        requestQueue = Volley.newRequestQueue(this);
        list_data = new ArrayList<>();

        stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The response must be an object holding a "gallery" array.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("gallery");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        // A missing judul or file in any entry throws JSONException and ends
                        // parsing, leaving earlier maps in list_data but setting no adapter.
                        for (String key : new String[]{"judul", "file"}) {
                            map.put(key, json.getString(key));
                        }
                        list_data.add(map);
                    }
                    // Set once, after every entry has been read, so the list appears in one step.
                    lv_gallery.setAdapter(new AdapterList_Gallery(gallery.this, list_data));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(gallery.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures end here; the list stays without an adapter.
                Toast.makeText(gallery.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue's dispatcher threads belong to this activity instance.
        requestQueue.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home; finish closes this
        // screen, and the superclass still sees the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
