/*
 * Shows a fixed list of three partner testimonials without any network access. onCreate builds
 * parallel arrays of names, titles, texts and image resource ids and folds them into one map per
 * person. It then hands the maps to a SimpleAdapter, which copies each map value into a view of
 * the shared testimonial row layout. The toolbar's home button closes the activity.
 */
package id.ac.valmelor.plm_mobile_v1.Fragment_Item.Testimoni;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import id.ac.valmelor.plm_mobile_v1.R;

import java.util.ArrayList;
import java.util.HashMap;

public class testimoni_relasi extends AppCompatActivity {

    private ListView lv_relasi;

    private String[] txt_nama;
    private String[] txt_jabatan;
    private String[] txt_perusahaan;
    private String[] txt_content;
    private String[] img;

    private HashMap<String, String> map;

    private ArrayList<HashMap<String, String>> mylist;
    private SimpleAdapter sadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testimoni_relasi);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Testimoni");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        lv_relasi = (ListView) findViewById(R.id.list_relasi);
        // The arrays are parallel: index i in each describes the same person, so entries must be
        // added or removed at the same index in all four.
        txt_nama= new String[]{"Dr.Ir.H.T.Erry Nuraidi, M.Si","Sandiaga Salahuddin Uno, B.A., M.B.A","Andi Wirawan"};
        txt_jabatan= new String[]{"Gubernur Sumatera Utara","Pengusaha dan Wakil Gubernur DKI","Senior Manager HRD (PT.PELINDO 1)"};
        txt_content = new String[]{"Politeknik LP3I Medan harus menjadi motivasi bersaing" +
                                    "di tingkat nasional dan berprestasi tidak kalah dengan" +
                                    "kampus swasta di Pulau Jawa.\n" +
                                    "Keberadaan Politeknik LP3I Medan di Provinsi Sumatera Utara" +
                                    "ini telah memberikan sumbangan yang besar terhadap" +
                                    "Pembangunan dan pembinaan masyarakat Sumatera Utara.",

                                    "LP3I merupakan pendidikan vokasional yang akan\n" +
                                    "menjadi fenomena baru dalam membangun sektor\n" +
                                    "ekonomi Indonesia LP3I akan merubah wajah perekonomian Indonesia",

                                    "Kami sangat bahagia bekerjasama dengan" +
                                     "Politeknik LP3I Medan, karena Menghasilkan lulusan" +
                                     "dengan kualifikasi yang sesuai dengan yang kami butuhkan."};
        // Resource ids are stored as decimal strings because SimpleAdapter binds a String to an
        // ImageView by first parsing it as an integer resource id and only falls back to treating
        // it as a URI when parsing fails.
        img= new String[]{Integer.toString(R.drawable.test_relasi1),Integer.toString(R.drawable.testi_relasi2),Integer.toString(R.drawable.testi_relasi3)};

        mylist=new ArrayList<HashMap<String, String>>();

        // Bounded by txt_jabatan's length: with three titles, i runs 0 to 2 and yields three maps.
        // A shorter txt_nama, txt_content or img array would throw ArrayIndexOutOfBoundsException.
        for(int i=0;i<txt_jabatan.length;i++){
            map=new HashMap<String, String>();
            map.put("txt_nama",txt_nama[i]);
            map.put("txt_jabatan",txt_jabatan[i]);
            map.put("txt_content",txt_content[i]);
            map.put("img",img[i]);
            mylist.add(map);
        }

        // The from and to arrays pair by index: txt_nama fills nama_relasi, txt_jabatan fills
        // isi_relasi, txt_content fills content_relasi and img fills img_relasi, in the same row
        // layout AdapterList inflates.
        sadapter=new SimpleAdapter(this,mylist,R.layout.activity_fragment_home_testimoni_list,
                new String[]{"txt_nama","txt_jabatan","txt_content","img"},
                new int[]{R.id.nama_relasi,R.id.isi_relasi, R.id.content_relasi,R.id.img_relasi});
        lv_relasi.setAdapter(sadapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int idItem = item.getItemId();

        // Every item, home included, still reaches the superclass after this check.
        if (idItem == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);

    }

}
