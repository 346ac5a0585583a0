/*
 * Wraps a demo screen whose ConstraintLayout root must contain a LibraView and exposes both
 * through final fields; inflate creates the view and passes it to bind, which can also be called
 * on an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.libraView.LibraView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code activity_libra_demo} layout.
 */
public final class LibraDemoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LibraView libraView;

    /**
     * Stores the given views as they are and performs no checks, so callers who use it directly
     * must pass the right children.
     */
    public LibraDemoBinding(@NonNull ConstraintLayout rootLayout, @NonNull LibraView libraView) {
        this.rootLayout = rootLayout;
        this.libraView = libraView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LibraDemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibraDemoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here; the view is added afterwards, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_libra_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibraDemoBinding bind(@NonNull View rootView) {
        int id;
        // A single lookup: a null result leaves the block and the error names libra_view.
        missingId: {
            id = R.id.libra_view;
            LibraView libraView = ViewBindings.findChildViewById(rootView, id);
            if (libraView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new LibraDemoBinding((ConstraintLayout) rootView, libraView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
