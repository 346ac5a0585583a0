/*
 * Holds typed references to the views of the card_v2_channel layout: a ConstraintLayout root with
 * a barrier, a rounded image and two text views. The inflate overloads build the layout and pass
 * its root to bind. bind finds each child by id, then either returns a filled instance or throws,
 * naming the first id it could not find. After that, callers use the final fields and nothing is
 * looked up again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardV2ChannelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final RoundImageView ivPic;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    public CardV2ChannelBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
            @NonNull RoundImageView ivPic, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.root = root;
        this.barrier = barrier;
        this.ivPic = ivPic;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardV2ChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardV2ChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // parent, and bind needs that root. Passing parent still lets the inflater build layout
        // params for it.
        View root = inflater.inflate(R.layout.card_v2_channel, parent, false);
        // attachToParent true needs a non-null parent; with null, parent.addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardV2ChannelBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one leaves the block.
        int id;
        // id is declared outside the labelled block, so after any break it still holds the id
        // whose lookup failed.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            RoundImageView ivPic = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a root of another class
            // gives ClassCastException, not the missing-view message.
            return new CardV2ChannelBinding((ConstraintLayout) rootView, barrier, ivPic, tvDesc,
                    tvTitle);
        }
        // Reached only through a break; getResourceName turns the failed id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
