/*
 * Wraps a layout whose root is itself a TextView: bind makes no child lookups, it only checks for
 * null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;

public final class WeekDayItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public WeekDayItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static WeekDayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeekDayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflated without attaching; addView below attaches it when asked and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_week_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeekDayItemBinding bind(@NonNull View rootView) {
        // A null root has to be caught here, since there are no child lookups that would fail
        // first; the message is only the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        return new WeekDayItemBinding((TextView) rootView);
    }
}
