/*
 * Binds fragment_jigsaw_collect_show: a Lottie animation background, close and completed images, a
 * JigsawView, a SimpleOutlineLayout and two card text views, all under a ConstraintLayout root.
 * Either inflate overload builds the tree and passes its root to bind. bind needs all seven
 * children and looks them up in the order background, iv_close, iv_completed, jigsaw_view, sol,
 * tv_card_info, tv_card_time. The first one missing ends binding with a NullPointerException that
 * names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.jigsaw.JigsawView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JigsawCollectShowFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView background;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCompleted;

    @NonNull
    public final JigsawView jigsawView;

    @NonNull
    public final SimpleOutlineLayout sol;

    @NonNull
    public final TextView tvCardInfo;

    @NonNull
    public final TextView tvCardTime;

    public JigsawCollectShowFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView background, @NonNull ImageView ivClose,
            @NonNull ImageView ivCompleted, @NonNull JigsawView jigsawView,
            @NonNull SimpleOutlineLayout sol, @NonNull TextView tvCardInfo,
            @NonNull TextView tvCardTime) {
        this.rootView = rootView;
        this.background = background;
        this.ivClose = ivClose;
        this.ivCompleted = ivCompleted;
        this.jigsawView = jigsawView;
        this.sol = sol;
        this.tvCardInfo = tvCardInfo;
        this.tvCardTime = tvCardTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JigsawCollectShowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout attributes unresolved, so the caller must supply
        // params when it attaches the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JigsawCollectShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation so that bind always receives the layout root,
        // whether or not a parent is used. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_jigsaw_collect_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JigsawCollectShowFragmentBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the exception can name the missing one.
        int id;
        missingId: {
            id = R.id.background;
            // findChildViewById is generic, and the type comes from this assignment. A view with
            // this id that is not a LottieAnimationView fails with ClassCastException at this
            // line.
            LottieAnimationView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_completed;
            ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
            if (ivCompleted == null) {
                break missingId;
            }

            // The JigsawView is resolved exactly like the plain views. Only its declared class
            // differs, so a view with this id of another class would fail the same cast.
            id = R.id.jigsaw_view;
            JigsawView jigsawView = ViewBindings.findChildViewById(rootView, id);
            if (jigsawView == null) {
                break missingId;
            }

            id = R.id.sol;
            SimpleOutlineLayout sol = ViewBindings.findChildViewById(rootView, id);
            if (sol == null) {
                break missingId;
            }

            id = R.id.tv_card_info;
            TextView tvCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCardInfo == null) {
                break missingId;
            }

            id = R.id.tv_card_time;
            TextView tvCardTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTime == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout; any other root type throws
            // ClassCastException after all seven lookups succeed.
            return new JigsawCollectShowFragmentBinding((ConstraintLayout) rootView, background,
                    ivClose, ivCompleted, jigsawView, sol, tvCardInfo, tvCardTime);
        }
        // For example, if only tv_card_time is missing, six lookups succeed and id ends as
        // R.id.tv_card_time, which getResourceName turns into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
