/*
 * Wraps the rv_vote_item_layout layout, whose root is itself a VoteOptionView, so no child lookups
 * are needed. bind casts that root once for root and once for optionView, and inflate builds the
 * layout and hands its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.vote.VoteOptionView;

public final class VoteOptionItemBinding implements ViewBinding {

    @NonNull
    public final VoteOptionView root;

    @NonNull
    public final VoteOptionView optionView;

    public VoteOptionItemBinding(@NonNull VoteOptionView root, @NonNull VoteOptionView optionView) {
        this.root = root;
        this.optionView = optionView;
    }

    @Override
    @NonNull
    public VoteOptionView getRoot() {
        return root;
    }

    @NonNull
    public static VoteOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoteOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.rv_vote_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static VoteOptionItemBinding bind(@NonNull View rootView) {
        // A null input fails here, before the cast, with a NullPointerException whose message is
        // just rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root is the option view itself
        VoteOptionView optionView = (VoteOptionView) rootView;

        // A root of any other class has already failed with ClassCastException at the cast above.
        // root and optionView end up as the same reference.
        return new VoteOptionItemBinding((VoteOptionView) rootView, optionView);
    }
}
