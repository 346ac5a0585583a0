/*
 * Binds the activity_splash layout, whose root is a FrameLayout, to typed fields for an image, a
 * LinearLayout, a Lottie animation view and two text views. inflate creates the tree and calls
 * bind. bind resolves five children in order and builds the instance, or throws
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView imgImage;

    @NonNull
    public final LinearLayout llJump;

    /**
     * Typed as LottieAnimationView, so the view found under lottie_anim_click must be of that
     * class for the assignment in bind to succeed.
     */
    @NonNull
    public final LottieAnimationView lottieAnimClick;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView txtClick;

    public SplashActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgImage,
            @NonNull LinearLayout llJump, @NonNull LottieAnimationView lottieAnimClick,
            @NonNull TextView tvTime, @NonNull TextView txtClick) {
        this.root = rootView;
        this.imgImage = imgImage;
        this.llJump = llJump;
        this.lottieAnimClick = lottieAnimClick;
        this.tvTime = tvTime;
        this.txtClick = txtClick;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is always inflated unattached, so bind runs on the same root whether or not it
        // is then added to parent. A true attachToParent requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashActivityBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks to the lines after the block with id naming it. For example, if
        // tv_time is absent, the three earlier ids are found first and the error reports tv_time,
        // while txt_click is never checked.
        missingId: {
            id = R.id.img_image;
            ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
            if (imgImage == null) {
                break missingId;
            }

            id = R.id.ll_jump;
            LinearLayout llJump = ViewBindings.findChildViewById(rootView, id);
            if (llJump == null) {
                break missingId;
            }

            id = R.id.lottie_anim_click;
            LottieAnimationView lottieAnimClick = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimClick == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.txt_click;
            TextView txtClick = ViewBindings.findChildViewById(rootView, id);
            if (txtClick == null) {
                break missingId;
            }

            // Reaching this line means all five lookups returned non-null views; the root cast
            // requires a FrameLayout.
            return new SplashActivityBinding((FrameLayout) rootView, imgImage, llJump,
                    lottieAnimClick, tvTime, txtClick);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
