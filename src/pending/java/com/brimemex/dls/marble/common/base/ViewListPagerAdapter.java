package com.brimemex.dls.marble.common.base;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Each page's key is the view itself, which is why k compares by identity.
 */
public class ViewListPagerAdapter<T extends View> extends x7.a_2 {
    public String[] titles;
    public List<T> views;

    /**
     * When titles is non-null, it needs an entry for every view in the list.
     */
    public ViewListPagerAdapter(List<T> viewsList, String[] titles) {
        views = viewsList;
        this.titles = titles;
    }

    @Override
    public void b(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int e() {
        return views.size();
    }

    @Override
    public int f(Object object) {
        return -2;
    }

    @Override
    public CharSequence g(int position) {
        return titles == null ? super.g(position) : titles[position];
    }

    @Override
    public Object j(ViewGroup container, int position) {
        // A view can have only one parent, so a view in this list must not already be attached
        // elsewhere when its page is added.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean k(View view, Object object) {
        return view == object;
    }
}
