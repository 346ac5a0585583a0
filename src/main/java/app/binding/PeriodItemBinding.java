/*
 * Wraps a list item layout whose LinearLayout root holds two TextViews, tvClickCall and
 * tvPeriodName. inflate builds the item from index_territory_evolve_list_period_item and hands its
 * root to bind. bind finds both texts by ID and either returns a binding or throws naming the
 * first missing ID.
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

public final class PeriodItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvClickCall;

    @NonNull
    public final TextView tvPeriodName;

    public PeriodItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView tvClickCall, @NonNull TextView tvPeriodName) {
        this.rootLayout = rootLayout;
        this.tvClickCall = tvClickCall;
        this.tvPeriodName = tvPeriodName;
    }

    @NonNull
    public static PeriodItemBinding bind(@NonNull View rootView) {
        int id;
        // tv_click_call is checked first, so if both IDs are missing the message names
        // tv_click_call. If only tv_period_name is missing, id has already moved to it before the
        // break.
        missingId: {
            id = R.id.tv_click_call;
            TextView tvClickCall = ViewBindings.findChildViewById(rootView, id);
            if (tvClickCall == null) {
                break missingId;
            }

            id = R.id.tv_period_name;
            TextView tvPeriodName = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriodName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout passes both lookups but fails at this cast.
            return new PeriodItemBinding((LinearLayout) rootView, tvClickCall, tvPeriodName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PeriodItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PeriodItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets its layout parameters apply while the false flag leaves the view
        // detached; it is attached only when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.index_territory_evolve_list_period_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
