/*
 * A file action bar, inflated with data binding, with a delete button, a backup button and a
 * selected-count label. Construction installs a default backup click that passes a fixed app
 * identifier to Utility.openApp. setBackupListener replaces that click, since a view keeps only
 * one click listener.
 */
package com.obtazo.tuneitupcommon.viewcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.obtazo.commonandroid.Utility;
import com.obtazo.tuneitupcommon.R;
import com.obtazo.tuneitupcommon.databinding.CommonFileActionBarLayoutBinding;

public class FileActionBar extends RelativeLayout {

    private static final String GOOGLE_STORE_URL_FORMAT_BIU = "com.obtazo.android.biu&referrer=utm_source=[APP]AdZone&utm_campaign=BIU";
    public CommonFileActionBarLayoutBinding binding = null;

    public FileActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_file_action_bar_layout, this, true);
        setBackupListener(new OnFilteredClickListener() {
            @Override
            protected void onFilteredClick(View v) {
                Utility.openApp(v.getContext(), GOOGLE_STORE_URL_FORMAT_BIU);
            }
        });
    }


    /**
     * Formats the count into the label, then hides the whole bar when the count is zero or below:
     * 0 gives GONE, and 3 gives VISIBLE with 3 formatted into the label.
     */
    public static void setDeleteCount(FileActionBar actionBar, int count) {
        actionBar.binding.txtDeleteCount.setText(String.format(actionBar.getContext().getResources().getString(R.string.common_file_selecrted), count));
        if (count <= 0)
            actionBar.setVisibility(GONE);
        else
            actionBar.setVisibility(VISIBLE);
    }

    /**
     * Takes an OnFilteredClickListener, so rapid repeated taps on delete are filtered.
     */
    public void setDeleteListener(OnFilteredClickListener clickListener) {
        binding.txtDelete.setOnClickListener(clickListener);
    }

    public void setBackupListener(OnFilteredClickListener clickListener) {
        binding.txtBackup.setOnClickListener(clickListener);
    }

}
