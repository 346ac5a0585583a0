/*
 * Gives typed access to the views of the win_share_info layout, fifteen of them including the
 * root. inflate builds the tree and passes its root to bind. bind first casts the root, which
 * becomes both rootView and rootLayout. It then finds thirteen children by ID in a fixed order,
 * and only when all are present does it call the constructor. A missing child ends bind with an
 * exception naming its ID, so no partly filled binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

/**
 * The constructor takes the root twice, as rootView and rootLayout. bind passes the same object
 * for both.
 */
public final class WinShareInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    // The root layout again, exposed as its own view field
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clShareInfo;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final RoundImageView rivAvatar;

    @NonNull
    public final RecyclerView rvShare;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvFans;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTip1;

    @NonNull
    public final TextView tvTip2;

    @NonNull
    public final View viewDivider;

    /**
     * Any values may be passed here. Only bind guarantees that the views come from one tree and
     * that rootView and rootLayout are the same object.
     */
    public WinShareInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout clShareInfo, @NonNull ImageView ivClose,
            @NonNull ImageView ivQrCode, @NonNull ImageView ivSex, @NonNull LinearLayout llShare,
            @NonNull RoundImageView rivAvatar, @NonNull RecyclerView rvShare,
            @NonNull TextView tvCancel, @NonNull TextView tvFans, @NonNull TextView tvFollow,
            @NonNull TextView tvName, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.clShareInfo = clShareInfo;
        this.ivClose = ivClose;
        this.ivQrCode = ivQrCode;
        this.ivSex = ivSex;
        this.llShare = llShare;
        this.rivAvatar = rivAvatar;
        this.rvShare = rvShare;
        this.tvCancel = tvCancel;
        this.tvFans = tvFans;
        this.tvFollow = tvFollow;
        this.tvName = tvName;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a detached tree, with no parent to supply layout params.
     */
    @NonNull
    public static WinShareInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WinShareInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false in the inflater call. A parent contributes layout params, and addView
        // attaches the view on request, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.win_share_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WinShareInfoBinding bind(@NonNull View rootView) {
        // id receives each child's ID just before that child is looked up. When a lookup breaks
        // out, id holds the first ID that was not found.
        int id;
        missingId: {
            // The cast runs before any ID is assigned. A root that is not a ConstraintLayout
            // throws ClassCastException at once, never the missing-view error, so the exit below
            // never sees id unassigned.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.cl_share_info;
            ConstraintLayout clShareInfo = ViewBindings.findChildViewById(rootView, id);
            if (clShareInfo == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.riv_avatar;
            RoundImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rivAvatar == null) {
                break missingId;
            }

            id = R.id.rv_share;
            RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
            if (rvShare == null) {
                break missingId;
            }

            // This ID comes from com.folioreader.R, not this app's R. The view is found only if
            // its numeric ID matches that value.
            id = com.folioreader.R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_fans;
            TextView tvFans = ViewBindings.findChildViewById(rootView, id);
            if (tvFans == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_tip_1;
            TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.tv_tip_2;
            TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // rootLayout fills both root parameters, so getRoot and the rootLayout field return
            // the same view.
            return new WinShareInfoBinding(rootLayout, rootLayout, clShareInfo, ivClose,
                    ivQrCode, ivSex, llShare, rivAvatar, rvShare, tvCancel, tvFans, tvFollow, tvName,
                    tvTip1, tvTip2, viewDivider);
        }
        // Reached only after a break. It turns the stored ID into its resource name, so a layout
        // lacking iv_qr_code, for example, reports that name after the first two lookups succeed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
