/*
 * Binds item_mine_fragment_function_entrance_land to typed fields: a ConstraintLayout root with
 * two plain View children and five TextViews. inflate creates the tree and passes it to bind. bind
 * resolves seven ids in order and builds the holder, or throws a NullPointerException naming the
 * first missing id. Field names do not always match their ids, so searching by id can find a field
 * under another name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMineFragmentFunctionEntranceLandBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Held as View rather than a widget subtype, so bind does no cast on either of the two plain
     * views.
     */
    @NonNull
    public final View orderRedDot;

    @NonNull
    public final View redeemRedDot;

    @NonNull
    public final TextView txtDownload;

    @NonNull
    public final TextView txtJoinStudy;

    @NonNull
    public final TextView txtMyOrder;

    @NonNull
    public final TextView txtRedemptionCode;

    /**
     * Bound from R.id.txt_star_exchange, not from an id that matches the field name.
     */
    @NonNull
    public final TextView txtAlleTor;

    public ItemMineFragmentFunctionEntranceLandBinding(@NonNull ConstraintLayout rootView,
            @NonNull View orderRedDot, @NonNull View redeemRedDot, @NonNull TextView txtDownload,
            @NonNull TextView txtJoinStudy, @NonNull TextView txtMyOrder,
            @NonNull TextView txtRedemptionCode, @NonNull TextView txtAlleTor) {
        this.rootView = rootView;
        this.orderRedDot = orderRedDot;
        this.redeemRedDot = redeemRedDot;
        this.txtDownload = txtDownload;
        this.txtJoinStudy = txtJoinStudy;
        this.txtMyOrder = txtMyOrder;
        this.txtRedemptionCode = txtRedemptionCode;
        this.txtAlleTor = txtAlleTor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineFragmentFunctionEntranceLandBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation, with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineFragmentFunctionEntranceLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the explicit addView below is the only attaching
        // step. That step requires a non-null parent when the flag is set.
        View root = inflater.inflate(R.layout.item_mine_fragment_function_entrance_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineFragmentFunctionEntranceLandBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The two plain views are looked up first, then the five TextViews. A layout lacking both
        // redeem_red_dot and txt_download reports redeem_red_dot.
        missingId: {
            id = R.id.order_red_dot;
            View orderRedDot = ViewBindings.findChildViewById(rootView, id);
            if (orderRedDot == null) {
                break missingId;
            }

            id = R.id.redeem_red_dot;
            View redeemRedDot = ViewBindings.findChildViewById(rootView, id);
            if (redeemRedDot == null) {
                break missingId;
            }

            id = R.id.txt_download;
            TextView txtDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDownload == null) {
                break missingId;
            }

            id = R.id.txt_join_study;
            TextView txtJoinStudy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtJoinStudy == null) {
                break missingId;
            }

            id = R.id.txt_my_order;
            TextView txtMyOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMyOrder == null) {
                break missingId;
            }

            id = R.id.txt_redemption_code;
            TextView txtRedemptionCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtRedemptionCode == null) {
                break missingId;
            }

            id = R.id.txt_star_exchange;
            TextView txtAlleTor = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAlleTor == null) {
                break missingId;
            }

            // All seven ids were present. The root must be a ConstraintLayout, or the cast throws.
            return new ItemMineFragmentFunctionEntranceLandBinding((ConstraintLayout) rootView,
                    orderRedDot, redeemRedDot, txtDownload, txtJoinStudy, txtMyOrder,
                    txtRedemptionCode, txtAlleTor);
        }
        // id still holds the value from the failed lookup, because each step assigns it before
        // searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
