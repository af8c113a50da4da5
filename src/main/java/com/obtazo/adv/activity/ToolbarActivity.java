/*
 * Base activity that supplies a layout with a toolbar, a separate title TextView, optional
 * right-side image and text actions, and a content container that subclasses fill through
 * setContentLayout. initView looks up these views, installs the toolbar as the support action bar
 * with its built-in title hidden, and sets a navigation arrow that finishes the activity. The
 * other methods swap the toolbar, replace the navigation action or toggle the right-side controls.
 * They use the fields assigned in initView, so they work only after it has run.
 */
package com.obtazo.adv.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.obtazo.tuneitupcommon.activity.ActivityBase;

import com.obtazo.adv.R;

public class ToolbarActivity extends ActivityBase {
    private TextView mTxtTitle;
    private LinearLayout mContent;
    private Toolbar mTitleBar;
    private ImageView mImgRight;
    private TextView mTxtRight;

    @Override
    protected int getContentView() {
        return R.layout.neroadv_activity_toolbar;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setWindowStatusBarColor(this, R.color.neroadv_colorPrimary);
        mTxtTitle = findViewById(R.id.txtTitle);
        mTitleBar = findViewById(R.id.toolbar);
        mContent = findViewById(R.id.content);
        mImgRight = findViewById(R.id.imgRight);
        mTxtRight = findViewById(R.id.txtRight);
        setSupportActionBar(mTitleBar);
        // The built-in title is hidden because mTxtTitle shows the title; both setTitle overloads
        // write to it.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setBackArrow();
    }

    /**
     * Hides the current toolbar, adopts another toolbar from the layout by id, and repeats the
     * action-bar setup on it.
     */
    public void setToolBar(int id) {
        hideToolbar();
        mTitleBar = findViewById(id);
        setSupportActionBar(mTitleBar);
        setBackArrow();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public void hideToolbar() {
        if (mTitleBar != null) {
            mTitleBar.setVisibility(View.GONE);
        }
    }

    public void showToolbar() {
        if (mTitleBar != null) {
            mTitleBar.setVisibility(View.VISIBLE);
        }
    }

    public Toolbar getToolbar() {
        return mTitleBar;
    }

    public void setToolBarMenuOnclick(Toolbar.OnMenuItemClickListener onItemClick) {
        mTitleBar.setOnMenuItemClickListener(onItemClick);
    }

    /**
     * Default navigation: the icon closes the activity.
     */
    private void setBackArrow() {
        final Drawable upArrow = getResources().getDrawable(R.mipmap.neroadv_arrow_right);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Replaces the default finish behaviour with the given callback. With a null callback the
     * arrow does nothing.
     */
    public void setBackArrow(final IOnBackPress onBackPress) {
        final Drawable upArrow = getResources().getDrawable(R.mipmap.neroadv_arrow_right);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBackPress != null) {
                    onBackPress.onBackPress();
                }
            }
        });
    }


    public void showImgRight(int resId, View.OnClickListener onClickListener) {
        mImgRight.setVisibility(View.VISIBLE);
        mImgRight.setImageDrawable(getResources().getDrawable(resId));
        mImgRight.setOnClickListener(onClickListener);
    }

    public void hideImgRight() {
        mImgRight.setVisibility(View.GONE);
    }

    public void setImgRightEnabled(boolean enabled) {
        mImgRight.setEnabled(enabled);
        // A disabled image is drawn at 150 of 255 alpha (about 59%). The text variant below uses
        // the view alpha of 0.5 instead.
        mImgRight.setImageAlpha(enabled ? 255 : 150);
    }

    public void showTxtRight(int resId, View.OnClickListener onClickListener) {
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText(resId);
        mTxtRight.setOnClickListener(onClickListener);
    }

    public void hideTxtRight() {
        mTxtRight.setVisibility(View.GONE);
    }

    public void setTxtRightEnabled(boolean enabled) {
        mTxtRight.setEnabled(enabled);
        mTxtRight.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * Shows the settings drawable as the navigation icon and replaces the earlier navigation click
     * handler, so the default finish no longer runs.
     */
    public void setSetting(final Activity activity) {
        final Drawable upArrow = getResources().getDrawable(R.mipmap.neroadv_setting);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Inflating with a null parent drops the root's XML layout params, so MATCH_PARENT params are
     * supplied explicitly. Each call adds another child to mContent.
     */
    public void setContentLayout(int layoutId) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(layoutId, null);
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mContent.addView(contentView, param);
    }

    /**
     * A null or empty string leaves the current title unchanged. The int overload below always
     * sets the title.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTxtTitle.setText(title);
        }
    }

    @Override
    public void setTitle(int resId) {
        mTxtTitle.setText(resId);
    }

    public interface IOnBackPress {
        void onBackPress();
    }
}
