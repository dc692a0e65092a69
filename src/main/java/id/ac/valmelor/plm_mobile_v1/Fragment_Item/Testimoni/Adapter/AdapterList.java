/*
 * Binds testimonial records, each a map of string fields, to RecyclerView rows inflated from a
 * shared list layout. The adapter keeps the caller's list and reads it by position on every bind,
 * so any change to the list must be followed by notifying the adapter. Each bind starts a remote
 * image load by appending the record's gambar value to a fixed base address, with a local
 * placeholder shown meanwhile.
 */
package id.ac.valmelor.plm_mobile_v1.Fragment_Item.Testimoni.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import id.ac.valmelor.plm_mobile_v1.Fragment_Item.Testimoni.testimoni_alumni;
import id.ac.valmelor.plm_mobile_v1.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AdapterList extends RecyclerView.Adapter<AdapterList.ViewHolder> {
    ArrayList<HashMap<String,String>> list_data;
    Context context;
    /**
     * Stores the caller's list reference rather than a copy, so records the caller adds later are
     * counted on the next getItemCount.
     */
    public AdapterList(testimoni_alumni context, ArrayList<HashMap<String, String>> list_data) {
        this.context = context;
        this.list_data = list_data;
    }

    @Override
    public AdapterList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_width and layout_height on the XML root are
        // not applied as layout params for the row.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_fragment_home_testimoni_list,null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A record without a gambar key is concatenated as the text "null", so the request goes to
        // a path ending in null.
        Glide.with(context)
                .load("https://portal.example/admin/"+list_data.get(position).get("gambar"))
                .crossFade()
                .placeholder(R.drawable.testi_alumni)
                .into(holder.foto);
        // Keys must match those the activity stores; jabatan goes to the content_relasi view and
        // isi to isi_relasi, and a missing key shows as empty text.
        holder.judul.setText(list_data.get(position).get("nama"));
        holder.jabatan.setText(list_data.get(position).get("jabatan"));
        holder.isi.setText(list_data.get(position).get("isi"));
    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView judul,jabatan,isi;
        ImageView foto;
        public ViewHolder(View itemView) {
            super(itemView);
            judul = (TextView) itemView.findViewById(R.id.nama_relasi);
            jabatan = (TextView) itemView.findViewById(R.id.content_relasi);
            isi = (TextView) itemView.findViewById(R.id.isi_relasi);
            foto = (ImageView) itemView.findViewById(R.id.img_relasi);
        }
    }
}
