// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. Measures the soft keyboard: a zero-wide, full-height popup that resizes with the input method, read
// on each layout of its window.
package com.tencent.tcic.widgets;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class KeyboardHeightProvider extends PopupWindow {
    private final Activity activity;
    private final View popupView;
    private final View parentView;
    private KeyboardHeightObserver observer;
    private int lastHeight = -1;
    private int lastOrientation = -1;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new View(activity);
        setContentView(popupView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        parentView = activity.findViewById(android.R.id.content);
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(this::handleOnGlobalLayout);
    }

    /** Shows the measuring popup; needs the activity's window to be attached. */
    public void start() {
        if (!isShowing() && parentView != null && parentView.getWindowToken() != null) {
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void close() {
        observer = null;
        dismiss();
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private void handleOnGlobalLayout() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        int height = Math.max(0, screenSize.y - rect.bottom);
        int orientation = activity.getResources().getConfiguration().orientation;
        if (height == lastHeight && orientation == lastOrientation) return;
        lastHeight = height;
        lastOrientation = orientation;
        if (observer != null) observer.onKeyboardHeightChanged(height, orientation);
    }
}
