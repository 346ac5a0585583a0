/*
 * Binds the item_chronology_country layout, a ConstraintLayout root with a ChronologyCountryView
 * and a name TextView. inflate builds the tree and hands its root to bind. bind resolves
 * countryView first, then txt_name, and returns a holder only when both are found; otherwise it
 * throws with the resource name of the absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.chronology.custom.ChronologyCountryView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChronologyCountryItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ChronologyCountryView countryView;

    @NonNull
    public final TextView name;

    public ChronologyCountryItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ChronologyCountryView countryView, @NonNull TextView name) {
        this.rootView = rootView;
        this.countryView = countryView;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChronologyCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChronologyCountryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only; attaching is left to the addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_chronology_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChronologyCountryItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its id.
        int id;
        // Lookup order decides which id is reported. If both children are absent, the message
        // names countryView, because the break happens before txt_name is tried.
        missingId: {
            id = R.id.countryView;
            // If the view found under R.id.countryView is not a ChronologyCountryView, the cast
            // throws ClassCastException rather than reporting it missing.
            ChronologyCountryView countryView = (ChronologyCountryView) ViewBindings.findChildViewById(rootView, id);
            if (countryView == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new ChronologyCountryItemBinding((ConstraintLayout) rootView, countryView, name);
        }
        // id still holds the lookup that failed and is turned into its package:id/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
