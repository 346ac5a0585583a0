/*
 * Binds the layout_empty_teen_ladder_wrong_book_no_wrong layout, whose only bound view is its
 * FrameLayout root. The inflate overloads create the view and pass it to bind, which checks for
 * null and wraps the root without looking up any children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyDorbeLorWrongBookNoWrongBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    public LayoutEmptyDorbeLorWrongBookNoWrongBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutEmptyDorbeLorWrongBookNoWrongBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyDorbeLorWrongBookNoWrongBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives correct layout params; the view is
        // added to parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_empty_teen_ladder_wrong_book_no_wrong, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyDorbeLorWrongBookNoWrongBinding bind(@NonNull View rootView) {
        // The NonNull annotation is not checked at runtime, so a null view is rejected here with a
        // named exception.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the layout root to be a FrameLayout, or it throws ClassCastException.
        return new LayoutEmptyDorbeLorWrongBookNoWrongBinding((FrameLayout) rootView);
    }
}
