package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d.o0_2;
import d.q0_2;

import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Binds layout_push_permission_dialog. Its root must be a ConstraintLayout, and all six child
 * views are required.
 */
public final class PushPermissionDialogBinding implements b_2 {
    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final ImageView ivClose;

    @o0_2
    public final ImageView ivTitleIcon;

    @o0_2
    public final TextView tvConfirm;

    @o0_2
    public final TextView tvDesc1;

    @o0_2
    public final TextView tvDesc2;

    @o0_2
    public final TextView tvTitle;

    public PushPermissionDialogBinding(@o0_2 ConstraintLayout rootView, @o0_2 ImageView ivClose,
            @o0_2 ImageView ivTitleIcon, @o0_2 TextView tvConfirm,
            @o0_2 TextView tvDesc1, @o0_2 TextView tvDesc2, @o0_2 TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivTitleIcon = ivTitleIcon;
        this.tvConfirm = tvConfirm;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvTitle = tvTitle;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static PushPermissionDialogBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView. Inflation always passes false and
     * attaches separately.
     */
    @o0_2
    public static PushPermissionDialogBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_push_permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Six lookups run in the order of the fields. If several views are missing, only the first in
     * this order is named.
     */
    @o0_2
    public static PushPermissionDialogBinding bind(@o0_2 View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) c_2.a(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_title_icon;
            ImageView ivTitleIcon = (ImageView) c_2.a(rootView, id);
            if (ivTitleIcon == null) {
                break missingId;
            }

            // This id comes from com.folioreader.R, not the app's R. The lookup succeeds only if
            // the layout's view carries that id value.
            id = com.folioreader.R.id.tv_confirm;
            TextView tvConfirm = (TextView) c_2.a(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_desc1;
            TextView tvDesc1 = (TextView) c_2.a(rootView, id);
            if (tvDesc1 == null) {
                break missingId;
            }

            id = R.id.tv_desc2;
            TextView tvDesc2 = (TextView) c_2.a(rootView, id);
            if (tvDesc2 == null) {
                break missingId;
            }

            // tv_title is also taken from com.folioreader.R, like tv_confirm above.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = (TextView) c_2.a(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast last. A non-ConstraintLayout root fails with ClassCastException
            // after all lookups have passed.
            return new PushPermissionDialogBinding((ConstraintLayout) rootView, ivClose, ivTitleIcon,
                    tvConfirm, tvDesc1, tvDesc2, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
