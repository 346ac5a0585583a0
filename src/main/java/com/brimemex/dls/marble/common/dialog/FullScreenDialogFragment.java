/*
 * Dialog fragment base whose window fills the screen with a transparent background and status bar;
 * subclasses give a layout id, which is inflated in onCreateView, and set it up in initView, after
 * the optional beforeInitView hook.
 */
package com.brimemex.dls.marble.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FullScreenDialogFragment extends DialogFragment {
    public void beforeInitView() {
    }

    public abstract void initView();

    public abstract int getLayoutId();

    public View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0: normal dialog style
        setStyle(0, R.style.FullScreenDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireDialog throws when no dialog exists, so this fragment works only when shown as a
        // dialog.
        Window window = requireDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Clearing decor padding and using MATCH_PARENT let the layout reach every window
            // edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 0.7 dims what lies behind the window by 70 percent.
            window.setDimAmount(0.7f);
        }
        // The view is inflated once per view lifecycle; it is cleared in onDestroyView.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both run on every new view, so initView must set up listeners again after the view is
        // rebuilt.
        beforeInitView();
        initView();
    }
}
