/*
 * Binds a layout whose root view is itself a CustomRecyclerView, so the binding holds only that
 * root and performs no child lookups. Either inflate variant builds the layout and passes it to
 * bind, which rejects null and casts the view to the root type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.valvitor.ui.CustomRecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code item_calendar_card} layout file.
 */
public final class CalendarCardBinding implements ViewBinding {
    @NonNull
    public final CustomRecyclerView root;

    public CalendarCardBinding(@NonNull CustomRecyclerView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public CustomRecyclerView getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException with the message "rootView" on null input, and
     * ClassCastException if the view is not a CustomRecyclerView.
     */
    @NonNull
    public static CalendarCardBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CalendarCardBinding((CustomRecyclerView) rootView);
    }

    @NonNull
    public static CalendarCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the layout's own root
        // while still using parent for layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_calendar_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
