/*
 * Binds a layout with a FrameLayout root and no required children, so binding reduces to a null
 * check and a cast of the root.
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

public final class TribeDialogBinding implements ViewBinding {


    @NonNull public final FrameLayout rootView;

    public TribeDialogBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TribeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TribeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root to parent only when attachToParent is true, which
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.tribe_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TribeDialogBinding bind(@NonNull View rootView) {
        // Rejects a null root up front; the cast below would accept null and store it in the
        // binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TribeDialogBinding((FrameLayout) rootView);
    }
}
