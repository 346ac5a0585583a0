/*
 * Wraps the layout_func_board_bubble layout, whose root LinearLayout is exposed both as root and
 * as contentLayout. No child lookups are made, so bind only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class FuncBoardBubbleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout contentLayout;

    public FuncBoardBubbleBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout) {
        this.root = root;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FuncBoardBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FuncBoardBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_func_board_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FuncBoardBubbleBinding bind(@NonNull View rootView) {
        // An explicit null check is needed here because there is no id lookup that would fail
        // first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // contentLayout is the root itself, not a child, so both fields refer to the same object;
        // the cast throws ClassCastException if the root is not a LinearLayout.
        LinearLayout contentLayout = (LinearLayout) rootView;
        return new FuncBoardBubbleBinding((LinearLayout) rootView, contentLayout);
    }
}
