/*
 * Detects when the soft keyboard opens or closes by comparing an activity's decor view height with
 * its visible display frame on every global layout pass. attach stores the decor view, registers
 * the layout listener, and adds a lifecycle observer that calls detach when the activity is
 * destroyed. detach unregisters the listener and drops both the view and the callback.
 * keyboardShown holds the last state, so the listener hears only about transitions.
 */
package com.bratelor.dls.marble.basesdk.utils.softinput;

import util.ScreenUtils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class KeyboardStatusDetector {
    /**
     * The threshold is computed once, when the class loads, as a third of the value
     * ScreenUtils.getScreenHeight returns.
     */
    public static final int MIN_KEYBOARD_HEIGHT = ScreenUtils.getScreenHeight() / 3;
    public boolean keyboardShown = false;
    public View decorView;
    public KeyboardStatusListener listener;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int totalHeight = decorView.getHeight();
            // The two rect.top terms cancel, so this is totalHeight minus rect.bottom; for example
            // 2400 - 80 - (1500 - 80) = 900, which counts as shown when the threshold is 800.
            int keyboardHeight = totalHeight - rect.top - (rect.bottom - rect.top);
            boolean shown = keyboardHeight > MIN_KEYBOARD_HEIGHT;

            // This is true only when shown differs from keyboardShown, so repeated layouts with
            // the same state send nothing.
            if ((keyboardShown && !shown) || (!keyboardShown && shown)) {
                keyboardShown = shown;
                if (listener != null) {
                    listener.onKeyboardStatusChanged(keyboardShown, keyboardHeight);
                }
            }
        }
    };

    public KeyboardStatusDetector setListener(KeyboardStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public final void detach() {
        if (decorView != null) {
            ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);

            decorView = null;
        }
        listener = null;
    }

    public KeyboardStatusDetector attach(final AppCompatActivity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                detach();
            }
        });
        return this;
    }

    public interface KeyboardStatusListener {
        void onKeyboardStatusChanged(boolean shown, int keyboardHeight);
    }
}
