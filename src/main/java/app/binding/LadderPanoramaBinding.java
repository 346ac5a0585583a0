/*
 * Binds a panorama layout made of three SubsamplingScaleImageView layers, several ImageViews, a
 * guide LinearLayout with a Lottie animation and a got-it TextView. Unlike the other bindings, the
 * layout is inflated straight into a caller-supplied parent, and that parent becomes the binding's
 * root. That is why rootView is typed as a plain View rather than as the layout's own top element.
 * bind checks ten ids in a fixed order and stops at the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderPanoramaBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SubsamplingScaleImageView bigView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgBackground;

    @NonNull
    public final ImageView imgSlogan;

    @NonNull
    public final ImageView imgTip;

    @NonNull
    public final LinearLayout llGuide;

    @NonNull
    public final LottieAnimationView lottieAnim;

    @NonNull
    public final SubsamplingScaleImageView mountainView;

    @NonNull
    public final SubsamplingScaleImageView smallView;

    @NonNull
    public final TextView txtGotIt;

    /**
     * Stores the given references as they are; all checking of the views happens in bind, not
     * here.
     */
    public LadderPanoramaBinding(@NonNull View rootView, @NonNull SubsamplingScaleImageView bigView,
            @NonNull ImageView imgBack, @NonNull ImageView imgBackground,
            @NonNull ImageView imgSlogan, @NonNull ImageView imgTip,
            @NonNull LinearLayout llGuide, @NonNull LottieAnimationView lottieAnim,
            @NonNull SubsamplingScaleImageView mountainView,
            @NonNull SubsamplingScaleImageView smallView, @NonNull TextView txtGotIt) {
        this.rootView = rootView;
        this.bigView = bigView;
        this.imgBack = imgBack;
        this.imgBackground = imgBackground;
        this.imgSlogan = imgSlogan;
        this.imgTip = imgTip;
        this.llGuide = llGuide;
        this.lottieAnim = lottieAnim;
        this.mountainView = mountainView;
        this.smallView = smallView;
        this.txtGotIt = txtGotIt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LadderPanoramaBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check turns a null parent into a NullPointerException named "parent" before
        // inflation, since the @NonNull annotation alone does not stop a null at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to a non-null parent, so the
        // children end up inside parent and the returned view, which is parent itself, is not
        // needed.
        inflater.inflate(R.layout.layout_ladder_panorama, parent);
        // Binding parent means rootView is the parent, and every lookup in bind runs over all of
        // parent's children.
        return bind(parent);
    }

    @NonNull
    public static LadderPanoramaBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The ten lookups run in the order the fields are declared, from big_view to
            // txt_got_it. A failure at any of them skips the rest and leaves id naming that view;
            // for example, a missing img_tip reports the name of R.id.img_tip.
            id = R.id.big_view;
            SubsamplingScaleImageView bigView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(rootView, id);
            if (bigView == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_background;
            ImageView imgBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.img_slogan;
            ImageView imgSlogan = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSlogan == null) {
                break missingId;
            }

            id = R.id.img_tip;
            ImageView imgTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTip == null) {
                break missingId;
            }

            id = R.id.ll_guide;
            LinearLayout llGuide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGuide == null) {
                break missingId;
            }

            id = R.id.lottie_anim;
            LottieAnimationView lottieAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieAnim == null) {
                break missingId;
            }

            id = R.id.mountain_view;
            SubsamplingScaleImageView mountainView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(rootView, id);
            if (mountainView == null) {
                break missingId;
            }

            id = R.id.small_view;
            SubsamplingScaleImageView smallView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(rootView, id);
            if (smallView == null) {
                break missingId;
            }

            id = R.id.txt_got_it;
            TextView txtGotIt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtGotIt == null) {
                break missingId;
            }

            // Reaching here means all ten views were found. rootView is passed uncast, so any View
            // type works as the root.
            return new LadderPanoramaBinding(rootView, bigView, imgBack, imgBackground, imgSlogan,
                    imgTip, llGuide, lottieAnim, mountainView, smallView, txtGotIt);
        }
        // getResourceName returns the full package:type/entry form of the id, and the failure
        // surfaces as a NullPointerException rather than a return of null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
