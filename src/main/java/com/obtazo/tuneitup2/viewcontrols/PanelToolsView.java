/*
 * Tools panel that spreads four tiles over a ViewPager, three per page, with a row of indicator
 * bars below it. init inflates the panel layout, builds the tiles, splits them into PanelPageItem
 * pages through getPanelPageAdapter, and redraws the indicator row whenever a page is selected.
 * getPanelPageAdapter fills mPanelPageItems, and initIndicator and the page listener read it, so
 * the adapter must be built before either runs.
 */
package com.obtazo.tuneitup2.viewcontrols;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.obtazo.tuneitup2.R;

import java.util.ArrayList;

public class PanelToolsView extends LinearLayout {
	private ViewPager mViewPager;
	private LinearLayout mLinearLayout;
	private ImageView[] mIndicator;
	private Activity mContext;
	private LayoutInflater mInflater;
	/**
	 * The number of tiles on each page, which sets both the page count and how tiles are sliced.
	 */
	private final int OnePageItemCount = 3;

	private ArrayList<PanelPageItem> mPanelPageItems;
	private PanelPagerAdapter mAdapter;

	public PanelToolsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// The context must be an Activity or this cast throws.
		mContext = (Activity) context;

		// Inflating with this view as root attaches the layout's children here, so the lookups
		// below find them.
		LayoutInflater.from(context).inflate(R.layout.layout_panel_tool, this);

		mInflater = LayoutInflater.from(context);
		mLinearLayout = findViewById(R.id.indicator_points);
		mViewPager = findViewById(R.id.viewPager);
		ArrayList<AbsTileView> gridItemList = new ArrayList<AbsTileView>();
		gridItemList.add(new CleanUpStorageTileView(context));
		gridItemList.add(new DeleteTracesTileView(context));
		gridItemList.add(new MediaTileView(context));
		gridItemList.add(new SpeedUpPCTileView(context));
		mAdapter = getPanelPageAdapter(gridItemList);
		mViewPager.setAdapter(mAdapter);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Positions outside the page list are ignored rather than redrawing the bars.
				if (position >= 0 && position < mPanelPageItems.size()) {
					initIndicator(position);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		// The pager does not report its starting page through onPageSelected, so the first
		// highlight is drawn here.
		initIndicator(0);
	}

	private void initIndicator(int index) {
		int itemCount = mPanelPageItems.size();
		// A single page gets no indicator row; four tiles make two pages, so the row is drawn.
		if (itemCount <= 1) {
			return;
		}
		mIndicator = new ImageView[itemCount];
		// Old bars are cleared before the full row is rebuilt for the new index; the addView calls
		// below request a new layout.
		mLinearLayout.removeAllViewsInLayout();
		for (int i = 0; i < mIndicator.length; i++) {
			// Sizes and margins are raw pixels: each bar is 90 by 15 px with 8 px on each side.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(90, 15);
			lp.setMargins(8, 0, 8, 0);
			mIndicator[i] = new ImageView(mContext);

			if (i == index) {
				mIndicator[i].setBackgroundResource(getForceIndicatorColor(index));
			} else {
				mIndicator[i].setBackgroundResource(R.drawable.tour_point_normal);
			}
			mLinearLayout.addView(mIndicator[i], lp);
		}
	}

	private PanelPagerAdapter getPanelPageAdapter(ArrayList<AbsTileView> fullList) {
		if (fullList == null || fullList.size() <= 0) {
			return null;
		}
		int normalCount = fullList.size();
		// Ceiling division: 4 tiles with 3 per page give 4 % 3 = 1, so 4 / 3 + 1 = 2 pages.
		int pageCount = (normalCount % OnePageItemCount == 0) ? normalCount / OnePageItemCount : normalCount / OnePageItemCount + 1;

		mPanelPageItems = new ArrayList<>();

		for (int i = 0; i < pageCount; i++) {
			ArrayList<AbsTileView> gridItems = new ArrayList<AbsTileView>();
			for (int j = 0; j < OnePageItemCount; j++) {
				int tileIndex = i * OnePageItemCount + j;
				// On the last page this stops early, e.g. page 1 takes tile 3, then index 4
				// exceeds 3 and ends the loop.
				if (tileIndex > normalCount - 1) {
					break;
				}
				gridItems.add(fullList.get(tileIndex));
			}
			PanelGridViewAdapter adapter = new PanelGridViewAdapter(gridItems);
			PanelPageItem pageItem = new PanelPageItem(adapter);
			mPanelPageItems.add(pageItem);
		}

		// An empty page list yields a null adapter, as does an empty tile list at the top.
		if (mPanelPageItems != null && mPanelPageItems.size() > 0) {
			return new PanelPagerAdapter(mContext, mPanelPageItems);
		}
		return null;
	}


	/**
	 * Only indices 0 and 1 get the highlight drawable; any later page would be drawn with the
	 * normal drawable.
	 */
	private int getForceIndicatorColor(int index) {
		switch (index) {
			case 0:
			case 1:
				return R.drawable.tour_point_indicator;
		}
		return R.drawable.tour_point_normal;
	}
}
