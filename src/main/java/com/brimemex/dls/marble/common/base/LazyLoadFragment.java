/*
 * Fragment base that loads its data on the first resume after its view exists, not at creation,
 * and keeps the inflated root view across view destruction so the load is not repeated when the
 * view comes back.
 */
package com.brimemex.dls.marble.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

/**
 * 延迟加载的Fragment基类，适用于ViewPager的场景
 * <p>
 * 第一次resume时会调用loadData2()
 * <p>
 * 若如重写了onDestroyView()，必须先调用super
 */
public abstract class LazyLoadFragment extends BaseFragment {
    /**
     * Set true only when rootView is first built; since rootView is never cleared, a view rebuilt
     * after onDestroyView reuses it and does not reload.
     */
    public boolean needsLoad = true;
    public boolean viewCreated;
    public View rootView;
    /**
     * 为true时，下次tryLoadData()会强制加载
     */
    public boolean forceLoad = false;

    /**
     * 尝试调用loadData2()
     */
    public void tryLoadData() {
        // Example: the first resume after onViewCreated loads and clears needsLoad, and a later
        // resume skips unless forceLoad was set; needsLoad is cleared before loadData2, forceLoad
        // after it, and onDestroyView blocks loads until the next onViewCreated.
        if (viewCreated && (needsLoad || forceLoad)) {
            needsLoad = false;
            loadData2();
            forceLoad = false;
        }
    }

    @Override
    public void reloadData() {
        loadData2();
    }

    /**
     * 加载数据，由tryLoadData()和reloadData()调用
     */
    public abstract void loadData2();

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            needsLoad = true;
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLoadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }
}
