/*
 * Base card for one cleanup action. It inflates a shared item layout with an icon, title,
 * subtitle, size text and progress bar, sends clicks to the subclass, and starts a scan while
 * being constructed. A scan shows the progress bar, hides the size text and calls scanContent. The
 * subclass must then call afterScan when its result arrives to restore the display.
 */
package com.obtazo.cleanup.viewcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.obtazo.cleanup.R;
import com.obtazo.cleanup.databinding.CleanupAbsCleanStorageItemBinding;
import com.obtazo.tuneitupcommon.utils.SpaceFormatUtil;

public abstract class AbsCleanUpView extends CardView {
    protected CleanupAbsCleanStorageItemBinding binding;

    protected abstract void scanContent();

    protected abstract void onViewClick(View v);

    public AbsCleanUpView(Context context) {
        super(context);
        init(context, null);
    }

    public AbsCleanUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AbsCleanUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Runs from every constructor, so it executes before a subclass's field initializers and
     * constructor body. Any field a subclass needs in init or scanContent must be assigned in its
     * init override before calling super.
     */
    protected void init(Context context, AttributeSet attrs) {
        // The layout is inflated without a parent and then added, so the root's layout parameters
        // come from the defaults of addView rather than from the XML.
        binding = CleanupAbsCleanStorageItemBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        binding.txtSize.setVisibility(isShowSize() ? VISIBLE : GONE);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        });
        // Both values are in pixels, not dp.
        setCardElevation(10);
        setRadius(17);
        // The first scan begins here, during construction.
        scan();
    }

    protected void setMutableView(int resImg, int resTitle, int resSubTitle) {
        binding.imgActionType.setImageResource(resImg);
        binding.txtTitle.setText(resTitle);
        binding.txtSubTitle.setText(resSubTitle);
    }

    protected void setSize(long spaceSize) {
        binding.txtSize.setText(SpaceFormatUtil.toStringFloat(spaceSize));
    }

    protected void setApps(int appCount) {
        String appsString = getResources().getString(R.string.cleanup_apps);
        binding.txtSize.setText(appCount + "\n" + appsString);
    }

    protected void scan() {
        beforeScan();
        scanContent();
    }

    protected void beforeScan() {
        if (isShowSize()) {
            binding.txtSize.setVisibility(GONE);
        }
        binding.progressBar.setVisibility(VISIBLE);
    }

    protected void afterScan() {
        binding.progressBar.setVisibility(GONE);
        if (isShowSize()) {
            binding.txtSize.setVisibility(VISIBLE);
        }
    }

    /**
     * A subclass returns false to keep txtSize hidden. beforeScan and afterScan then leave it
     * alone.
     */
    protected boolean isShowSize() {
        return true;
    }
}
