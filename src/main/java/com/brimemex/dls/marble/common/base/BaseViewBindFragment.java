/*
 * Fragment counterpart of BaseViewBindActivity: createContentView inflates the binding named by
 * the type argument through the same reflective getViewBinding, stores it in bind and returns its
 * root. Both methods are final, so BaseFragment always uses the binding.
 */
package com.brimemex.dls.marble.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public abstract class BaseViewBindFragment<T extends ViewBinding> extends BaseFragment {
    protected T bind;

    @Override
    public final View createContentView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createBind(inflater, container, savedInstanceState).getRoot();
    }

    @NonNull
    public T createBind(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is not passed to inflate; BaseFragment gets the returned root and decides
        // whether to wrap it.
        return bind = (T) BaseViewBindActivity.getViewBinding(getClass(), inflater);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }
}
