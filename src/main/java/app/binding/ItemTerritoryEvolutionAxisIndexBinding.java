/*
 * Binds the item_territory_evolution_axis_index layout: a LinearLayout root exposed twice, plus a
 * SeparateView and a TextView found by id. inflate builds the tree and passes it to bind, which
 * casts the root, checks both child ids in order and throws with the first missing id's name if
 * either is absent.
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
import com.brimemex.dls.marble.moudle.dorleDor.ui.adapter.SeparateView;

public final class ItemTerritoryEvolutionAxisIndexBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Same object as rootLayout, because bind feeds the root view into both constructor
     * parameters.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final SeparateView separateView;

    @NonNull
    public final TextView txtPeriodName;

    public ItemTerritoryEvolutionAxisIndexBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout, @NonNull SeparateView separateView,
            @NonNull TextView txtPeriodName) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.separateView = separateView;
        this.txtPeriodName = txtPeriodName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTerritoryEvolutionAxisIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTerritoryEvolutionAxisIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so attachment happens only through addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_territory_evolution_axis_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTerritoryEvolutionAxisIndexBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // The root is obtained by cast since findChildViewById searches only descendants; a
            // non-LinearLayout root throws ClassCastException before any id is checked.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // separateView is checked before txt_periodName, so if both are missing the message
            // names separateView.
            id = R.id.separateView;
            SeparateView separateView = ViewBindings.findChildViewById(rootView, id);
            if (separateView == null) {
                break missingId;
            }

            id = R.id.txt_periodName;
            TextView txtPeriodName = ViewBindings.findChildViewById(rootView, id);
            if (txtPeriodName == null) {
                break missingId;
            }

            // Passes the root twice, as rootLayout and as contentLayout.
            return new ItemTerritoryEvolutionAxisIndexBinding((LinearLayout) rootView, contentLayout,
                separateView, txtPeriodName);
        }
        // Resolves the last assigned id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
