/*
 * Static helpers for Android views. They measure text and natural view sizes, read screen
 * positions and margins, set size and margins through layout params, walk a view tree to apply
 * alpha, remove RecyclerView decorations and find the Activity behind a view. getAllChildViews
 * collects the tree that setAlphaRecursive then changes. No state is kept between calls.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * View Util
 */

public class ViewUtils {

    /**
     * Width in pixels as drawn with this view's paint, so its text size and typeface apply; null
     * text gives 0.
     */
    public static float measureTextWidth(TextView textView, String text) {
        if (text == null) {
            return 0;
        }

        return textView.getPaint().measureText(text);
    }

    /**
     * Measures with UNSPECIFIED on both axes, so the result is the view's natural size without
     * parent limits. It overwrites the view's measured size until the next layout pass.
     */
    public static <T extends View> int measureHeight(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    public static int getViewX(View view) {
        return getLocationOnScreen(view)[0];
    }

    /**
     * A null view yields {0, 0}, so getViewX and getViewY return 0 instead of throwing.
     */
    public static int[] getLocationOnScreen(View view) {
        int[] location = new int[2];
        if (view == null) {
            return location;
        }
        view.getLocationOnScreen(location);
        return location;
    }

    public static int getViewY(View view) {
        return getLocationOnScreen(view)[1];
    }

    public static <T extends View> int measureWidth(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    /**
     * Whether the first child is taller than the scroll view itself.
     */
    public static boolean isScrollViewScrollable(ScrollView scrollView) {
        View child = scrollView.getChildAt(0);
        if (child == null) {
            return false;
        }

        // Uses laid-out heights, so before the first layout both are 0 and the result is false.
        return scrollView.getHeight() < child.getHeight();
    }

    public static boolean isEditTextScrollable(EditText editText) {
        int currentLine = editText.getScrollY();
        // Pixels of text beyond the visible content area: layout height 500, view height 300 and
        // compound padding 20 + 20 give 500 - 260 = 240.
        int maxLine = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (maxLine == 0) return false;

        // True when scrolled away from the top or not yet at the bottom; with 240 from above,
        // scrollY 0 gives 0 < 239, so true.
        return currentLine > 0 || currentLine < maxLine - 1;
    }

    /**
     * Pre-order walk: the group itself comes first, and nested groups are included along with
     * their children.
     */
    public static List<View> getAllChildViews(ViewGroup viewGroup) {
        List<View> result = new ArrayList<>();

        result.add(viewGroup);

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);

            if (child instanceof ViewGroup) {
                result.addAll(getAllChildViews(((ViewGroup) child)));
            } else {
                result.add(child);
            }

        }

        return result;
    }

    /**
     * The order is left, top, right, bottom; null when the view has no params or its params carry
     * no margins.
     */
    public static int[] getMargins(View view) {
        if (view.getLayoutParams() == null) {
            return null;
        }

        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            int[] margins = new int[4];

            ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) view.getLayoutParams());
            margins[0] = params.leftMargin;
            margins[1] = params.topMargin;
            margins[2] = params.rightMargin;
            margins[3] = params.bottomMargin;

            return margins;
        } else {
            return null;
        }
    }

    /**
     * Without params, new MarginLayoutParams are made with the height set to WRAP_CONTENT.
     * setLayoutParams is called in both cases so that the change triggers a layout.
     */
    public static void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();

        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(
                    width,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        } else {
            params.width = width;
        }

        view.setLayoutParams(params);
    }

    public static void focusView(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * Mirrors setViewWidth: missing params get WRAP_CONTENT as the width.
     */
    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();

        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    height
            );
        } else {
            params.height = height;
        }

        view.setLayoutParams(params);
    }

    /**
     * Takes height before width, the reverse of the MarginLayoutParams constructor order.
     */
    public static void setViewSize(View view, int height, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();

        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(
                    width,
                    height
            );
        } else {
            params.height = height;
            params.width = width;
        }

        view.setLayoutParams(params);
    }

    /**
     * Silently does nothing for a null view, missing params or params without margins.
     * requestLayout is needed because the params are changed in place.
     */
    public static void setViewMargins(View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        if (view == null) return;
        if (view.getLayoutParams() == null) return;

        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) view.getLayoutParams());

            params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);

            view.requestLayout();
        }
    }

    /**
     * alpha runs from 0 to 255. mutate() gives each drawable its own state, so views sharing the
     * same resource are not changed too.
     */
    public static void setAlphaRecursive(ViewGroup viewGroup, int alpha) {
        List<View> views = getAllChildViews(viewGroup);

        for (View view : views) {
            if (view.getBackground() != null) {
                view.getBackground().mutate().setAlpha(alpha);
            }

            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;

                if (imageView.getDrawable() != null) {
                    imageView.getDrawable().mutate().setAlpha(alpha);
                }
            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                int color = textView.getCurrentTextColor();
                // Keeps the RGB of the current color and swaps its alpha: 0xFF336699 with alpha
                // 128 becomes argb(128, 0x33, 0x66, 0x99). Only the current color is set, not a
                // color state list.
                textView.setTextColor(Color.argb(alpha, (color & 0x00ff0000) >> 16, (color & 0x0000ff00) >> 8, (color & 0x000000ff)));
            }
        }
    }

    public static void removeAllItemDecorations(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }

        // Removes from the last index down so the remaining indices stay valid while the list
        // shrinks.
        final int index = recyclerView.getItemDecorationCount() - 1;

        for (int i = index; i >= 0; i--) {
            recyclerView.removeItemDecorationAt(i);
        }
    }

    public static Activity scanForActivity(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        // Unwraps ContextWrapper layers through getBaseContext until an Activity is found; returns
        // null if the chain ends without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
