/*
 * A ViewPager that passes the window insets it receives to every child and then reports, side by
 * side, the smallest insets any child left over. The constructor installs one listener for this:
 * the pager applies the insets to itself first, then gives the same remaining insets to each
 * child, then merges what the children return. Touch interception is wrapped so that exceptions
 * from the base ViewPager are printed instead of thrown.
 */
package com.brimemex.dls.marble.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager phân phát windowInsets cho từng View con và dùng phần insets nhỏ nhất còn lại của chúng
 */
public class ViewPagerFixWindowInset extends ViewPager {

    public ViewPagerFixWindowInset(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setOnApplyWindowInsetsListener(this, new androidx.core.view.OnApplyWindowInsetsListener() {

            // Scratch rectangle reused on every inset pass; all four sides are overwritten at the
            // start of each pass, so no value carries over between calls.
            public final Rect insets = new Rect();

            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // Lets the pager apply the insets to itself first, with default handling such as
                // fitsSystemWindows padding; if that consumes them, the children receive nothing.
                WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(v, insets);
                if (applied.isConsumed()) {
                    return applied;
                }

                Rect rect = this.insets;
                rect.left = applied.getSystemWindowInsetLeft();
                rect.top = applied.getSystemWindowInsetTop();
                rect.right = applied.getSystemWindowInsetRight();
                rect.bottom = applied.getSystemWindowInsetBottom();


                // Turns true as soon as any child returns consumed insets and then stays true for
                // the rest of the loop.
                boolean allChildrenConsumed = false;
                int i = 0;
                for (int count = getChildCount(); i < count; i++) {
                    // Every child gets the insets left by the pager, not what the previous child
                    // left, and each side keeps the smallest value seen; for example, with a pager
                    // top of 80, one child returning top 0 and another returning 80 gives rect.top
                    // 0.
                    WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(getChildAt(i), applied);
                    rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
                    rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
                    rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
                    rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
                    if (!allChildrenConsumed && !childInsets.isConsumed()) {
                        allChildrenConsumed = false;
                    } else {
                        allChildrenConsumed = true;
                    }
                }

                // The merged minimums replace the system window insets passed back to the parent,
                // and they are consumed as a whole once any child consumed.
                WindowInsetsCompat it = applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
                if (allChildrenConsumed) {
                    it = it.consumeSystemWindowInsets();
                }
                return it;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Bỏ qua mọi ngoại lệ do ViewPager ném ra khi chặn sự kiện chạm
        boolean result = false;
        // Any Throwable from the base class is printed and the method then returns false, so the
        // event is reported as not intercepted.
        try {
            result = super.onInterceptTouchEvent(ev);
        } catch (Throwable err) {
            err.printStackTrace();
        }
        return result;
    }
}
