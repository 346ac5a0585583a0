/*
 * Wraps the activity_auth_trans layout, whose root is a Space with no bound children, so binding
 * only checks and casts the root. Both inflate overloads inflate the layout detached, optionally
 * add it to a parent, then hand it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class AuthTransBinding implements ViewBinding {
    @NonNull
    public final Space rootView;

    public AuthTransBinding(@NonNull Space rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public Space getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthTransBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated view itself is returned, not parent; parent only
        // supplies layout params here. When attachToParent is true, parent must be non-null for
        // the addView below.
        View root = inflater.inflate(R.layout.activity_auth_trans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthTransBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AuthTransBinding((Space) rootView);
    }
}
