/*
 * Gives activities a shared frame: a layout with a toolbar, a content container, a right-hand
 * image and an overhead action view, into which subclasses place their screens through
 * setContentLayout. initView looks the views up, makes the toolbar the support action bar and
 * wires its navigation button to finish the activity. The other methods dereference the fields
 * initView sets, so initView has to run first. setToolBar can swap in another toolbar from the
 * layout, after which subtitle, menu and back-arrow calls act on that one.
 */
package com.obtazo.tuneitupcommon.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.obtazo.tuneitupcommon.R;
import com.obtazo.tuneitupcommon.viewcontrols.OverheadActionView;

import java.util.Locale;

public class ToolbarActivity extends ActivityBase {
    private LinearLayout mContent;
    private Toolbar mTitleBar;
    private ImageView mImgRight;
    private OverheadActionView mOverheadActionView;

    public interface IOnBackPress {
        void onBackPress();
    }

    @Override
    protected int getContentView() {
        return R.layout.common_activity_toolbar;
    }

    /**
     * Gives rightView the image's layout params so it takes the image's place at the end of the
     * toolbar; addView throws if rightView already has a parent.
     */
    protected void insertRightView(View rightView) {
        rightView.setLayoutParams(mImgRight.getLayoutParams());
        mTitleBar.removeView(mImgRight);
        mTitleBar.addView(rightView);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setWindowStatusBarColor(this, R.color.common_status_bar_bg);
        mTitleBar = findViewById(R.id.toolbar);
        mContent = findViewById(R.id.content);
        mImgRight = findViewById(R.id.imgRight);

        setSupportActionBar(mTitleBar);
        setBackArrow();

        // Only the language part is compared, so zh-CN and zh-TW both match, since
        // SIMPLIFIED_CHINESE has language "zh"; INVISIBLE hides the image but keeps its space.
        boolean inChina = Locale.getDefault().getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage());
        mImgRight.setVisibility(inChina ? View.INVISIBLE : View.VISIBLE);
        mOverheadActionView = findViewById(R.id.overheadView);
        // GONE unless a subclass overrides isShowOverHeadView to return true.
        mOverheadActionView.setVisibility(isShowOverHeadView() ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the current toolbar and installs the one with this id as the action bar with the
     * finish() back action and no title; if the id is not in the layout, setBackArrow throws on a
     * null toolbar.
     */
    public void setToolBar(int toolbarId) {
        hideToolbar();
        mTitleBar = findViewById(toolbarId);
        setSupportActionBar(mTitleBar);
        setBackArrow();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public void hideToolbar() {
        if (null != mTitleBar) {
            mTitleBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the title on every resume, so a title set earlier does not show.
        mTitleBar.setTitle("");
        mTitleBar.getSubtitle();
    }

    public void setSubTitle(int idSub) {
        mTitleBar.setSubtitle(idSub);
    }

    public void setToolBarMenuOnclick(Toolbar.OnMenuItemClickListener callback) {
        mTitleBar.setOnMenuItemClickListener(callback);
    }

    /**
     * A null listener is ignored; the overhead view's visibility stays as initView set it.
     */
    protected void showOverheadAndSetRefreshListener(OverheadActionView.OnRefreshListener l) {
        if (l != null) {
            mOverheadActionView.addOnRefreshListener(l);
        }
    }

    protected OverheadActionView getOverheadActionView() {
        return mOverheadActionView;
    }

    private void setBackArrow() {
        mTitleBar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Replaces the icon with common_arrow_right and routes clicks to the callback instead of
     * finish(); a null callback makes the click do nothing.
     */
    public void setBackArrow(IOnBackPress onBackPress) {
        Drawable backIcon = getResources().getDrawable(R.mipmap.common_arrow_right, null);
        getSupportActionBar().setHomeAsUpIndicator(backIcon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitleBar.setNavigationOnClickListener(v -> {
            if (onBackPress != null) onBackPress.onBackPress();
        });
    }

    /**
     * Inflates without a parent, then appends with MATCH_PARENT params; repeated calls add further
     * views after the first.
     */
    public void setContentLayout(int layout) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View content = inflater.inflate(layout, null);
        ViewGroup.LayoutParams contentParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContent.addView(content, contentParam);
    }

    public void setContentLayout(View layout) {
        ViewGroup.LayoutParams contentParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContent.addView(layout, contentParam);
    }

    protected boolean isShowOverHeadView() {
        return false;
    }
}
