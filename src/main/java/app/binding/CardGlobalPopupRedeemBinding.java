/*
 * Binds the redeem popup card layout to typed fields. inflate builds the view tree from the layout
 * resource, then bind looks up the privilege container and the title by id and passes them with
 * the root to the constructor. The fields are final and set once, so each binding describes
 * exactly one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class CardGlobalPopupRedeemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout privilege;

    @NonNull
    public final TextView title;

    public CardGlobalPopupRedeemBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout privilege,
                                        @NonNull TextView title) {
        this.root = root;
        this.privilege = privilege;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardGlobalPopupRedeemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardGlobalPopupRedeemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which bind needs. parent still supplies layout params, and attachToParent true needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.card_global_popup_redeem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardGlobalPopupRedeemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the error.
        int id;
        missingId: {
            id = R.id.ll_privilege;
            LinearLayout privilege = ViewBindings.findChildViewById(rootView, id);
            if (privilege == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after both lookups have succeeded.
            return new CardGlobalPopupRedeemBinding((ConstraintLayout) rootView, privilege, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
