/*
 * Supplies a fixed sequence of drawable images to a list-style view such as a grid, one square
 * ImageView per entry. The host view calls getCount for the number of cells and then getView for
 * each visible position. When it passes back a view it returned earlier, getView reuses it and
 * only swaps the image.
 */
package id.ac.valmelor.plm_mobile_v1.Fragment_Item.Relasi.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import id.ac.valmelor.plm_mobile_v1.R;

public class Adapter_perusahaan extends BaseAdapter {

    private Context context;

    public Adapter_perusahaan(Context c){
        context = c;
    }

    /**
     * Array order is display order: position n shows element n, and getCount follows the length,
     * so adding or removing an entry needs no other edit.
     */
    private Integer[] idgambar = {
            R.drawable.per_campina, R.drawable.per_hyundai, R.drawable.per_assa,
            R.drawable.per_bakrie, R.drawable.per_baramuti, R.drawable.per_btpn,
            R.drawable.per_indobilboard, R.drawable.per_christalenta, R.drawable.per_jne,
            R.drawable.per_kaloso, R.drawable.per_mandiri, R.drawable.per_mcm,
            R.drawable.per_nikos, R.drawable.per_mory, R.drawable.per_noname,
            R.drawable.per_nutrifood, R.drawable.per_persada, R.drawable.per_pelindo,
            R.drawable.per_rodalink, R.drawable.per_ptigroup, R.drawable.per_roki, R.drawable.per_sctv,
            R.drawable.per_sodexo, R.drawable.per_sinarmas, R.drawable.per_suzuki, R.drawable.per_sunvone,
            R.drawable.per_tridayaselaras, R.drawable.per_tunas, R.drawable.per_unitedchemi

    };

    @Override
    public int getCount() {
        return idgambar.length;
    }

    /**
     * Returns null for every position, so callers can identify an item only by its position.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            // if it's not recycled, initialize some attributes
            imageView = new ImageView(context);
            // These are raw pixels, so a cell is 150 by 150 device pixels at every screen density;
            // CENTER_CROP fills that square by cropping rather than letterboxing.
            imageView.setLayoutParams(new AbsListView.LayoutParams(150, 150));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(6, 6, 6, 6);
        } else {
            imageView = (ImageView) convertView;
        }

        // Runs for both new and recycled views, so a reused cell never keeps the previous
        // position's image.
        imageView.setImageResource(idgambar[position]);
        return imageView;
    }
}
