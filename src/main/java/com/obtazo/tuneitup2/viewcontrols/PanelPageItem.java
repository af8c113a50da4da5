/*
 * Holds one pager page: the grid adapter for its tiles and a gridPanel index, which stays 0 unless
 * setGridPanel is called.
 */
package com.obtazo.tuneitup2.viewcontrols;

public class PanelPageItem {
	private int gridPanel; //page in panel
	private PanelGridViewAdapter adapter;

	public PanelPageItem(
			PanelGridViewAdapter adapter) {
		this.adapter = adapter;
	}

	public int getGridPanel() {
		return gridPanel;
	}

	public void setGridPanel(int gridPanel) {
		this.gridPanel = gridPanel;
	}

	public PanelGridViewAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(PanelGridViewAdapter adapter) {
		this.adapter = adapter;
	}
}
