/*
 * Binds a ConstraintLayout whose two required TextViews are tv_favor_cancel and tv_favor_time.
 * inflate creates the tree and defers to bind, which looks up both in that order and builds the
 * instance only when both exist.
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

import com.brimemex.dls.marble.R;

/**
 * card_favor_footer
 *
 */
public final class FavorFooterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvFavorCancel;

    @NonNull
    public final TextView tvFavorTime;

    /**
     * Stores both views without checking them, so the fields are only as consistent as the
     * caller's arguments.
     */
    public FavorFooterBinding(@NonNull ConstraintLayout root, @NonNull TextView tvFavorCancel,
            @NonNull TextView tvFavorTime) {
        this.root = root;
        this.tvFavorCancel = tvFavorCancel;
        this.tvFavorTime = tvFavorTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FavorFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavorFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params while inflation stays unattached, so root stays the
        // layout's top view. The addView below needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.card_favor_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavorFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_favor_cancel;
            TextView tvFavorCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvFavorCancel == null) {
                break missingId;
            }

            id = R.id.tv_favor_time;
            TextView tvFavorTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFavorTime == null) {
                break missingId;
            }

            // rootView is cast before construction, so this throws ClassCastException if the
            // layout's top view is not a ConstraintLayout.
            return new FavorFooterBinding((ConstraintLayout) rootView, tvFavorCancel, tvFavorTime);
        }
        // Reached only after a break, with id naming the missing view for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
