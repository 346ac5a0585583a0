/*
 * Wraps a layout whose root FrameLayout doubles as the container, so binding needs no child
 * lookup. inflate builds the layout unattached and attaches it only when asked. bind checks the
 * view for null and casts it.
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

public final class PreLoadBinding
        implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    /**
     * When built by bind, both arguments are the same FrameLayout.
     */
    public PreLoadBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    /*===========================接口方法==========================*/

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /*===========================其他公有方法==========================*/

    @NonNull
    public static PreLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_pre_load, parent, false);
        // Needs a non-null parent when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreLoadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /*===========================静态方法==========================*/

    @NonNull
    public static PreLoadBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not checked at runtime, so a null root fails here with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is also the container.
        FrameLayout view = (FrameLayout) rootView;
        // Throws ClassCastException if the root is not a FrameLayout.
        return new PreLoadBinding((FrameLayout) rootView, view);
    }
}
