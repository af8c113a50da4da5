/*
 * Maps a large virtual page range onto the real pages. getCount multiplies the real count,
 * instantiateItem folds the position back and delegates, and the page object is the view itself,
 * which destroyItem removes and isViewFromObject compares by identity.
 */
package com.obtazo.uicommon.customcontroller;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter whose pages repeat without end: it reports LOOPS copies of the real pages, and page
 * i shows real page i % getRealCount(). Subclasses supply the real pages; instantiateRealItem adds
 * the page's view to the container and returns it.
 */
public abstract class CyclicPagerAdapter extends PagerAdapter {
    /**
     * Package-visible so CyclicViewPager can start in the middle, LOOPS / 2 copies in.
     */
    static final int LOOPS = 1000;

    public CyclicPagerAdapter() {
        super();
    }

    public abstract int getRealCount();

    public abstract Object instantiateRealItem(ViewGroup container, int position);

    /**
     * The real position shown on pager page position.
     */
    public int getRealPosition(int position) {
        int realCount = getRealCount();
        // The zero check avoids a division by zero; with 3 real pages, page 7 shows real page 1.
        return realCount == 0 ? 0 : position % realCount;
    }

    @Override
    public int getCount() {
        return getRealCount() * LOOPS;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateRealItem(container, getRealPosition(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Works only if instantiateRealItem returned the view it added.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
