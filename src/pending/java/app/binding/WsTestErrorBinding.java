package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

/**
 * Binds fragment_ws_test_error: one image and two text views under a ConstraintLayout root.
 */
public final class WsTestErrorBinding implements w7.b_2 {
    @d.o0_2
    public final ConstraintLayout rootView;

    @d.o0_2
    public final ImageView ivCry;

    @d.o0_2
    public final TextView tvPointComplete;

    @d.o0_2
    public final TextView tvStarTips;

    public WsTestErrorBinding(@d.o0_2 ConstraintLayout rootView,
            @d.o0_2 ImageView ivCry, @d.o0_2 TextView tvPointComplete,
            @d.o0_2 TextView tvStarTips) {
        this.rootView = rootView;
        this.ivCry = ivCry;
        this.tvPointComplete = tvPointComplete;
        this.tvStarTips = tvStarTips;
    }

    @Override
    @d.o0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @d.o0_2
    public static WsTestErrorBinding inflate(@d.o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.o0_2
    public static WsTestErrorBinding inflate(@d.o0_2 LayoutInflater inflater,
            @d.q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout root. addView below attaches it, and throws
        // if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.fragment_ws_test_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d.o0_2
    public static WsTestErrorBinding bind(@d.o0_2 View rootView) {
        int id;
        missingId: {
            // Views are checked in the order iv_cry, tv_point_complete, tv_star_tips, and the
            // first missing one is reported.
            id = R.id.iv_cry;
            ImageView ivCry = (ImageView) w7.c_2.a(rootView, id);
            if (ivCry != null) {
                id = R.id.tv_point_complete;
                TextView tvPointComplete = (TextView) w7.c_2.a(rootView, id);
                if (tvPointComplete != null) {
                    id = R.id.tv_star_tips;
                    TextView tvStarTips = (TextView) w7.c_2.a(rootView, id);
                    if (tvStarTips != null) {
                        return new WsTestErrorBinding((ConstraintLayout) rootView, ivCry, tvPointComplete, tvStarTips);
                    }
                }
            }
        }
        // id holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
