/*
 * Binds gallery records to RecyclerView rows showing a title and a remote thumbnail. The owner
 * supplies a list of string maps and the gallery screen, which Glide uses as its context. Each
 * bind appends the record's file value to a fixed thumbnail base address and loads the result into
 * the row's image view, with a local placeholder shown meanwhile.
 */
package id.ac.valmelor.plm_mobile_v1.Navigation_Item.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import id.ac.valmelor.plm_mobile_v1.Navigation_Item.gallery;
import id.ac.valmelor.plm_mobile_v1.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AdapterList_Gallery extends RecyclerView.Adapter<AdapterList_Gallery.ViewHolder> {
    ArrayList<HashMap<String,String>> list_data;
    Context context;

    /**
     * Glide.with on an Activity ties the image loads to that screen's lifecycle, so pending loads
     * are dropped when it is destroyed.
     */
    public AdapterList_Gallery(gallery gallery_kampus, ArrayList<HashMap<String, String>> list_data) {
        this.context = gallery_kampus;
        this.list_data = list_data;

    }

    @Override
    public AdapterList_Gallery.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_gallery_list,null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.judul.setText(list_data.get(position).get("judul"));
        // For a record whose file is a.jpg, the load targets a path ending in gambar/thumb/a.jpg;
        // the placeholder shows until that image arrives.
        Glide.with(context)
                .load("https://portal.example/gambar/thumb/"+list_data.get(position).get("file"))
                .crossFade()
                .placeholder(R.drawable.imagenot)
                .into(holder.foto);

    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView judul;
        ImageView foto;

        /**
         * Looks up both views once per inflated row so each bind only sets content.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            judul = (TextView) itemView.findViewById(R.id.galerry_post);
            foto = (ImageView) itemView.findViewById(R.id.img_galerry);
        }
    }
}
