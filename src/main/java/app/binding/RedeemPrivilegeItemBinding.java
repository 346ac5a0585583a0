/*
 * Binds the item_redeem_privilege layout, exposing its icon, subtitle and title as typed fields.
 * The unqualified R here is com.folioreader.R, so the icon and title ids come from that class,
 * while the layout and subtitle id are qualified to the app's own R. inflate builds the tree and
 * calls bind; bind finds the three children and builds the binding, or throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.folioreader.R;

public final class RedeemPrivilegeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subTitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the views as given; no lookup or null check is done here.
     */
    public RedeemPrivilegeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull TextView subTitleText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedeemPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedeemPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is written with the full app R class because the imported R names
        // com.folioreader.R; attachment is left to addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_redeem_privilege, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedeemPrivilegeItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its resource name.
        int id;
        // Checks run iv_icon, tv_sub_title, tv_title, and id holds the failing one when the block
        // is left.
        missingId: {
            // This iv_icon comes from com.folioreader.R, so the icon view must carry the value
            // that class defines.
            id = R.id.iv_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The subtitle id is qualified to the app's R, unlike the icon and title ids around
            // it.
            id = com.brimemex.dls.marble.R.id.tv_sub_title;
            TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
            if (subTitleText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast requires the bound view to be a ConstraintLayout.
            return new RedeemPrivilegeItemBinding((ConstraintLayout) rootView, iconImage,
                    subTitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
