/*
 * Binds the audit_filter_item_layout layout, whose root is itself a TextView with no children to
 * look up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AuditFilterItemLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * Same object as rootView, because bind passes the root for both parameters.
     */
    @NonNull
    public final TextView textView;

    public AuditFilterItemLayoutBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AuditFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuditFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Calling this with attachToParent true and a null parent throws in addView.
        View root = inflater.inflate(R.layout.audit_filter_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuditFilterItemLayoutBinding bind(@NonNull View rootView) {
        // A null root fails here with the parameter name as the message, before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast instead of searched, so any root that is not a TextView throws a
        // ClassCastException.
        TextView textView = (TextView) rootView;

        return new AuditFilterItemLayoutBinding((TextView) rootView, textView);
    }
}
