/*
 * Binds a screen layout whose ConstraintLayout root holds an included title section, a
 * RecyclerView and a tips text. bind differs from a flat lookup in one step: the included view is
 * bound in turn with NavigationSelectTitleBinding.bind, and that nested binding, not the raw view,
 * is stored. The inflate overloads build the tree and call bind, and a missing view ends in a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NavigationSelectAgeBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the binding of the included section, so its inner views are reached through that
     * binding's fields.
     */
    @NonNull
    public final NavigationSelectTitleBinding llSelectTips;

    @NonNull
    public final RecyclerView rcvAge;

    @NonNull
    public final TextView tvFavTips;

    public NavigationSelectAgeBinding2(@NonNull ConstraintLayout rootView,
        @NonNull NavigationSelectTitleBinding llSelectTips, @NonNull RecyclerView rcvAge,
        @NonNull TextView tvFavTips) {
        this.rootView = rootView;
        this.llSelectTips = llSelectTips;
        this.rcvAge = rcvAge;
        this.tvFavTips = tvFavTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationSelectAgeBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationSelectAgeBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; a true attachToParent then adds the root through addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_navigation_select_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationSelectAgeBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.ll_select_tips;
            // Kept as a plain View since it is only handed to the nested bind.
            View llSelectTips = ViewBindings.findChildViewById(rootView, id);
            if (llSelectTips == null) {
                break missingId;
            }
            // The nested bind runs before rcv_age and tv_fav_tips are looked up, and nothing here
            // catches what it throws, so any exception from it leaves this method before those two
            // checks.
            NavigationSelectTitleBinding binding_llSelectTips = NavigationSelectTitleBinding.bind(llSelectTips);

            id = R.id.rcv_age;
            RecyclerView rcvAge = ViewBindings.findChildViewById(rootView, id);
            if (rcvAge == null) {
                break missingId;
            }

            id = R.id.tv_fav_tips;
            TextView tvFavTips = ViewBindings.findChildViewById(rootView, id);
            if (tvFavTips == null) {
                break missingId;
            }

            // Reached only once the nested binding and both direct children exist.
            return new NavigationSelectAgeBinding2((ConstraintLayout) rootView, binding_llSelectTips, rcvAge,
                tvFavTips);
        }
        // Reports the first missing direct child; failures inside the nested bind never reach this
        // line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
