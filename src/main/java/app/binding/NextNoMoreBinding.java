/*
 * Binds a layout whose root is a FrameLayout with no looked-up children, storing the root twice,
 * as rootView and contentFrame. Both inflate overloads end in bind, which checks for null and
 * casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

/**
 * Represents layout_next_no_more.xml.
 */
public final class NextNoMoreBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * Same object as rootView, because bind casts the root once and uses it for both fields.
     */
    @NonNull
    public final FrameLayout contentFrame;

    public NextNoMoreBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NextNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NextNoMoreBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only contributes layout params here. A true attachToParent requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_next_no_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NextNoMoreBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here, after the null check.
        FrameLayout contentFrame = (FrameLayout) rootView;
        return new NextNoMoreBinding((FrameLayout) rootView, contentFrame);
    }
}
