/*
 * Base activity that supplies a toolbar with its own title TextView and a content container for
 * subclasses to fill. initView binds the three views and installs the toolbar as the action bar,
 * with a back arrow that finishes the activity, so setToolbarTitle and setContentLayout work only
 * after it has run. setToolBar swaps in another toolbar from the layout, and onResume clears the
 * toolbar's built-in title so that only the TextView's text shows.
 */
package com.obtazo.statement.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.obtazo.tuneitupcommon.activity.ActivityBase;

import com.obtazo.statement.R;

public class ToolbarActivity extends ActivityBase {
    private Toolbar mTitleBar;
    private TextView mTxtTitle;
    private LinearLayout mContent;

    @Override
    protected int getContentView() {
        return R.layout.statement_activity_toolbar;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        setWindowStatusBarColor(this, R.color.statement_status_bar_bg);
        mTxtTitle = findViewById(R.id.txtTitle);
        mTitleBar = findViewById(R.id.toolbar);
        mContent = findViewById(R.id.content);
        setSupportActionBar(mTitleBar);
        setBackArrow();
    }

    public void setToolBar(int id){
        // The old toolbar is hidden while the field still points to it, because the field is
        // rebound on the next line.
        hideToolbar();
        mTitleBar = findViewById(id);
        setSupportActionBar(mTitleBar);
        setBackArrow();
        // Turns off the action bar's own title on the new toolbar so that it shows no text of its
        // own.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public void hideToolbar(){
        if(mTitleBar != null){
            mTitleBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a title set on the toolbar itself does not stay visible.
        mTitleBar.setTitle("");
        mTitleBar.getSubtitle();

    }

    public void setToolbarTitle(int title) {
        mTxtTitle.setText(title);
    }

    private void setBackArrow() {
        mTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setContentLayout(int id) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the root's layout parameters, so MATCH_PARENT is
        // supplied when the view is added. Each call appends another child without removing
        // earlier ones.
        View view = inflater.inflate(id, null);
        ViewGroup.LayoutParams params =  new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mContent.addView(view, params);
    }
    public void setContentLayout(View view) {
        ViewGroup.LayoutParams params =  new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mContent.addView(view, params);
    }
}
