/*
 * Shows the ad-removal products as a vertical list of titled groups, each holding a horizontal row
 * of product cards with a price and a buy button. onCreate registers the activity as a purchase
 * listener and calls refreshSkuDetail. That method shows a progress dialog and asks PaymentManager
 * for product details. On success it rebuilds the groups through groupProduct and hands them to
 * GroupAdapter; on failure or an empty result it closes the screen. The same refresh runs after a
 * successful purchase and after returning from subscription management, and onDestroy removes the
 * listener registered in onCreate.
 */
package com.obtazo.adv.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtazo.adv.Constants;
import com.obtazo.adv.R;
import com.obtazo.adv.pay.PaymentManager;
import com.obtazo.adv.pay.PaymentResult;
import com.obtazo.adv.pay.Product;
import com.obtazo.adv.pay.PurchaseListener;
import com.obtazo.adv.pay.SkuDetailData;
import com.obtazo.adv.pay.SkuDetailListener;
import com.obtazo.adv.pay.SubscriptionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShopActivity extends ToolbarActivity implements PurchaseListener {
    private PaymentManager mPaymentManager = PaymentManager.getInstance();
    private GroupAdapter mGroupAdapter;
    /**
     * Points only at the dialog of the latest refresh, so onDestroy can dismiss it; each refresh
     * overwrites this field with a new dialog.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates into ToolbarActivity's content container, so the toolbar from the base layout
        // stays above this content.
        setContentLayout(R.layout.neroadv_activity_shop);
        setTitle(R.string.neroadv_in_app_purchase);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mGroupAdapter = new GroupAdapter());

        findViewById(R.id.manage_subs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This request code must match the check in onActivityResult so the list reloads
                // after the user returns.
                mPaymentManager.showManageSubscription(ShopActivity.this, Constants.RequestCode.MANAGE_SUBSCRIPTION);
            }
        });

        // Paired with removePurchaseListener in onDestroy, so purchase callbacks reach only a live
        // activity.
        mPaymentManager.addPurchaseListener(this);

        refreshSkuDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPaymentManager.removePurchaseListener(this);
        // A query still loading leaves its dialog showing; its late callback then dismisses
        // nothing.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.RequestCode.MANAGE_SUBSCRIPTION) {
            refreshSkuDetail();
        }
    }

    /**
     * Each call creates its own dialog and captures it in a final local, so a callback dismisses
     * the dialog it showed even if a later refresh has replaced mProgressDialog. A failed result,
     * a null list or an empty list closes the activity instead of showing an empty shop.
     */
    private void refreshSkuDetail() {
        final ProgressDialog progressDialog = mProgressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.neroadv_loading));
        progressDialog.show();
        mPaymentManager.getSkuDetailData(ShopActivity.this, new SkuDetailListener() {
            @Override
            public void onSkuDetailUpdated(PaymentResult paymentResult, List<SkuDetailData> skuDetailDataList) {
                progressDialog.dismiss();
                if (paymentResult != PaymentResult.Successful || skuDetailDataList == null || skuDetailDataList.isEmpty()) {
                    ShopActivity.this.finish();
                } else {
                    mGroupAdapter.setProductGroup(groupProduct(skuDetailDataList));
                    mGroupAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds at most one group, titled with the remove-ad string, from products whose enum ordinal
     * lies between ADRemoveForever and ADRemoveOneYear inclusive. This range relies on the
     * ad-removal products being declared next to each other in Product. Other products are
     * dropped. If none match, the returned list is empty and the adapter shows zero rows.
     */
    private ArrayList<Pair<String, List<SkuDetailData>>> groupProduct(List<SkuDetailData> skuDetailDataList) {
        ArrayList<Pair<String, List<SkuDetailData>>> productGroups = new ArrayList<>();
        String adRemover = getString(R.string.neroadv_remove_ad);
        List<SkuDetailData> adRemove = new ArrayList<>();
        for (SkuDetailData skuDetailData : skuDetailDataList) {
            if ((skuDetailData.product.ordinal() >= Product.ADRemoveForever.ordinal()) &&
                    (skuDetailData.product.ordinal() <= Product.ADRemoveOneYear.ordinal())) {
                adRemove.add(skuDetailData);
            }
        }
        if (!adRemove.isEmpty()) {
            // The sort puts the one-time product first, so index 0 is the only candidate checked.
            // Example: a bought Forever plus two subscriptions leaves only Forever; an unbought
            // Forever keeps all three.
            Collections.sort(adRemove, new ProductComparator());
            SkuDetailData skuDetailData = adRemove.get(0);
            // An owned one-time purchase makes the subscriptions pointless, so only it is shown
            List<SkuDetailData> products = (!skuDetailData.product.isSubscription() &&
                    skuDetailData.hasBought && adRemove.size() > 1) ? adRemove.subList(0, 1) : adRemove;
            productGroups.add(new Pair<>(adRemover, products));
        }
        return productGroups;
    }

    /**
     * Any non-successful result is ignored. On success the refetch updates hasBought, so the
     * bought card's button turns disabled.
     */
    @Override
    public void onProductPurchased(PaymentResult result, Product product) {
        if (result != PaymentResult.Successful) {
            return;
        }
        refreshSkuDetail();
    }

    private class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView content;

        GroupViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
        }
    }

    /**
     * mProductGroup stays null until the first successful load, and getItemCount reports 0 until
     * then.
     */
    private class GroupAdapter extends RecyclerView.Adapter<GroupViewHolder> {
        private ArrayList<Pair<String, List<SkuDetailData>>> mProductGroup;

        void setProductGroup(ArrayList<Pair<String, List<SkuDetailData>>> productGroup) {
            mProductGroup = productGroup;
        }

        @Override
        public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(ShopActivity.this).inflate(R.layout.neroadv_item_product_group, parent, false);
            return new GroupViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(GroupViewHolder holder, int position) {
            // Each bind creates a new horizontal layout manager and ProductAdapter, so the inner
            // row is rebuilt from pair.second every time.
            Pair<String, List<SkuDetailData>> pair = mProductGroup.get(position);
            holder.title.setText(pair.first);
            LinearLayoutManager layoutManager = new LinearLayoutManager(ShopActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.content.setLayoutManager(layoutManager);
            ProductAdapter adapter = new ProductAdapter();
            adapter.setSkuDetailDataList(pair.second);
            holder.content.setAdapter(adapter);
        }

        @Override
        public int getItemCount() {
            return mProductGroup != null ? mProductGroup.size() : 0;
        }

        private class ProductViewHolder extends RecyclerView.ViewHolder {
            TextView duration;
            TextView price;
            TextView originalPrice;
            Button buy;

            ProductViewHolder(View view) {
                super(view);
                duration = view.findViewById(R.id.duration);
                price = view.findViewById(R.id.price);
                originalPrice = view.findViewById(R.id.original_price);
                // The strike-through flag is set once, when the holder is created, on the view's
                // own paint, so it lasts across rebinds.
                originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                buy = view.findViewById(R.id.buy);
            }
        }

        /**
         * GroupAdapter sets the list before attaching this adapter, and groupProduct never stores
         * a null list, so getItemCount can read the list without a null check.
         */
        private class ProductAdapter extends RecyclerView.Adapter<ProductViewHolder> {
            private List<SkuDetailData> mSkuDetailDataList;

            public void setSkuDetailDataList(List<SkuDetailData> skuDetailDataList) {
                mSkuDetailDataList = skuDetailDataList;
            }

            @Override
            public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(ShopActivity.this).inflate(R.layout.neroadv_item_product, parent, false);
                return new ProductViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(ProductViewHolder holder, int position) {
                final SkuDetailData skuDetailData = mSkuDetailDataList.get(position);
                // A null subscription type marks a one-time purchase and gets the forever label,
                // background and colour. OneMonth and OneYear each get their own set.
                SubscriptionType subscriptionType = skuDetailData.product.getSubscriptionType();
                if (subscriptionType == null) {
                    holder.duration.setText(R.string.neroadv_forever);
                    holder.itemView.setBackgroundResource(R.mipmap.neroadv_forever);
                    holder.duration.setTextColor(getResources().getColor(R.color.neroadv_color_forever));
                } else {
                    switch (subscriptionType) {
                        case OneMonth:
                            holder.duration.setText(R.string.neroadv_monthly);
                            holder.itemView.setBackgroundResource(R.mipmap.neroadv_monthly);
                            holder.duration.setTextColor(getResources().getColor(R.color.neroadv_color_monthly));
                            break;
                        case OneYear:
                            holder.duration.setText(R.string.neroadv_yearly);
                            holder.itemView.setBackgroundResource(R.mipmap.neroadv_yearly);
                            holder.duration.setTextColor(getResources().getColor(R.color.neroadv_color_yearly));
                            break;
                    }
                }
                holder.price.setText(skuDetailData.price);
                // INVISIBLE keeps the view's space in the card, unlike GONE.
                if (!TextUtils.isEmpty(skuDetailData.originalPrice)) {
                    holder.originalPrice.setText(skuDetailData.originalPrice);
                    holder.originalPrice.setVisibility(View.VISIBLE);
                } else {
                    holder.originalPrice.setVisibility(View.INVISIBLE);
                }
                // A bought product shows purchased or subscribed on a disabled button; only
                // unbought products get a click listener in this branch.
                if (skuDetailData.hasBought) {
                    holder.buy.setText(subscriptionType == null ? R.string.neroadv_purchased : R.string.neroadv_subscribed);
                    holder.buy.setEnabled(false);
                    holder.buy.setBackgroundResource(R.color.neroadv_disable);
                } else {
                    if (subscriptionType == null) {
                        holder.buy.setText(R.string.neroadv_purchase);
                        holder.buy.setBackgroundResource(R.color.neroadv_color_forever);
                    } else {
                        holder.buy.setText(R.string.neroadv_subscribe);
                        switch (subscriptionType) {
                            case OneMonth:
                                holder.buy.setBackgroundResource(R.color.neroadv_color_monthly);
                                break;
                            case OneYear:
                                holder.buy.setBackgroundResource(R.color.neroadv_color_yearly);
                                break;
                        }
                    }
                    holder.buy.setEnabled(true);
                    holder.buy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The outcome comes back through onProductPurchased, which refreshes
                            // the list.
                            PaymentManager.getInstance().buyProduct(ShopActivity.this, skuDetailData);
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return mSkuDetailDataList.size();
            }
        }
    }

    /**
     * Orders one-time products (null subscription type) before subscriptions, and subscriptions by
     * SubscriptionType ordinal.
     */
    private class ProductComparator implements Comparator<SkuDetailData> {

        @Override
        public int compare(SkuDetailData d1, SkuDetailData d2) {
            SubscriptionType s1 = d1.product.getSubscriptionType();
            SubscriptionType s2 = d2.product.getSubscriptionType();
            if (s1 == null) {
                return -1;
            } else if (s2 == null) {
                return 1;
            }
            return s1.ordinal() - s2.ordinal();
        }
    }
}
