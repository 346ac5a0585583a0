/*
 * Binds item_ladder_tab_head to a ConstraintLayout root with four children: two fields typed as
 * plain View and two TextViews. inflate builds the tree, attaches it to a parent when asked, and
 * delegates to bind. bind resolves btn_redeem, img, txt and txt_redeem_back in that order. It
 * returns a binding only if all four exist, and otherwise throws with the name of the first id
 * missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderTabHeadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Kept as View rather than a button class, so the layout may use any view type under
     * btn_redeem.
     */
    @NonNull
    public final View btnRedeem;

    /**
     * Also typed as View; bind accepts whatever view class sits under img.
     */
    @NonNull
    public final View img;

    @NonNull
    public final TextView txt;

    @NonNull
    public final TextView txtRedeemBack;

    public LadderTabHeadBinding(@NonNull ConstraintLayout root, @NonNull View btnRedeem,
        @NonNull View img, @NonNull TextView txt, @NonNull TextView txtRedeemBack) {
        this.root = root;
        this.btnRedeem = btnRedeem;
        this.img = img;
        this.txt = txt;
        this.txtRedeemBack = txtRedeemBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LadderTabHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached tree with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LadderTabHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params. A
        // true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ladder_tab_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LadderTabHeadBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        // Example: with btn_redeem and img present but txt absent, the third check breaks with id
        // set to txt. txt_redeem_back is never checked, and the message names txt.
        missingId: {
            id = R.id.btn_redeem;
            View btnRedeem = ViewBindings.findChildViewById(rootView, R.id.btn_redeem);
            if (btnRedeem == null) {
                break missingId;
            }

            id = R.id.img;
            View img = ViewBindings.findChildViewById(rootView, R.id.img);
            if (img == null) {
                break missingId;
            }

            id = R.id.txt;
            TextView txt = ViewBindings.findChildViewById(rootView, R.id.txt);
            if (txt == null) {
                break missingId;
            }

            id = R.id.txt_redeem_back;
            TextView txtRedeemBack = ViewBindings.findChildViewById(rootView, R.id.txt_redeem_back);
            if (txtRedeemBack == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. txt and txtRedeemBack share a type, so swapping
            // them here would compile but bind the wrong views.
            return new LadderTabHeadBinding((ConstraintLayout) rootView, btnRedeem, img, txt,
                txtRedeemBack);
        }
        // The name comes from the last id assigned before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
