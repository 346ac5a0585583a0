/*
 * Binds item_time_space_pillar_card1, which holds an icon, an inner ConstraintLayout card and a
 * name text under an outer ConstraintLayout root. inflate builds the tree and passes the root to
 * bind. bind finds the three children in a fixed order and either returns the holder or throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimeSpacePriraVanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconVein;

    /**
     * A separate ConstraintLayout found by the inner_card id, distinct from the root cast in bind.
     */
    @NonNull
    public final ConstraintLayout innerCard;

    @NonNull
    public final TextView itemName;

    public TimeSpacePriraVanBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconVein, @NonNull ConstraintLayout innerCard,
            @NonNull TextView itemName) {
        this.rootView = rootView;
        this.iconVein = iconVein;
        this.innerCard = innerCard;
        this.itemName = itemName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeSpacePriraVanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeSpacePriraVanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only. The view is added to it by hand below, so bind
        // receives the card root. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_time_space_pillar_card1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeSpacePriraVanBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the exception can name the missing one.
        int id;
        missingId: {
            id = R.id.icon_vein;
            ImageView iconVein = ViewBindings.findChildViewById(rootView, id);
            if (iconVein == null) {
                break missingId;
            }

            id = R.id.inner_card;
            // Searching from the root finds inner_card even though it is itself a
            // ConstraintLayout, because the match is by id and the assignment fixes the type.
            ConstraintLayout innerCard = ViewBindings.findChildViewById(rootView, id);
            if (innerCard == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            // The outer root is cast separately from innerCard. A root that is not a
            // ConstraintLayout throws ClassCastException.
            return new TimeSpacePriraVanBinding((ConstraintLayout) rootView, iconVein, innerCard,
                    itemName);
        }
        // For example, with icon_vein and inner_card present but item_name missing, id is
        // R.id.item_name and its resource name goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
