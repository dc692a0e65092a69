/*
 * Shows a screen of alumni testimonials fetched over HTTP. onCreate sets up the toolbar and a
 * vertical RecyclerView, then queues one Volley GET. Its response callback parses the testimoni
 * array into string maps, appends them to list_data and hands that list to AdapterList. Parse
 * failures and network errors are both reported as a short toast carrying the exception's message.
 * The toolbar's home button closes the activity, and onDestroy stops the request queue created
 * here.
 */
package id.ac.valmelor.plm_mobile_v1.Fragment_Item.Testimoni;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import id.ac.valmelor.plm_mobile_v1.Fragment_Item.Testimoni.Adapter.AdapterList;
import id.ac.valmelor.plm_mobile_v1.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class testimoni_alumni extends AppCompatActivity {

    private ListView lv_alumni;

    private String[] txt_nama;
    private String[] txt_jabatan;
    private String[] txt_content;
    private String[] img;

    private HashMap<String, String> map;
    private SimpleAdapter sadapter;
    private RecyclerView lvalumni;
    /**
     * Shared by every AdapterList built below and filled only inside the response callback, so it
     * is empty until the request succeeds.
     */
    ArrayList<HashMap < String, String >> list_data;
    private StringRequest stringRequest;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testimoni_alumni);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Testimoni");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        String url = "https://portal.example/Connections/mobile/testimoni.php";

        lvalumni = (RecyclerView) findViewById(R.id.alummi);
        final LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        lvalumni.setLayoutManager(llm);

        requestQueue = Volley.newRequestQueue(this);
        list_data = new ArrayList<>();

        // Volley delivers both callbacks on the main thread by default, so the callbacks touch
        // views and the adapter directly without posting to the UI thread.
        stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("response ",  response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Expects a top-level object whose testimoni key holds an array; any other
                    // shape throws JSONException and goes to the catch below.
                    JSONArray jsonArray = jsonObject.getJSONArray("testimoni");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        // getString throws when a key is absent, so a record missing any of these
                        // six fields ends the loop there; records added before it stay in
                        // list_data.
                        map.put("idtestimoni", json.getString("idtestimoni"));
                        map.put("gambar", json.getString("gambar"));
                        map.put("nama", json.getString("nama"));
                        map.put("isi", json.getString("isi"));
                        map.put("jabatan", json.getString("jabatan"));
                        map.put("tgl", json.getString("tgl"));

                        list_data.add(map);

                        // Runs once per record, each time wrapping the same list in a new
                        // AdapterList. With three records, three adapters are set and the last
                        // shows all three. An empty array sets none, and the RecyclerView stays
                        // blank.
                        lvalumni.setAdapter(new AdapterList(testimoni_alumni.this, list_data));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(testimoni_alumni.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // VolleyError messages can be null for some error types, and the toast then shows
                // empty text.
                Toast.makeText(testimoni_alumni.this, error.getMessage(), Toast.LENGTH_SHORT).show();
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
        int idItem = item.getItemId();

        // After finish() is requested the call still falls through to the superclass, as every
        // other item does.
        if (idItem == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);

    }

}
