/*
 * Inflates a layout and binds its RoundImageView and two text views, plus the root
 * ConstraintLayout, into final fields. The inflate overloads create the view tree and hand it to
 * bind, which resolves the children by id in a fixed order. At the first child that is missing,
 * bind throws, naming that id.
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

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class JoinEditUserItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView imHead;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    public JoinEditUserItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView imHead,
            @NonNull TextView tvName,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imHead = imHead;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JoinEditUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoinEditUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated layout as the returned view even when a parent is
        // given, so bind gets the layout root. The parent still provides layout params.
        View root = inflater.inflate(R.layout.join_edit_user_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JoinEditUserItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.im_head;
            // The search runs over the root's descendants, not the root itself. A null here jumps
            // to the throw with id left at im_head.
            RoundImageView imHead = ViewBindings.findChildViewById(rootView, id);
            if (imHead == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast requires the layout's top-level view to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown instead of the missing-view error.
            return new JoinEditUserItemBinding((ConstraintLayout) rootView, imHead, tvName, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
