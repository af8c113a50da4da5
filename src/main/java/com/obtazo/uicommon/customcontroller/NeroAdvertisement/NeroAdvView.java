/*
 * Advertisement carousel: a compound LinearLayout that inflates a layout with previous and next
 * arrows, a dot indicator and a CyclicViewPager. It fills the pager from a list of NeroAdvEntity
 * through the inner ADAdapter. XML attributes, read before init, set the dot visibility, the arrow
 * images and margins, and the text color. Each page shows a picture and a description; tapping it
 * opens a web page in WebActivity or launches an app. The starting page is chosen at random.
 */
package com.obtazo.uicommon.customcontroller.NeroAdvertisement;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtazo.commonandroid.R;
import com.obtazo.commonandroid.Utility;
import com.obtazo.uicommon.activity.WebActivity;
import com.obtazo.uicommon.customcontroller.CyclicPagerAdapter;
import com.obtazo.uicommon.customcontroller.CyclicViewPager;
import com.obtazo.uicommon.customcontroller.DotIndicator;

import java.util.ArrayList;
import java.util.Random;

public class NeroAdvView extends LinearLayout {
    private CyclicViewPager mCyclicViewPager;
    private boolean mIsShowDotIndicator;
    /**
     * A value of -1 means the attribute was not given, and the matching setting is left as the
     * layout defines it; the margins use 0 for the same purpose.
     */
    private int mFontColor = -1;
    private int mLeftArrowRes = -1;
    private int mRightArrowRes = -1;
    private int mArrowMarginStart = 0;
    private int mArrowMarginEnd = 0;
    private ADAdapter mAdAdapter;
    private Context mContext;

    public NeroAdvView(Context context) {
        super(context);
        // This constructor skips getAttributes, so every option keeps its field default: no dots,
        // the layout's arrows and the layout's text color.
        init(context, null);
    }

    public NeroAdvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttributes(context, attrs);
        // Attributes must be read before init, since init applies them while inflating.
        init(context, null);
    }

    public NeroAdvView(Context context, AttributeSet attrs, ArrayList<NeroAdvEntity> data) {
        super(context, attrs);
        getAttributes(context, attrs);
        init(context, data);
    }

    private void getAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NeroAdvView);
        try {
            mIsShowDotIndicator = typedArray.getBoolean(R.styleable.NeroAdvView_isShowDotIndicator, false);
            mLeftArrowRes = typedArray.getResourceId(R.styleable.NeroAdvView_leftArrow, -1);
            mRightArrowRes = typedArray.getResourceId(R.styleable.NeroAdvView_rightArrow, -1);
            // fontColor is kept as a resource id; item text resolves it through
            // getResources().getColor.
            mFontColor = typedArray.getResourceId(R.styleable.NeroAdvView_fontColor, -1);
            mArrowMarginStart = typedArray.getDimensionPixelOffset(R.styleable.NeroAdvView_arrowMarginStart, 0);
            mArrowMarginEnd = typedArray.getDimensionPixelOffset(R.styleable.NeroAdvView_arrowMarginEnd, 0);
        } finally {
            typedArray.recycle();
        }
    }

    private void init(Context context, ArrayList<NeroAdvEntity> data) {
        mContext = context;
        final View view = LayoutInflater.from(context).inflate(R.layout.controller_advertisement, this);

        DotIndicator dotIndicator = view.findViewById(R.id.dot_indicator);
        dotIndicator.setVisibility(mIsShowDotIndicator ? VISIBLE : GONE);
        if (-1 != mFontColor) {
            dotIndicator.setSelectedColor(mFontColor);
        }

        final ImageView btnPrev = view.findViewById(R.id.btn_ad_prev);
        if (0 != mArrowMarginStart) {
            // The cast assumes each arrow's parent in the inflated layout is a LinearLayout.
            LinearLayout.LayoutParams params = (LayoutParams) btnPrev.getLayoutParams();
            params.setMarginStart(mArrowMarginStart);
            btnPrev.setLayoutParams(params);
        }
        if (-1 != mLeftArrowRes) {
            btnPrev.setImageResource(mLeftArrowRes);
        }
        btnPrev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPreviousClicked(v);
            }
        });

        final ImageView btnNext = view.findViewById(R.id.btn_ad_next);
        if (0 != mArrowMarginEnd) {
            LinearLayout.LayoutParams params = (LayoutParams) btnNext.getLayoutParams();
            params.setMarginEnd(mArrowMarginEnd);
            btnNext.setLayoutParams(params);
        }
        if (-1 != mRightArrowRes) {
            btnNext.setImageResource(mRightArrowRes);
        }
        btnNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextClicked(v);
            }
        });
        mCyclicViewPager = view.findViewById(R.id.ad_view_pager);
        mAdAdapter = new ADAdapter(data);
        mCyclicViewPager.setAdapter(mAdAdapter);
        mCyclicViewPager.setDotIndicator(dotIndicator);
        // With an empty list no page is selected. Otherwise, with 4 entries for example,
        // nextInt(4) picks a start index from 0 to 3.
        if (mAdAdapter.getRealCount() > 0) {
            mCyclicViewPager.setCurrentItem(new Random().nextInt(mAdAdapter.getRealCount()));
        }
    }

    public void setAdvertisements(ArrayList<NeroAdvEntity> data) {
        // Unlike the constructor path, data must not be null here, because resetAdvertisements
        // passes it straight to addAll.
        mAdAdapter.resetAdvertisements(data);
        mAdAdapter.notifyDataSetChanged();
        if (mAdAdapter.getRealCount() > 0) {
            // On the first run the first advertisement is shown instead of a random one.
            if (Utility.isFirstTimeRunning()) {
                mCyclicViewPager.setCurrentItem(0);
            } else {
                mCyclicViewPager.setCurrentItem(new Random().nextInt(mAdAdapter.getRealCount()));
            }
        }
    }

    public void onPreviousClicked(View view) {
        if(null == mCyclicViewPager)
            return;

        mCyclicViewPager.prev();
    }

    public void onNextClicked(View view) {
        if(null == mCyclicViewPager)
            return;

        mCyclicViewPager.next();
    }

    /**
     * Pager adapter over its own list. Entries are copied in, so later changes to the caller's
     * list do not reach the pager until resetAdvertisements is called.
     */
    private class ADAdapter extends CyclicPagerAdapter {

        private ArrayList<NeroAdvEntity> mADVList = new ArrayList<>();

        ADAdapter() {
            super();
        }

        ADAdapter(ArrayList<NeroAdvEntity> advertisements) {
            super();
            if (null != advertisements && advertisements.size() > 0) {
                mADVList.addAll(advertisements);
            }
        }

        void resetAdvertisements(ArrayList<NeroAdvEntity> advertisements) {
            mADVList.clear();
            mADVList.addAll(advertisements);
        }

        @Override
        public int getRealCount() {
            return mADVList.size();
        }

        @Override
        public Object instantiateRealItem(ViewGroup container, int position) {
            final NeroAdvEntity neroAdv= mADVList.get(position);

            // The page is inflated without attaching, then added to the container explicitly below
            // and returned as the page object.
            final View view = LayoutInflater.from(mContext).inflate(getItemLayout(position), container, false);

            ImageView advImage = view.findViewById(R.id.iv_ad);
            advImage.setImageResource(neroAdv.getResID());

            TextView advText = view.findViewById(R.id.tv_ad);
            // The movement method lets long descriptions scroll inside the text view. Because that
            // view handles its own touches, it also gets the click listener.
            advText.setMovementMethod(ScrollingMovementMethod.getInstance());
            advText.setText(neroAdv.getDescription());
            if (-1 != mFontColor) {
                advText.setTextColor(getResources().getColor(mFontColor));
            }

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Strings starting with the fixed web prefix open WebActivity with source and
                    // target extras and no KEY_SHOW_BACK, so its toolbar is hidden. Anything else
                    // is treated as a package name for Utility.openApp.
                    if(neroAdv.getPackageName().startsWith("https://www.vendor.example")){
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra(WebActivity.KEY_NOTIFICATION_URL, neroAdv.getPackageName());
                        intent.putExtra("source", neroAdv.sourceApp);
                        intent.putExtra("target", neroAdv.targetApp);
                        mContext.startActivity(intent);
                    }else{
                        Utility.openApp(mContext, neroAdv.getPackageName());
                    }
                }
            };
            view.setOnClickListener(onClickListener);
            advText.setOnClickListener(onClickListener);
            container.addView(view);
            return view;
        }

        /**
         * A left-aligned description selects item_ad_image_right; a null entry or a false flag
         * selects item_ad_image_left.
         */
        private int getItemLayout(int position) {
            NeroAdvEntity advEntity = mADVList.get(position);
            if (null == advEntity) {
                return R.layout.item_ad_image_left;
            } else if (advEntity.getIsDescriptionAlignLeft()) {
                return R.layout.item_ad_image_right;
            }
            return R.layout.item_ad_image_left;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
