/*
 * Pager adapter that shows a fixed list of views, adding a view to the pager when its page is
 * created and removing it again when destroyed.
 */
package com.brimemex.dls.marble.common.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Each page's key is the view itself, which is why isViewFromObject compares by identity.
 */
public class ViewListPagerAdapter<T extends View> extends PagerAdapter {
    public String[] titles;
    public List<T> views;

    public ViewListPagerAdapter(List<T> viewsList, String[] titles) {
        views = viewsList;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes views.get(position) rather than the passed object; both are the same view while
        // the list is unchanged.
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? super.getPageTitle(position) : titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view that still has a parent makes addView throw, so each view may sit in only one
        // container at a time.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
