package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * A view binding class for the {@code item_lock } layout. Each field represents a reference to a view
 * inside the layout. These view references will never be {@code null} after a proper inflation.
 * Inflate a new instance using {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup,
 * boolean)} or bind to a view hierarchy using {@link #bind(View)}.
 */
public final class LockBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView errorTips;

    @NonNull
    public final TextView refreshText;

    public LockBinding(@NonNull LinearLayout rootView, @NonNull TextView errorTips,
                       @NonNull TextView refreshText) {
        this.rootView = rootView;
        this.errorTips = errorTips;
        this.refreshText = refreshText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // The inflater is called with attachToParent false so that the returned view is the layout
        // root, which bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.item_lock, parent, false);
        // attachToParent true requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LockBinding bind(@NonNull View rootView) {
        // Break out with the id of the first required child that is missing.
        int missingId;
        missingId: {
            // tv_error_tips is checked before tv_refresh. If both are missing, only tv_error_tips
            // appears in the exception.
            TextView errorTips = ViewBindings.findChildViewById(rootView, R.id.tv_error_tips);
            if (errorTips == null) {
                missingId = R.id.tv_error_tips;
                break missingId;
            }

            TextView refreshText = ViewBindings.findChildViewById(rootView, R.id.tv_refresh);
            if (refreshText == null) {
                missingId = R.id.tv_refresh;
                break missingId;
            }

            // The root cast happens only after both lookups succeed. A root that is not a
            // LinearLayout then throws ClassCastException.
            return new LockBinding((LinearLayout) rootView, errorTips, refreshText);
        }
        // The resource name is resolved only for a missing id, so the message shows the id's name
        // rather than its number.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
