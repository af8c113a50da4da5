/*
 * Binds a list of product entries to one-column tiles and opens a product on tap. getItemViewType
 * picks one of two tile layouts from each entry's alignment flag, onCreateViewHolder inflates that
 * layout, and onBindViewHolder hands the tile to bindTile. bindTile and openProduct are
 * package-static so the tablet adapter reuses them for its two-column rows.
 */
package com.obtazo.uicommon.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtazo.commonandroid.R;
import com.obtazo.commonandroid.Utility;
import com.obtazo.uicommon.activity.WebActivity;
import com.obtazo.uicommon.customcontroller.NeroAdvertisement.NeroAdvEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone list of product tiles, one a row, each laid out as in NeroAdvView. A tap opens the product
 * as NeroAdvView's tiles do.
 */
public class NeroProductsAdapter extends RecyclerView.Adapter<NeroProductsAdapter.ViewHolder> {
    private static final int TYPE_IMAGE_LEFT = 0;
    private static final int TYPE_IMAGE_RIGHT = 1;

    private final Context mContext;
    /**
     * Starts empty, so the list shows no rows before setContent.
     */
    private List<NeroAdvEntity> mProducts = new ArrayList<>();

    public NeroProductsAdapter(Context context) {
        mContext = context;
    }

    public void setContent(List<NeroAdvEntity> products) {
        // Keeps the caller's list itself rather than a copy; later changes to it appear only after
        // another notify call.
        mProducts = products;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A left-aligned description puts the image on the right, so true selects
        // TYPE_IMAGE_RIGHT.
        return mProducts.get(position).getIsDescriptionAlignLeft() ? TYPE_IMAGE_RIGHT : TYPE_IMAGE_LEFT;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_IMAGE_RIGHT ? R.layout.item_ad_image_right : R.layout.item_ad_image_left;
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindTile(mContext, holder.itemView, mProducts.get(position));
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    /**
     * Fills a tile of item_ad_image_left/right with the product and makes a tap open it.
     */
    static void bindTile(final Context context, View tile, final NeroAdvEntity product) {
        ((ImageView) tile.findViewById(R.id.iv_ad)).setImageResource(product.getResID());
        TextView text = tile.findViewById(R.id.tv_ad);
        text.setText(product.getDescription());
        // Set on every bind, replacing the listener that a recycled tile had for an earlier
        // product.
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProduct(context, product);
            }
        });
    }

    /**
     * As NeroAdvView: a vendor web page opens in WebActivity, anything else is a package opened
     * through Utility.openApp.
     */
    static void openProduct(Context context, NeroAdvEntity product) {
        // The package name field doubles as a web address: entries starting with the vendor's site
        // prefix open in WebActivity, with source and target passed as extras.
        if (product.getPackageName().startsWith("https://www.vendor.example")) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra(WebActivity.KEY_NOTIFICATION_URL, product.getPackageName());
            intent.putExtra("source", product.sourceApp);
            intent.putExtra("target", product.targetApp);
            context.startActivity(intent);
        } else {
            // Everything else is treated as an app package.
            Utility.openApp(context, product.getPackageName());
        }
    }

    /**
     * Keeps no view references; bindTile looks the views up on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
