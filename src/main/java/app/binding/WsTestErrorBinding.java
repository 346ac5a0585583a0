/*
 * Provides typed access to fragment_ws_test_error: its ConstraintLayout root, one image view and
 * two text views. inflate produces the view and hands it to bind, which searches for the three
 * children in order and throws on the first one that is absent.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

public final class WsTestErrorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCry;

    @NonNull
    public final TextView tvPointComplete;

    @NonNull
    public final TextView tvStarTips;

    public WsTestErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCry, @NonNull TextView tvPointComplete,
            @NonNull TextView tvStarTips) {
        this.rootView = rootView;
        this.ivCry = ivCry;
        this.tvPointComplete = tvPointComplete;
        this.tvStarTips = tvStarTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WsTestErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no parent-derived layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WsTestErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the branch below, so bind runs on the same view whether or not it
        // was added to the parent.
        View root = inflater.inflate(R.layout.fragment_ws_test_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WsTestErrorBinding bind(@NonNull View rootView) {
        // Updated before each search; on failure it keeps the id that was being searched.
        int id;
        missingId: {
            id = R.id.iv_cry;
            ImageView ivCry = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCry != null) {
                id = R.id.tv_point_complete;
                TextView tvPointComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvPointComplete != null) {
                    id = R.id.tv_star_tips;
                    TextView tvStarTips = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvStarTips != null) {
                        // Reached only when iv_cry, tv_point_complete and tv_star_tips were all
                        // found.
                        return new WsTestErrorBinding((ConstraintLayout) rootView, ivCry, tvPointComplete, tvStarTips);
                    }
                }
            }
        }
        // Example: with iv_cry present and tv_point_complete missing, id holds tv_point_complete,
        // so the message names it and not tv_star_tips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
