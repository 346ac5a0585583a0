/*
 * Binds the cancel_vote_popupwindow layout to typed view references. inflate builds the view tree,
 * adds it to a parent if asked, and hands the root to bind. bind finds two TextViews by id and
 * wraps them together with the LinearLayout root. bind can also be called on its own for a tree
 * inflated elsewhere. The layout id and the tv_cancel_vote id come from com.brimemex.dls.marble.R,
 * while tv_cancel comes from com.folioreader.R.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.folioreader.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CancelVotePopupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCancelVote;

    public CancelVotePopupBinding(@NonNull LinearLayout root, @NonNull TextView tvCancel,
        @NonNull TextView tvCancelVote) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvCancelVote = tvCancelVote;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CancelVotePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the new root takes no layout params from a container and stays
        // detached until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancelVotePopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent with attachToRoot false lets it build layout params from
        // that parent, while the add itself is left to the check below. When attachToParent is
        // true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.cancel_vote_popupwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancelVotePopupBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path. Success returns
        // from inside the block, so the code after it only runs after a break.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.tv_cancel_vote;
            TextView tvCancelVote = ViewBindings.findChildViewById(rootView, com.brimemex.dls.marble.R.id.tv_cancel_vote);
            if (tvCancelVote == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new CancelVotePopupBinding((LinearLayout) rootView, tvCancel, tvCancelVote);
        }
        // getResourceName turns the numeric id into its package:type/name form. For example, if
        // tv_cancel resolved but tv_cancel_vote did not, the message names tv_cancel_vote.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
