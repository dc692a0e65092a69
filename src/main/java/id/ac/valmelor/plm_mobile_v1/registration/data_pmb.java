/*
 * Fetches the registrant list from a server with Volley and shows it in a vertical RecyclerView.
 * onCreate sets up the list, the request queue and one GET StringRequest. The response listener
 * reads the "pmb" array of a JSON object, copies 33 fields of each entry into a HashMap, appends
 * it to list_data and binds an adapterlist_pmb over that list. JSON and network errors are shown
 * as short toasts, and onDestroy stops the queue.
 */
package id.ac.valmelor.plm_mobile_v1.registration;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import id.ac.valmelor.plm_mobile_v1.R;
import id.ac.valmelor.plm_mobile_v1.registration.data_daftar.adapterlist_pmb;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class data_pmb extends AppCompatActivity {
    private Button btnhome1;

    private RecyclerView lv_pmb;
    /**
     * One map per registrant, in server order. Each key is the JSON field name it was copied from,
     * with no renaming.
     */
    ArrayList<HashMap<String,String>> list_data;
    private RequestQueue requestQueue;
    /**
     * Built once in each onCreate and kept for the life of the activity.
     */
    private StringRequest stringRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_pmb);
        final String url ="https://campus.example/connection/mobile/tampil.php";
        lv_pmb = (RecyclerView)findViewById(R.id.lv_pmb);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        lv_pmb.setLayoutManager(llm);
        // Volley.newRequestQueue returns a queue that is already started, so enqueuing the request
        // is enough to send it.
        requestQueue= Volley.newRequestQueue(this);
        // Must exist before the request is queued, because the response listener appends to it.
        list_data  = new ArrayList<>();
        stringRequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Logs the raw body under the tag "response " before any parsing, so a
                        // malformed reply is still visible in the log.
                        Log.d("response ", response);
                        try {
                        // The constructor throws JSONException if the body is not a JSON object.
                        // getJSONArray throws if "pmb" is missing or is not an array. Both cases
                        // end in the toast below.
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("pmb");
                            for (int i=0;i<jsonArray.length();i++){
                                // getString throws when a key is absent. A registrant missing any
                                // one field stops the loop there, and the rows added before it
                                // stay in list_data.
                                JSONObject json = jsonArray.getJSONObject(i);
                                HashMap<String,String> map = new HashMap<>();
                                map.put("iddaftar",json.getString("iddaftar"));
                                map.put("namalengkap",json.getString("namalengkap"));
                                map.put("tempatlahir",json.getString("tempatlahir"));
                                map.put("tgl", json.getString("tgl"));
                                map.put("jeniskelamin", json.getString("jeniskelamin"));
                                map.put("status",json.getString("status"));
                                map.put("agama", json.getString("agama"));
                                map.put("biayakuliah", json.getString("biayakuliah"));
                                map.put("alamatmhs",json.getString("alamatmhs"));
                                map.put("telepon", json.getString("telepon"));
                                map.put("email", json.getString("email"));
                                map.put("namakantor",json.getString("namakantor"));
                                map.put("alamatkantor", json.getString("alamatkantor"));
                                map.put("telpkantor", json.getString("telpkantor"));
                                map.put("webkantor",json.getString("webkantor"));
                                map.put("namaayah", json.getString("namaayah"));
                                map.put("teleponayah", json.getString("teleponayah"));
                                map.put("agamaayah",json.getString("agamaayah"));
                                map.put("pekerjaanayah", json.getString("pekerjaanayah"));
                                map.put("penditrakhirayah", json.getString("penditrakhirayah"));
                                map.put("alamatayah",json.getString("alamatayah"));
                                map.put("namaibu", json.getString("namaibu"));
                                map.put("teleponibu", json.getString("teleponibu"));
                                map.put("agamaibu",json.getString("agamaibu"));
                                map.put("pekerjaanibu", json.getString("pekerjaanibu"));
                                map.put("penditrakhiribu", json.getString("penditrakhiribu"));
                                map.put("alamatibu",json.getString("alamatibu"));
                                map.put("asalsekolah",json.getString("asalsekolah"));
                                map.put("kota",json.getString("kota"));
                                map.put("jurusan", json.getString("jurusan"));
                                map.put("tahunlulus",json.getString("tahunlulus"));
                                map.put("lokasikampus",json.getString("lokasikampus"));
                                map.put("konsentrasi",json.getString("konsentrasi"));
                                // The row is added before the adapter is set, so each new adapter
                                // already includes it.
                                list_data.add(map);
                                // A new adapter over the whole list is set after each row. With
                                // three entries, three adapters are set and the last one shows all
                                // three. An empty "pmb" array sets no adapter, so the list stays
                                // blank.
                                lv_pmb.setAdapter(new adapterlist_pmb(data_pmb.this, list_data));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The toast shows the JSONException message, which names the failing
                            // key or the parse problem.
                            Toast.makeText(data_pmb.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                },new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network, timeout and HTTP errors arrive here instead of in onResponse,
                        // so list_data stays empty.
                        Toast.makeText(data_pmb.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                });
        // Sends the request asynchronously. Volley delivers both listeners on the main thread,
        // which is why they can touch views and show toasts directly.
        requestQueue.add(stringRequest);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue's dispatcher threads belong to this activity instance.
        requestQueue.stop();
    }

}
