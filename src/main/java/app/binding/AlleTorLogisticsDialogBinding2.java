/*
 * Wraps the dialog_star_exchange_logistics_order layout so callers reach its five child views as
 * typed fields instead of looking them up by id. Both inflate overloads build the view tree and
 * hand it to bind, and bind finds each child by id and passes them with the root to the
 * constructor. bind can also be called on a view tree inflated elsewhere. A missing child makes
 * bind throw a NullPointerException naming that id, so a returned binding never holds a null
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class AlleTorLogisticsDialogBinding2 implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; bind casts the root to ConstraintLayout, so a
     * layout whose root is another type fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final PressEffectButton closeButton;

    @NonNull
    public final PressEffectButton copyButton;

    @NonNull
    public final TextView companyText;

    @NonNull
    public final TextView orderNumberText;

    /**
     * Only stores the given views and runs no lookup or null check, so the guarantee that all
     * views belong to one layout comes from calling bind.
     */
    public AlleTorLogisticsDialogBinding2(@NonNull ConstraintLayout rootView,
            @NonNull View background, @NonNull PressEffectButton closeButton,
            @NonNull PressEffectButton copyButton, @NonNull TextView companyText,
            @NonNull TextView orderNumberText) {
        this.rootView = rootView;
        this.background = background;
        this.closeButton = closeButton;
        this.copyButton = copyButton;
        this.companyText = companyText;
        this.orderNumberText = orderNumberText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlleTorLogisticsDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlleTorLogisticsDialogBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's layout params from
        // the parent while leaving attachment to the addView below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_star_exchange_logistics_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlleTorLogisticsDialogBinding2 bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its resource name.
        int id;
        // Each step sets id before its lookup, so after a break id still holds the view that was
        // not found; a layout lacking btn_close breaks at the second step, the message names
        // btn_close, and the later three ids are never checked.
        missingId: {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.btn_close;
            PressEffectButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.btn_copy;
            PressEffectButton copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }

            id = R.id.tv_company;
            TextView companyText = ViewBindings.findChildViewById(rootView, id);
            if (companyText == null) {
                break missingId;
            }

            id = R.id.tv_order_number;
            TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
            if (orderNumberText == null) {
                break missingId;
            }

            return new AlleTorLogisticsDialogBinding2((ConstraintLayout) rootView, background,
                    closeButton, copyButton, companyText, orderNumberText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
