/*
 * Displays registration records as the rows of a RecyclerView, where each record is a map from
 * string keys to string values. The RecyclerView asks getItemCount for the row count. It calls
 * onCreateViewHolder to inflate a row, and ViewHolder then looks up that row's 32 TextViews once.
 * It then calls onBindViewHolder with a position, which copies that record's values into those
 * cached views. Rows are recycled across positions, so each bind overwrites all 32 fields and
 * leaves no text from an earlier record.
 */
package id.ac.valmelor.plm_mobile_v1.registration.data_daftar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.ac.valmelor.plm_mobile_v1.R;
import id.ac.valmelor.plm_mobile_v1.registration.data_pmb;

import java.util.ArrayList;
import java.util.HashMap;

public class adapterlist_pmb extends RecyclerView.Adapter<adapterlist_pmb.ViewHolder> {

    /**
     * Set from the constructor's data_pmb argument, which must be a Context subclass for the
     * assignment to compile.
     */
    Context context;
    /**
     * One map per row; its keys must be the exact strings read in onBindViewHolder, such as
     * "namalengkap", not the TAG values in konfigurasi.
     */
    ArrayList<HashMap<String, String>> list_data;

    /**
     * Keeps the given list object itself, so later changes to it show up only when rows are next
     * bound; a null list makes getItemCount throw.
     */
    public adapterlist_pmb(data_pmb dataPmb, ArrayList<HashMap<String, String>> list_data) {
        this.context = dataPmb;
        this.list_data = list_data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new row is inflated only when no recycled holder is available; with a null root the
        // row is not attached here, and the RecyclerView adds it to parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_data_pmb_list, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each line reads one key from the record at position and writes it to one cached
        // TextView; HashMap.get returns null for a missing key, and that null goes to setText.
        // Example: if the map at position 0 holds only "namalengkap" and "email", those two views
        // get text and the other 30 receive null.
        holder.nama.setText(list_data.get(position).get("namalengkap"));
        holder.tempat.setText(list_data.get(position).get("tempatlahir"));
        holder.tgl.setText(list_data.get(position).get("tgl"));
        holder.jk.setText(list_data.get(position).get("jeniskelamin"));
        holder.status.setText(list_data.get(position).get("status"));
        holder.agama.setText(list_data.get(position).get("agama"));
        holder.biaya.setText(list_data.get(position).get("biayakuliah"));
        holder.alamat_m.setText(list_data.get(position).get("alamatmhs"));
        holder.telp_m.setText(list_data.get(position).get("telepon"));
        holder.email.setText(list_data.get(position).get("email"));
        holder.perusahaan.setText(list_data.get(position).get("namakantor"));
        holder.alamat_per.setText(list_data.get(position).get("alamatkantor"));
        holder.telp_per.setText(list_data.get(position).get("telpkantor"));
        holder.website.setText(list_data.get(position).get("webkantor"));
        holder.ayah.setText(list_data.get(position).get("namaayah"));
        holder.telp_a.setText(list_data.get(position).get("teleponayah"));
        holder.agama_a.setText(list_data.get(position).get("agamaayah"));
        holder.pekerjaan_a.setText(list_data.get(position).get("pekerjaanayah"));
        holder.pendidikan_a.setText(list_data.get(position).get("penditrakhirayah"));
        holder.alamat_a.setText(list_data.get(position).get("alamatayah"));
        holder.ibu.setText(list_data.get(position).get("namaibu"));
        holder.telp_b.setText(list_data.get(position).get("teleponibu"));
        holder.agama_b.setText(list_data.get(position).get("agamaibu"));
        holder.pekerjaan_b.setText(list_data.get(position).get("pekerjaanibu"));
        holder.pendidikan_b.setText(list_data.get(position).get("penditrakhiribu"));
        holder.alamat_b.setText(list_data.get(position).get("alamatibu"));
        holder.a_sklh.setText(list_data.get(position).get("asalsekolah"));
        holder.kota_sklh.setText(list_data.get(position).get("kota"));
        holder.jurusan_sklh.setText(list_data.get(position).get("jurusan"));
        holder.tahun_l.setText(list_data.get(position).get("tahunlulus"));
        // Here the key and view names differ: l_kmps takes "lokasikampus" and progstud takes
        // "konsentrasi".
        holder.l_kmps.setText(list_data.get(position).get("lokasikampus"));
        holder.progstud.setText(list_data.get(position).get("konsentrasi"));
    }

    @Override
    public int getItemCount() {
        // Bounds the positions passed to onBindViewHolder: a list of 3 maps gives rows bound at
        // positions 0, 1 and 2, and an empty list shows no rows.
        return list_data.size();
    }

    /**
     * Looks up each TextView once per inflated row, so rebinding a recycled row only has to set
     * text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView
                nama,
                tempat,
                tgl,
                jk,
                status,
                agama,
                biaya,
                alamat_m,
                telp_m,
                email,
                perusahaan,
                alamat_per,
                telp_per,
                website,
                ayah,
                telp_a,
                agama_a,
                pekerjaan_a,
                pendidikan_a,
                alamat_a,
                ibu,
                telp_b,
                agama_b,
                pekerjaan_b,
                pendidikan_b,
                alamat_b,
                a_sklh,
                kota_sklh,
                jurusan_sklh,
                tahun_l,
                l_kmps,
                progstud;

        /**
         * Every id must exist in the inflated row layout; findViewById returns null for an absent
         * id, and the matching setText in onBindViewHolder would then throw NullPointerException.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            nama = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_nama);
            tempat = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_tempat);
            tgl = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_tgl);
            jk = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_jk);
            status = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_sts);
            agama = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_agama);
            biaya = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_biaya);
            alamat_m = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_alamat_m);
            telp_m = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_telp);
            email = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_email);
            perusahaan = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_per);
            alamat_per = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_per_alamat);
            telp_per = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_per_telp);
            website = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_per_web);
            ayah = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_nama_a);
            telp_a = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_telp_a);
            agama_a = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_agama_a);
            pekerjaan_a = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_pekerjaan_a);
            pendidikan_a = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_pendik_a);
            alamat_a = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_alamat_a);
            ibu = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_nama_b);
            telp_b = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_telp_b);
            agama_b = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_agama_b);
            pekerjaan_b = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_pekerjaan_b);
            pendidikan_b = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_pendik_b);
            alamat_b = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_alamat_b);
            a_sklh = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_a_sklh);
            kota_sklh = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_kota);
            jurusan_sklh = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_jurusan);
            tahun_l = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_tahun_l);
            l_kmps = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_lokasi);
            progstud = (TextView) itemView.findViewById(id.ac.valmelor.plm_mobile_v1.R.id.v_progstud);
        }
    }
}
