/*
 * Wraps the inflated item_calendy_date layout, a LinearLayout holding one required date TextView,
 * so callers reach that view through a typed field. Both inflate overloads end in bind, which
 * looks the view up and either builds the binding or throws.
 */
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

public final class CalendarDateItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView date;

    public CalendarDateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date) {
        this.rootView = rootView;
        this.date = date;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarDateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarDateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, but a non-null parent still supplies layout params;
        // the view is then added by hand, so passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_calendy_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarDateItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, on a break, it still holds the ID of the view that
        // was not found.
        missingId: {
            id = R.id.tv_date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            return new CalendarDateItemBinding((LinearLayout) rootView, date);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
