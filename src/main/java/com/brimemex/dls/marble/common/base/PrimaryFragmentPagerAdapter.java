/*
 * Pager adapter over a caller-owned fragment list that reuses the list's own instances:
 * instantiateItem finds the fragment under a tag built from the container id and item id, swaps it
 * for the list's fragment when they differ and re-attaches it when they match. destroyItem only
 * detaches, so pages return by tag. Steps are queued in curTransaction and committed in
 * finishUpdate, and lifecycle caps keep the primary page RESUMED and the others STARTED.
 */
package com.brimemex.dls.marble.common.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 支持指定参数的FragmentPagerAdapter
 */
public class PrimaryFragmentPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {
    /**
     * Fragment last promoted by setPrimaryItem; null until then and after that fragment is
     * destroyed, so the next setPrimaryItem treats any page as new.
     */
    public Fragment currentPrimaryItem = null;
    /**
     * Shared by destroyItem, instantiateItem and setPrimaryItem until finishUpdate commits it and clears it, so all changes in one update go
     * into a single transaction.
     */
    public FragmentTransaction curTransaction = null;
    public final FragmentManager fragmentManager;

    public String[] titles;
    public final List<T> fragments;

    /**
     * When titles is non-null, it needs at least as many entries as the list has fragments, or
     * getPageTitle throws.
     */
    public PrimaryFragmentPagerAdapter(@NonNull FragmentManager fm,
                                       @NonNull List<T> fragmentList,
                                       @Nullable String[] titles) {
        // 1: only the current fragment is resumed
        super(fm, 1);
        fragmentManager = fm;
        fragments = fragmentList;
        this.titles = titles;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        // Detach keeps the fragment in the manager with its tag, so instantiateItem can attach the
        // same instance again.
        curTransaction.detach((Fragment) object);
        if (object == currentPrimaryItem) {
            currentPrimaryItem = null;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (curTransaction != null) {
            // Runs the whole queued batch synchronously; the field is nulled so the next update
            // opens a new transaction.
            curTransaction.commitNowAllowingStateLoss();
            curTransaction = null;
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // -2 is POSITION_NONE, so every notifyDataSetChanged destroys and re-instantiates all
        // pages, which makes list changes show up.
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? super.getPageTitle(position) : titles[position];
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        // Do we already have this fragment?
        final long itemId = getItemId(position);
        // Example: container id 100 and position 2 give the tag android:switcher:100:2, as the
        // inherited getItemId returns the position.
        String name = makeFragmentTag(container.getId(), itemId);
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        Fragment newFragment = getItem(position);
        
        // The tag can point at a different fragment after the list changes, so identity with the
        // list entry decides between replacing and re-attaching.
        if (fragment != newFragment) {
            if (fragment != null) {
                // Removals commit immediately and apart from curTransaction so both fragments are
                // out of the manager before the add; adding a fragment the manager already holds
                // throws.
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(fragment);
                ft.commitNowAllowingStateLoss();
            }
            // A non-null tag means the list fragment was added before, possibly under another
            // position's tag.
            if (newFragment.getTag() != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(newFragment);
                ft.commitNowAllowingStateLoss();
            }
            curTransaction.add(container.getId(), newFragment, name);
        } else {
            curTransaction.attach(fragment);
        }

        // Capping non-primary pages at STARTED keeps only one page resumed.
        if (newFragment != currentPrimaryItem) {
            newFragment.setMenuVisibility(false);
            curTransaction.setMaxLifecycle(newFragment, Lifecycle.State.STARTED);
        } else {
            newFragment.setMenuVisibility(true);
            curTransaction.setMaxLifecycle(newFragment, Lifecycle.State.RESUMED);
        }
        return newFragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                if (curTransaction == null) {
                    curTransaction = fragmentManager.beginTransaction();
                }
                curTransaction.setMaxLifecycle(currentPrimaryItem, Lifecycle.State.STARTED);
            }
            fragment.setMenuVisibility(true);
            if (curTransaction == null) {
                curTransaction = fragmentManager.beginTransaction();
            }
            curTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // The container id is both the add target and part of every tag, so a view without an id
        // is rejected up front.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }
}
