/*
 * Binds a permission prompt dialog built on a ConstraintLayout with a close icon, a title icon, a
 * title, two description lines and a confirm text. inflate produces the detached root, optionally
 * adds it to parent, and hands it to bind. bind resolves six child ids in order and throws with
 * the first missing id's name. The resulting fields are final and fixed for the life of the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PushPermissionDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTitleIcon;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDesc1;

    @NonNull
    public final TextView tvDesc2;

    @NonNull
    public final TextView tvTitle;

    public PushPermissionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivTitleIcon, @NonNull TextView tvConfirm,
            @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivTitleIcon = ivTitleIcon;
        this.tvConfirm = tvConfirm;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PushPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToParent is false lets the inflater build layout params from
        // parent without adding the view. The manual addView then attaches it only on request, and
        // it needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_push_permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PushPermissionDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_title_icon;
            ImageView ivTitleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTitleIcon == null) {
                break missingId;
            }

            // Two of the six ids, tv_confirm here and tv_title below, come from the
            // com.folioreader.R class instead of the app's own R. The layout must therefore
            // declare those views with the ids defined in that class.
            id = com.folioreader.R.id.tv_confirm;
            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_desc1;
            TextView tvDesc1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc1 == null) {
                break missingId;
            }

            id = R.id.tv_desc2;
            TextView tvDesc2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc2 == null) {
                break missingId;
            }

            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only the root is cast here. It throws ClassCastException if the layout's top view is
            // not a ConstraintLayout, even after all six children were found.
            return new PushPermissionDialogBinding((ConstraintLayout) rootView, ivClose, ivTitleIcon,
                    tvConfirm, tvDesc1, tvDesc2, tvTitle);
        }
        // The reported name reflects whichever id was assigned last. For example, a missing
        // tv_desc2 yields its resource name, and tv_title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
