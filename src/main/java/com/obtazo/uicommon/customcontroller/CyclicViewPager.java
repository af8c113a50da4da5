/*
 * Keeps the dots in step through three paths: page selection, adapter data changes via a
 * registered observer, and explicit calls from setAdapter, setDotIndicator and setCurrentItem.
 * Only a CyclicPagerAdapter drives the dots; with any other adapter they are left alone and
 * setCurrentItem does nothing.
 */
package com.obtazo.uicommon.customcontroller;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager over a CyclicPagerAdapter: setCurrentItem takes a real position and shows it in the
 * middle of the repeated pages, so prev and next can always move on. The attached DotIndicator
 * follows the real position and the real page count.
 */
public class CyclicViewPager extends ViewPager {
    private DotIndicator mDotIndicator;

    /**
     * Rebuilds the dot count when the adapter reports a data change.
     */
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateDotIndicator();
        }
    };

    public CyclicViewPager(Context context) {
        this(context, null);
    }

    public CyclicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDotIndicator();
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The observer moves from the old adapter to the new one, so the old one no longer updates
        // the dots.
        PagerAdapter old = getAdapter();
        if (old != null) {
            old.unregisterDataSetObserver(mDataSetObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataSetObserver);
        }
        updateDotIndicator();
    }

    public void setDotIndicator(DotIndicator dotIndicator) {
        mDotIndicator = dotIndicator;
        updateDotIndicator();
    }

    /**
     * Shows the real page realPosition, without scrolling.
     */
    @Override
    public void setCurrentItem(int realPosition) {
        CyclicPagerAdapter adapter = getCyclicAdapter();
        int realCount = adapter != null ? adapter.getRealCount() : 0;
        if (realCount == 0) {
            return;
        }
        // With 3 real pages, realPosition 4 lands on 3 * 500 + 1 = 1501, about 1500 pages from
        // either end; a negative realPosition such as -1 gives 1499, which still shows real page
        // 2.
        super.setCurrentItem(realCount * (CyclicPagerAdapter.LOOPS / 2) + realPosition % realCount, false);
        updateDotIndicator();
    }

    public void next() {
        // Calls the two-argument super method, so the step is one virtual page with smooth
        // scrolling, not a real position.
        super.setCurrentItem(getCurrentItem() + 1, true);
    }

    public void prev() {
        super.setCurrentItem(getCurrentItem() - 1, true);
    }

    private CyclicPagerAdapter getCyclicAdapter() {
        return getAdapter() instanceof CyclicPagerAdapter ? (CyclicPagerAdapter) getAdapter() : null;
    }

    private void updateDotIndicator() {
        CyclicPagerAdapter adapter = getCyclicAdapter();
        // Either part may be missing until both setters have run.
        if (mDotIndicator == null || adapter == null) {
            return;
        }
        mDotIndicator.setCount(adapter.getRealCount());
        mDotIndicator.setSelectedPosition(adapter.getRealPosition(getCurrentItem()));
    }
}
