/*
 * Gives typed access to the views of the fragment_my_wallet_pay_type layout, a ConstraintLayout
 * holding two dividers, a close image, a LinearLayout and three TextViews. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, and then call bind. bind
 * looks up the seven children in a fixed order and builds the instance only if every one is
 * present; otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class FragmentMyWalletPayTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed only as View, so any view class carrying this id satisfies the lookup; the same holds
     * for divider2.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout llPayType;

    @NonNull
    public final TextView txtPay;

    @NonNull
    public final TextView txtPayTypes;

    @NonNull
    public final TextView txtPrice;

    /**
     * Stores the references as given with no checks; bind supplies them in the same order as the
     * fields.
     */
    public FragmentMyWalletPayTypeBinding(@NonNull ConstraintLayout root, @NonNull View divider1,
            @NonNull View divider2, @NonNull ImageView imgClose, @NonNull LinearLayout llPayType,
            @NonNull TextView txtPay, @NonNull TextView txtPayTypes, @NonNull TextView txtPrice) {
        this.root = root;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.imgClose = imgClose;
        this.llPayType = llPayType;
        this.txtPay = txtPay;
        this.txtPayTypes = txtPayTypes;
        this.txtPrice = txtPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMyWalletPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyWalletPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to work out layout params here; attaching happens separately
        // just below.
        View root = inflater.inflate(R.layout.fragment_my_wallet_pay_type, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyWalletPayTypeBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // Any failed lookup breaks to the throw after this block with id still holding the id that
        // was not found.
        missingId: {
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            // The lookup searches descendants of rootView, not rootView itself, so this id must
            // sit on a child of the root.
            id = R.id.ll_payType;
            LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
            if (llPayType == null) {
                break missingId;
            }

            id = R.id.txt_pay;
            TextView txtPay = ViewBindings.findChildViewById(rootView, id);
            if (txtPay == null) {
                break missingId;
            }

            id = R.id.txt_pay_types;
            TextView txtPayTypes = ViewBindings.findChildViewById(rootView, id);
            if (txtPayTypes == null) {
                break missingId;
            }

            id = R.id.txt_price;
            TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            // The cast expects the layout's root element to be a ConstraintLayout; any other type
            // throws ClassCastException here.
            return new FragmentMyWalletPayTypeBinding((ConstraintLayout) rootView, divider1,
                    divider2, imgClose, llPayType, txtPay, txtPayTypes, txtPrice);
        }
        // Turns the numeric id into its package:type/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
