/*
 * Binds agenda records, each a map of string fields, to RecyclerView rows inflated from the agenda
 * list layout. Each ViewHolder finds five text views once per row. Each bind copies five values by
 * key into them. The list is read live by position, so its owner must notify the adapter after
 * changing it.
 */
package id.ac.valmelor.plm_mobile_v1.Navigation_Item.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.ac.valmelor.plm_mobile_v1.Navigation_Item.agenda;
import id.ac.valmelor.plm_mobile_v1.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AdapterList_Agenda extends RecyclerView.Adapter<AdapterList_Agenda.ViewHolder> {
    ArrayList<HashMap<String,String>> list_data;
    Context context;
    /**
     * Keeps the caller's list reference, so items added later appear once the RecyclerView is told
     * of the change.
     */
    public AdapterList_Agenda(agenda agenda_kampus, ArrayList<HashMap<String, String>> list_data) {
        this.context = agenda_kampus;
        this.list_data = list_data;
    }

    @Override
    public AdapterList_Agenda.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the root's layout width and height from the XML are not applied to
        // the row.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_agenda_list,null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Key-to-view pairs: judul, tgl, bulan and tahun go to their like-named views and isi goes
        // to agenda_tempat. A key absent from a record shows as empty text.
        holder.nama.setText(list_data.get(position).get("judul"));
        holder.tgl.setText(list_data.get(position).get("tgl"));
        holder.bulan.setText(list_data.get(position).get("bulan"));
        holder.tahun.setText(list_data.get(position).get("tahun"));
        holder.tempat.setText(list_data.get(position).get("isi"));

    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nama,tgl,bulan,tahun,tempat;
        /**
         * A row layout lacking any of these ids leaves that field null, and the next bind throws
         * NullPointerException.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            nama = (TextView) itemView.findViewById(R.id.agenda_judul);
            tgl = (TextView) itemView.findViewById(R.id.agenda_tgl);
            bulan = (TextView) itemView.findViewById(R.id.agenda_bulan);
            tahun = (TextView) itemView.findViewById(R.id.agenda_tahun);
            tempat = (TextView) itemView.findViewById(R.id.agenda_tempat);
        }
    }
}
