/*
 * Binds the views of vote_widget_layout, which are inflated straight into an existing parent, so
 * that parent becomes the root. inflate requires the parent, adds the layout's views to it, and
 * then binds against it. bind looks up the list and three text views in order and throws
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class VoteWidgetBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or the view passed to bind, rather than a view created
     * from the layout.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvVoteEndTime;
    @NonNull
    public final TextView tvVoteJoinSum;
    @NonNull
    public final TextView tvVoteTitle;

    public VoteWidgetBinding(@NonNull View rootView, @NonNull RecyclerView rvList, @NonNull TextView tvVoteEndTime, @NonNull TextView tvVoteJoinSum, @NonNull TextView tvVoteTitle) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.tvVoteEndTime = tvVoteEndTime;
        this.tvVoteJoinSum = tvVoteJoinSum;
        this.tvVoteTitle = tvVoteTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VoteWidgetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is checked explicitly because the layout is attached to it and bound through it.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            // The two-argument inflate attaches to parent because parent is non-null. Its return
            // value is parent, so it is ignored and parent is bound instead.
            inflater.inflate(R.layout.vote_widget_layout, parent);
            return bind(parent);
        }
    }

    @NonNull
    public static VoteWidgetBinding bind(@NonNull View rootView) {
        // Views are looked up in order; the id of the first missing one is reported.
        int id;
        missingId:
        {
            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_vote_end_time;
            TextView tvVoteEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVoteEndTime == null) {
                break missingId;
            }

            id = R.id.tv_vote_join_sum;
            TextView tvVoteJoinSum = ViewBindings.findChildViewById(rootView, id);
            if (tvVoteJoinSum == null) {
                break missingId;
            }

            id = R.id.tv_vote_title;
            TextView tvVoteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVoteTitle == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type can serve as the root.
            return new VoteWidgetBinding(rootView, rvList, tvVoteEndTime, tvVoteJoinSum, tvVoteTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
