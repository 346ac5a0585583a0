/*
 * Binds a layout rooted at a ConstraintLayout and exposes its children as final typed fields. The
 * children are plain views, a rounded image, a LinearLayout, a top bar and a long run of
 * TextViews. The two inflate overloads lead into bind, which looks up every child id in a fixed
 * order and stops at the first one that is absent, reporting it by resource name in a
 * NullPointerException. The constructor is called only when every lookup succeeds, with arguments
 * in the same order as its parameters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.RoundImageView2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentActivityBinding implements ViewBinding {
    /**
     * Same instance that getRoot returns; bind fills it by casting the inflated root, so the
     * layout's root must be a ConstraintLayout.
     */
    @NonNull public final ConstraintLayout rootView;

    /**
     * This field, the dividers and gap are held as plain View, so only View methods are available
     * on them without a cast.
     */
    @NonNull public final View bottomBar;

    @NonNull public final View divider;

    @NonNull public final View divider2;

    @NonNull public final View divider3;

    @NonNull public final View gap;

    /**
     * Typed as RoundImageView2. Whatever view bind finds under img_cover is assigned to this type,
     * so a different widget under that id fails with ClassCastException in bind.
     */
    @NonNull public final RoundImageView2 imgCover;

    @NonNull public final LinearLayout llPayType;

    /**
     * Filled from id topbar under the same type rule as imgCover, here against TopbarLayout.
     */
    @NonNull public final TopbarLayout topbar;

    /**
     * From here on, the fields are TextViews, each filled from the id with the matching name.
     * Field order matches both the constructor parameters and the lookup order in bind.
     */
    @NonNull public final TextView txtBuyNow;

    @NonNull public final TextView txtCoinNote;

    @NonNull public final TextView txtCoinNoteSelect;

    @NonNull public final TextView txtDiscount;

    @NonNull public final TextView txtDiscountNote;

    @NonNull public final TextView txtDiscounted;

    @NonNull public final TextView txtNote;

    @NonNull public final TextView txtNote2;

    @NonNull public final TextView txtOrderInformation;

    @NonNull public final TextView txtOriginPrice;

    @NonNull public final TextView txtOriginPriceNote;

    @NonNull public final TextView txtPayTypeDesc;

    @NonNull public final TextView txtPayable;

    @NonNull public final TextView txtPayablePrice;

    @NonNull public final TextView txtProductName;

    @NonNull public final TextView txtPurchaseNote;

    @NonNull public final TextView txtSalePrice;

    @NonNull public final TextView txtSalePriceNote;

    @NonNull public final TextView txtSubtitle;

    @NonNull public final TextView txtSumPrice;

    @NonNull public final TextView txtSumPriceNote;

    @NonNull public final TextView txtUseCoinStatus;

    @NonNull public final TextView txtValidTime;

    /**
     * Assigns each parameter to the field of the same name, with no checks. All TextView
     * parameters share one type, so a call that swaps two of them compiles and silently crosses
     * the fields.
     */
    public PaymentActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBar,
            @NonNull View divider, @NonNull View divider2, @NonNull View divider3, @NonNull View gap,
            @NonNull RoundImageView2 imgCover, @NonNull LinearLayout llPayType,
            @NonNull TopbarLayout topbar, @NonNull TextView txtBuyNow,
            @NonNull TextView txtCoinNote, @NonNull TextView txtCoinNoteSelect,
            @NonNull TextView txtDiscount, @NonNull TextView txtDiscountNote,
            @NonNull TextView txtDiscounted, @NonNull TextView txtNote,
            @NonNull TextView txtNote2, @NonNull TextView txtOrderInformation,
            @NonNull TextView txtOriginPrice, @NonNull TextView txtOriginPriceNote,
            @NonNull TextView txtPayTypeDesc, @NonNull TextView txtPayable,
            @NonNull TextView txtPayablePrice, @NonNull TextView txtProductName,
            @NonNull TextView txtPurchaseNote, @NonNull TextView txtSalePrice,
            @NonNull TextView txtSalePriceNote, @NonNull TextView txtSubtitle,
            @NonNull TextView txtSumPrice, @NonNull TextView txtSumPriceNote,
            @NonNull TextView txtUseCoinStatus, @NonNull TextView txtValidTime) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.divider = divider;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.gap = gap;
        this.imgCover = imgCover;
        this.llPayType = llPayType;
        this.topbar = topbar;
        this.txtBuyNow = txtBuyNow;
        this.txtCoinNote = txtCoinNote;
        this.txtCoinNoteSelect = txtCoinNoteSelect;
        this.txtDiscount = txtDiscount;
        this.txtDiscountNote = txtDiscountNote;
        this.txtDiscounted = txtDiscounted;
        this.txtNote = txtNote;
        this.txtNote2 = txtNote2;
        this.txtOrderInformation = txtOrderInformation;
        this.txtOriginPrice = txtOriginPrice;
        this.txtOriginPriceNote = txtOriginPriceNote;
        this.txtPayTypeDesc = txtPayTypeDesc;
        this.txtPayable = txtPayable;
        this.txtPayablePrice = txtPayablePrice;
        this.txtProductName = txtProductName;
        this.txtPurchaseNote = txtPurchaseNote;
        this.txtSalePrice = txtSalePrice;
        this.txtSalePriceNote = txtSalePriceNote;
        this.txtSubtitle = txtSubtitle;
        this.txtSumPrice = txtSumPrice;
        this.txtSumPriceNote = txtSumPriceNote;
        this.txtUseCoinStatus = txtUseCoinStatus;
        this.txtValidTime = txtValidTime;
    }

    /**
     * Returns the root typed exactly as ConstraintLayout, narrowing ViewBinding's View return type
     * so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflation with no parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters, and the false argument keeps the
        // inflater from adding the view. The addView below attaches it when requested, so root
        // stays the layout's own root.
        View root = inflater.inflate(R.layout.activity_payment, parent, false);
        // With attachToParent true, a null parent fails at addView; the one-argument overload
        // never reaches this branch because it passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id before searching, so when a search returns null the break exits with
     * that id still set. If rootView is not a ViewGroup, findChildViewById returns null at once
     * and the first id is reported. Every call repeats each search over the tree, so reusing one
     * binding avoids that work.
     */
    @NonNull
    public static PaymentActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // bottom_bar is checked first; if it is absent, none of the later ids are looked up
            // and the error names bottom_bar even when others are missing too.
            id = R.id.bottom_bar;
            View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            // This id is read from com.folioreader.R rather than the app's R.id like the others. The
            // lookup finds the divider only if the layout assigns it that same id value.
            id = com.folioreader.R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.gap;
            View gap = ViewBindings.findChildViewById(rootView, id);
            if (gap == null) {
                break missingId;
            }

            id = R.id.img_cover;
            // findChildViewById's generic return type is inferred from this declaration. The check
            // against RoundImageView2 therefore happens at the assignment, and a wrong widget type
            // throws ClassCastException here instead of reaching the missing-view path.
            RoundImageView2 imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            // Resource names are case-sensitive, so ll_payType must match the layout's id exactly,
            // capital letter included.
            id = R.id.ll_payType;
            LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
            if (llPayType == null) {
                break missingId;
            }

            id = R.id.topbar;
            // Same assignment check as img_cover, here against TopbarLayout.
            TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.txt_buy_now;
            TextView txtBuyNow = ViewBindings.findChildViewById(rootView, id);
            if (txtBuyNow == null) {
                break missingId;
            }

            id = R.id.txt_coin_note;
            TextView txtCoinNote = ViewBindings.findChildViewById(rootView, id);
            if (txtCoinNote == null) {
                break missingId;
            }

            id = R.id.txt_coin_note_select;
            TextView txtCoinNoteSelect = ViewBindings.findChildViewById(rootView, id);
            if (txtCoinNoteSelect == null) {
                break missingId;
            }

            id = R.id.txt_discount;
            TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscount == null) {
                break missingId;
            }

            id = R.id.txt_discount_note;
            TextView txtDiscountNote = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscountNote == null) {
                break missingId;
            }

            id = R.id.txt_discounted;
            TextView txtDiscounted = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscounted == null) {
                break missingId;
            }

            // For example, if the layout lacks txt_Note but has everything before it, bind has
            // already found the views from bottom_bar through txt_discounted. It discards them and
            // reports txt_Note.
            id = R.id.txt_Note;
            TextView txtNote = ViewBindings.findChildViewById(rootView, id);
            if (txtNote == null) {
                break missingId;
            }

            id = R.id.txt_Note2;
            TextView txtNote2 = ViewBindings.findChildViewById(rootView, id);
            if (txtNote2 == null) {
                break missingId;
            }

            id = R.id.txt_order_information;
            TextView txtOrderInformation = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderInformation == null) {
                break missingId;
            }

            id = R.id.txt_originPrice;
            TextView txtOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtOriginPrice == null) {
                break missingId;
            }

            id = R.id.txt_originPriceNote;
            TextView txtOriginPriceNote = ViewBindings.findChildViewById(rootView, id);
            if (txtOriginPriceNote == null) {
                break missingId;
            }

            id = R.id.txt_payTypeDesc;
            TextView txtPayTypeDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtPayTypeDesc == null) {
                break missingId;
            }

            id = R.id.txt_payable;
            TextView txtPayable = ViewBindings.findChildViewById(rootView, id);
            if (txtPayable == null) {
                break missingId;
            }

            id = R.id.txt_payablePrice;
            TextView txtPayablePrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPayablePrice == null) {
                break missingId;
            }

            id = R.id.txt_productName;
            TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
            if (txtProductName == null) {
                break missingId;
            }

            id = R.id.txt_purchaseNote;
            TextView txtPurchaseNote = ViewBindings.findChildViewById(rootView, id);
            if (txtPurchaseNote == null) {
                break missingId;
            }

            id = R.id.txt_salePrice;
            TextView txtSalePrice = ViewBindings.findChildViewById(rootView, id);
            if (txtSalePrice == null) {
                break missingId;
            }

            id = R.id.txt_salePriceNote;
            TextView txtSalePriceNote = ViewBindings.findChildViewById(rootView, id);
            if (txtSalePriceNote == null) {
                break missingId;
            }

            id = R.id.txt_subtitle;
            TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSubtitle == null) {
                break missingId;
            }

            id = R.id.txt_sum_price;
            TextView txtSumPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtSumPrice == null) {
                break missingId;
            }

            id = R.id.txt_sum_price_note;
            TextView txtSumPriceNote = ViewBindings.findChildViewById(rootView, id);
            if (txtSumPriceNote == null) {
                break missingId;
            }

            id = R.id.txt_use_coin_status;
            TextView txtUseCoinStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtUseCoinStatus == null) {
                break missingId;
            }

            // txt_validTime is the last lookup; getting past it means every required child was
            // found.
            id = R.id.txt_validTime;
            TextView txtValidTime = ViewBindings.findChildViewById(rootView, id);
            if (txtValidTime == null) {
                break missingId;
            }

            // The root cast runs only after all lookups succeed, so a missing child is reported
            // before a wrong root type would be. Arguments must follow the constructor's parameter
            // order exactly.
            return new PaymentActivityBinding((ConstraintLayout) rootView, bottomBar, divider,
                    divider2, divider3, gap, imgCover, llPayType, topbar, txtBuyNow, txtCoinNote,
                    txtCoinNoteSelect, txtDiscount, txtDiscountNote, txtDiscounted, txtNote,
                    txtNote2, txtOrderInformation, txtOriginPrice, txtOriginPriceNote,
                    txtPayTypeDesc, txtPayable, txtPayablePrice, txtProductName, txtPurchaseNote,
                    txtSalePrice, txtSalePriceNote, txtSubtitle, txtSumPrice, txtSumPriceNote,
                    txtUseCoinStatus, txtValidTime);
        }
        // getResourceName gives the package-qualified name of the failed id, for example the
        // bottom_bar entry when that view is missing. The message is that name appended to a fixed
        // prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
