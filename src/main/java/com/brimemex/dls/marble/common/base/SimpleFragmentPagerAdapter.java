/*
 * State-saving pager adapter over a caller-owned fragment list with optional titles, which need at
 * least as many entries as there are fragments when not null.
 */
package com.brimemex.dls.marble.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class SimpleFragmentPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
    public String[] titles;
    public List<T> fragments;

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<T> fragmentsList, String[] titles) {
        // 1: only the current fragment is resumed
        super(fm, 1);
        fragments = fragmentsList;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is POSITION_NONE, so notifyDataSetChanged rebuilds every page instead of keeping
        // those at their old positions.
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? super.getPageTitle(position) : titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
