/*
 * Base activity that stores the system bar heights in BarUtils each time the window's insets are
 * applied, then calls the onInset hook. onCreate registers the activity as the insets listener of
 * the decor view, so the heights are already set when subclasses receive onInset. The listener
 * method is final, so subclasses override onInset instead.
 */
package com.bratelor.dls.marble.basesdk.utils;

import app.util.BarUtils;

import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

public abstract class WindowFriendlyActivity extends RxAppCompatActivity implements OnApplyWindowInsetsListener {
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    @NonNull
    public final WindowInsetsCompat onApplyWindowInsets(@NonNull View v, WindowInsetsCompat insets) {
        WindowInsets windowInsets = insets.toWindowInsets();
        if (windowInsets != null) {
            // From API 30 the bar sizes are read ignoring visibility, so hidden bars still report
            // their full height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Insets insetsIgnoringVisibility = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars());
                BarUtils.setStatusBarHeight(insetsIgnoringVisibility.top);
                BarUtils.setNavigationBarHeight(insetsIgnoringVisibility.bottom);
            } else {
                BarUtils.setStatusBarHeight(windowInsets.getSystemWindowInsetTop());
                // Before API 30 the bottom system-window inset is stored only when it is below
                // 360. Larger values leave the previously stored navigation bar height as it was.
                int height = windowInsets.getSystemWindowInsetBottom();
                if (height < 360) {
                    BarUtils.setNavigationBarHeight(height);
                }
            }
        }
        onInset();
        // Passes the insets on to the view's default handling instead of consuming them.
        return ViewCompat.onApplyWindowInsets(v, insets);
    }

    @Override // com.trello.rxlifecycle3.components.support.RxAppCompatActivity
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), this);
    }

    /**
     * Called after the bar heights are updated on each insets pass. It is empty by default.
     */
    public void onInset() {
    }
}
