/*
 * Binds a layout holding an avatar image and two text views, rooted in a ConstraintLayout, into
 * one object of typed references. inflate inflates the layout and passes its root to bind. bind
 * finds each child by id and throws a NullPointerException naming the first one absent; only when
 * all three are found does it cast the root and build the binding.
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

public final class HistoryLayoutUserFollowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView rivAvatar;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvName;

    /**
     * Stores the references unchecked; bind is the path that guarantees they are non-null.
     */
    public HistoryLayoutUserFollowBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView rivAvatar, @NonNull TextView tvFollow, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.rivAvatar = rivAvatar;
        this.tvFollow = tvFollow;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryLayoutUserFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because otherwise addView is called on
     * it.
     */
    @NonNull
    public static HistoryLayoutUserFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root, while still letting parent
        // supply its layout parameters.
        View root = inflater.inflate(R.layout.history_layout_user_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryLayoutUserFollowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in the order avatar, follow, name, and the first null breaks out with id
        // left at that lookup. For example, a missing tv_follow is reported even if tv_name is
        // also missing.
        missingId: {
            id = R.id.riv_avatar;
            RoundImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rivAvatar == null) {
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

            // The root is cast to ConstraintLayout only after every child was found, so a root of
            // another type fails here with ClassCastException.
            return new HistoryLayoutUserFollowBinding((ConstraintLayout) rootView, rivAvatar,
                tvFollow, tvName);
        }
        // Turns the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
