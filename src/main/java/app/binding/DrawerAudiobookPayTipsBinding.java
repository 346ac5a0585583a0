/*
 * Gives typed access to the drawer_audiobook_pay_tips layout: a LinearLayout root holding two
 * LinearLayout containers and six TextViews. The layout and every id come from
 * com.brimemex.dls.marble.R. inflate creates the view tree and optionally attaches it, then bind
 * looks up the eight children in declaration order. bind returns a filled binding or throws a
 * NullPointerException naming the first id it does not find. Every field is final, so the
 * references never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrawerAudiobookPayTipsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout llBuyNow;

    @NonNull
    public final LinearLayout llOpenVip;

    @NonNull
    public final TextView txtBuyNow;

    @NonNull
    public final TextView txtBuyTips;

    @NonNull
    public final TextView txtOpenStairVipSubTitle;

    @NonNull
    public final TextView txtOpenStairVipTitle;

    @NonNull
    public final TextView txtSalePrice;

    @NonNull
    public final TextView txtTitle;

    /**
     * Assigns the views as given; nothing here checks that they belong to one layout or are
     * non-null, which is what bind provides.
     */
    public DrawerAudiobookPayTipsBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout llBuyNow, @NonNull LinearLayout llOpenVip,
            @NonNull TextView txtBuyNow, @NonNull TextView txtBuyTips,
            @NonNull TextView txtOpenStairVipSubTitle, @NonNull TextView txtOpenStairVipTitle,
            @NonNull TextView txtSalePrice, @NonNull TextView txtTitle) {
        this.root = root;
        this.llBuyNow = llBuyNow;
        this.llOpenVip = llOpenVip;
        this.txtBuyNow = txtBuyNow;
        this.txtBuyTips = txtBuyTips;
        this.txtOpenStairVipSubTitle = txtOpenStairVipSubTitle;
        this.txtOpenStairVipTitle = txtOpenStairVipTitle;
        this.txtSalePrice = txtSalePrice;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DrawerAudiobookPayTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerAudiobookPayTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view as the inflated LinearLayout that bind casts,
        // while the parent, if any, still shapes its layout params.
        View root = inflater.inflate(R.layout.drawer_audiobook_pay_tips, parent, false);
        if (attachToParent) {
            // Attaching is manual and needs a non-null parent; with attachToParent true and no
            // parent this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerAudiobookPayTipsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out to the throw below, so lookup order decides which id is
        // reported when several are missing. For example, if both ll_open_vip and txt_title are
        // absent, only ll_open_vip is named.
        missingId: {
            id = R.id.ll_buy_now;
            LinearLayout llBuyNow = ViewBindings.findChildViewById(rootView, id);
            if (llBuyNow == null) {
                break missingId;
            }

            id = R.id.ll_open_vip;
            LinearLayout llOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (llOpenVip == null) {
                break missingId;
            }

            // The field name txtBuyNow comes from the mixed-case id txt_buyNow by dropping the
            // underscore and upper-casing the letter after it; renaming the id renames the field.
            id = R.id.txt_buyNow;
            TextView txtBuyNow = ViewBindings.findChildViewById(rootView, id);
            if (txtBuyNow == null) {
                break missingId;
            }

            id = R.id.txt_buy_tips;
            TextView txtBuyTips = ViewBindings.findChildViewById(rootView, id);
            if (txtBuyTips == null) {
                break missingId;
            }

            id = R.id.txt_open_stair_vip_sub_title;
            TextView txtOpenStairVipSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtOpenStairVipSubTitle == null) {
                break missingId;
            }

            id = R.id.txt_open_stair_vip_title;
            TextView txtOpenStairVipTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtOpenStairVipTitle == null) {
                break missingId;
            }

            id = R.id.txt_salePrice;
            TextView txtSalePrice = ViewBindings.findChildViewById(rootView, id);
            if (txtSalePrice == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Assumes the layout's top element is a LinearLayout; any other root type passed to
            // bind fails with ClassCastException here.
            return new DrawerAudiobookPayTipsBinding((LinearLayout) rootView, llBuyNow, llOpenVip,
                    txtBuyNow, txtBuyTips, txtOpenStairVipSubTitle, txtOpenStairVipTitle,
                    txtSalePrice, txtTitle);
        }
        // id still holds the last value assigned before the break, which is exactly the missing
        // view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
