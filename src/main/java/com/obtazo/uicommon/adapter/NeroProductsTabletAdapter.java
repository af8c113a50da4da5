/*
 * Pairs products up into rows. getItemCount counts rows, onCreateViewHolder builds a horizontal
 * row of two equal-width tiles in code, and onBindViewHolder maps each row position and column to
 * a product index, binding it through the phone adapter's bindTile.
 */
package com.obtazo.uicommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obtazo.commonandroid.R;
import com.obtazo.uicommon.customcontroller.NeroAdvertisement.NeroAdvEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tablet list of product tiles, two a row; an odd last tile leaves the second place empty. A tap
 * opens the product as NeroAdvView's tiles do.
 */
public class NeroProductsTabletAdapter extends RecyclerView.Adapter<NeroProductsTabletAdapter.ViewHolder> {
    private static final int COLUMNS = 2;

    private final Context mContext;
    private List<NeroAdvEntity> mProducts = new ArrayList<>();

    public NeroProductsTabletAdapter(Context context) {
        mContext = context;
    }

    public void setContent(List<NeroAdvEntity> products) {
        mProducts = products;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < COLUMNS; i++) {
            // Every tile uses the image-left layout; the per-entry alignment that the phone list
            // honours is not used here.
            View tile = LayoutInflater.from(mContext).inflate(R.layout.item_ad_image_left, row, false);
            // Width 0 with weight 1 splits the row evenly between the tiles.
            row.addView(tile, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        for (int i = 0; i < COLUMNS; i++) {
            View tile = row.getChildAt(i);
            // Row 2, column 1 maps to product 5.
            int index = position * COLUMNS + i;
            if (index < mProducts.size()) {
                tile.setVisibility(View.VISIBLE);
                NeroProductsAdapter.bindTile(mContext, tile, mProducts.get(index));
            } else {
                // INVISIBLE rather than GONE keeps the empty half, so a lone last tile stays half
                // width; clearing the listener stops a recycled tile from opening its earlier
                // product.
                tile.setVisibility(View.INVISIBLE);
                tile.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Rounds up: 5 products give (5 + 1) / 2 = 3 rows, and 0 products give 0 rows.
        return (mProducts.size() + COLUMNS - 1) / COLUMNS;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
