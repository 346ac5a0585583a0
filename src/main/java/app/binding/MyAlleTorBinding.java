/*
 * Binds item_my_star_exchange to a ConstraintLayout root and seven children: a PressEffectButton,
 * a ShapeableImageView and five TextViews. inflate builds the tree, optionally attaches it, and
 * delegates to bind. bind resolves the ids in constructor order and stops at the first missing
 * one. Because findChildViewById is generic, each result takes the type of its local variable. A
 * view of another class under one of these ids therefore shows up as a ClassCastException at the
 * assignment, not as the missing-view error.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyAlleTorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final PressEffectButton btnConfirm;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    public MyAlleTorBinding(@NonNull ConstraintLayout root,
            @NonNull PressEffectButton btnConfirm, @NonNull ShapeableImageView ivCover,
            @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvPrice,
            @NonNull TextView tvStatus, @NonNull TextView tvTime) {
        this.root = root;
        this.btnConfirm = btnConfirm;
        this.ivCover = ivCover;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MyAlleTorBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree; the caller adds getRoot() to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyAlleTorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; it is added to below, and must then be non-null,
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_star_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyAlleTorBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        // There are seven lookups in fixed order. Example: if tv_price is missing, the four ids
        // before it resolved, and id is tv_price when break runs. tv_status and tv_time are never
        // checked, so the message names only tv_price.
        missingId: {
            id = R.id.btn_confirm;
            PressEffectButton btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, R.id.tv_info);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tv_status);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            // The five TextViews share a type, so this argument list must match the constructor's
            // parameter order. A swap such as tvName and tvPrice compiles and silently binds the
            // wrong views.
            return new MyAlleTorBinding((ConstraintLayout) rootView, btnConfirm, ivCover,
                tvInfo, tvName, tvPrice, tvStatus, tvTime);
        }
        // getResourceName gives the full resource name of the failing id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
