/*
 * Grid adapter whose items are prebuilt tile views rather than data, so getView hands back the
 * tile itself and only sizes it. The row height is computed once in the constructor from the
 * screen height, and every tile on the page gets that height.
 */
package com.obtazo.tuneitup2.viewcontrols;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obtazo.tuneitupcommon.BaseApplication;
import com.obtazo.tuneitupcommon.utils.UIUtils;

import java.util.ArrayList;

public class PanelGridViewAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this list with the caller's list, which is stored as given, not
	 * copied.
	 */
	private ArrayList<AbsTileView> mGridItemList = new ArrayList<>();
	private int mGridItemHeight = 0;

	public PanelGridViewAdapter(ArrayList<AbsTileView> gridItemList) {
		this.mGridItemList = gridItemList;
		final int screenHeight = UIUtils.getScreenHeight(BaseApplication.getInstance().getApplicationContext());
		final float panel = UIUtils.dp2px(BaseApplication.getInstance().getApplicationContext(), 93f);
		final float titleLen = UIUtils.dp2px(BaseApplication.getInstance().getApplicationContext(), 22f);
		// Height is 38% of the screen left after the panel margin, minus the title strip. For a
		// 2000 px screen where dp2px returns 279 and 66, (2000 - 279) * 0.38 = 653.98, truncated
		// to 653, minus 66 gives 587 px.
		mGridItemHeight = (int) ((screenHeight - panel) * 0.380d) - (int) (titleLen);
	}

	@Override
	public int getCount() {
		return mGridItemList.size();
	}

	@Override
	public Object getItem(int position) {
		return mGridItemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow positions if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Each position maps to one fixed tile, so the grid's recycled view is never filled in; it
		// is only compared with that tile.
		View view = (View) getItem(position);
		// Layout params and the holder tag are set unless the offered convertView is this
		// position's own tile, which is returned unchanged.
		if (convertView != view) {
			view.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, mGridItemHeight));
			holder = new ViewHolder();
			holder.tileView = (AbsTileView) view;
			// The holder is stored as the tag so that the else branch can read it back when the
			// same tile is offered again.
			view.setTag(holder);
			convertView = view;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		return convertView;
	}

	static class ViewHolder {
		AbsTileView tileView;
	}
}
