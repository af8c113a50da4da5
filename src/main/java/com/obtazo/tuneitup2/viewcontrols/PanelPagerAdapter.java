/*
 * Pager adapter that inflates a new GridView for each page on demand, binds it to that page's
 * PanelGridViewAdapter and adds it to the pager. The page view itself is the key object, so the
 * identity check in isViewFromObject matches each page to its view.
 */
package com.obtazo.tuneitup2.viewcontrols;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.obtazo.tuneitup2.R;

import java.util.ArrayList;
import java.util.List;

public class PanelPagerAdapter extends PagerAdapter {

	private LayoutInflater mInflater;
	private Activity mContext;
	private List<PanelPageItem> mPageList;

	public PanelPagerAdapter(Activity context, ArrayList<PanelPageItem> pages) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mPageList = pages;
	}

	@Override
	public int getCount() {
		return mPageList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// With a null root, the layout params of the XML root are dropped, and addView below
		// applies the container's defaults.
		GridView page = (GridView) mInflater.inflate(R.layout.panel_grid_view, null);
		page.setAdapter(mPageList.get(position).getAdapter());
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only the grid is removed; the tile views stay owned by the page's grid adapter.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
