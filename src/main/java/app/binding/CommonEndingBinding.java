/*
 * Binds item_common_ending, a layout whose only exposed view is its LinearLayout root, so bind
 * needs no child lookups and just wraps the view it is given.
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

public final class CommonEndingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public CommonEndingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonEndingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonEndingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching is done next through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_common_ending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonEndingBinding bind(@NonNull View rootView) {
        // A null view is rejected with a NullPointerException whose message is rootView, so it
        // fails here instead of being stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CommonEndingBinding((LinearLayout) rootView);
    }
}
