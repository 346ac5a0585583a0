/*
 * Wraps an inflated item_address_tip layout whose root is a LinearLayout and that has no child
 * views looked up by id, so inflate builds the tree and bind only checks and casts the root.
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

public final class AddressTipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public AddressTipBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and calls addView itself when attachToParent is true, so a
        // non-null parent is required in that case or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_address_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressTipBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any class other than LinearLayout fails here with ClassCastException.
        return new AddressTipBinding((LinearLayout) rootView);
    }
}
