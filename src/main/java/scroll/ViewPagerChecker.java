/*
 * Tracks a ViewPager's position through its own page-change callbacks and reports an edge only
 * when the first or last page is shown with no swipe in progress.
 */
package scroll;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 页面变化工具类
 */
public class ViewPagerChecker implements
        ScrollChecker, ViewPager.OnPageChangeListener {

    public final ViewPager view;

    public int currentPage;
    public float pageOffset;

    public ViewPagerChecker(final ViewPager view) {
        this.currentPage = 0;
        this.view = view;
        // Registers before reading the current item, so later scroll events keep both fields
        // current.
        view.addOnPageChangeListener(this);

        this.currentPage = view.getCurrentItem();
        this.pageOffset = 0f;
    }


    @Override
    public boolean isAtEnd() {
        // Needs an adapter to be set. Example: with 4 pages, position 3 at offset 0 is the end,
        // while position 2 at offset 0.4 is mid-swipe.
        return currentPage == view.getAdapter().getCount() - 1
                && pageOffset == 0f;
    }

    @Override
    public boolean isAtStart() {
        return currentPage == 0
                && pageOffset == 0f;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int
            positionOffsetPixels) {
        this.currentPage = position;
        this.pageOffset = positionOffset;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
