package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.o0_2;

import com.airbnb.lottie.LottieAnimationView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Holds the views of layout_ladder_panorama. A successful bind sets every field, and none of them
 * is null afterwards.
 */
public final class LadderPanoramaBinding implements b_2 {
    @o0_2
    public final View rootView;

    @o0_2
    public final SubsamplingScaleImageView bigView;

    @o0_2
    public final ImageView imgBack;

    @o0_2
    public final ImageView imgBackground;

    @o0_2
    public final ImageView imgSlogan;

    @o0_2
    public final ImageView imgTip;

    @o0_2
    public final LinearLayout llGuide;

    @o0_2
    public final LottieAnimationView lottieAnim;

    @o0_2
    public final SubsamplingScaleImageView mountainView;

    @o0_2
    public final SubsamplingScaleImageView smallView;

    @o0_2
    public final TextView txtGotIt;

    public LadderPanoramaBinding(@o0_2 View rootView, @o0_2 SubsamplingScaleImageView bigView,
            @o0_2 ImageView imgBack, @o0_2 ImageView imgBackground,
            @o0_2 ImageView imgSlogan, @o0_2 ImageView imgTip,
            @o0_2 LinearLayout llGuide, @o0_2 LottieAnimationView lottieAnim,
            @o0_2 SubsamplingScaleImageView mountainView,
            @o0_2 SubsamplingScaleImageView smallView, @o0_2 TextView txtGotIt) {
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
    @o0_2
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout goes straight into parent, so parent is required. There is no detached form with
     * an attachToParent flag.
     */
    @o0_2
    public static LadderPanoramaBinding inflate(@o0_2 LayoutInflater inflater,
            @o0_2 ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument inflate attaches the new views to parent. This is
        // why the lookups below search from parent.
        inflater.inflate(R.layout.layout_ladder_panorama, parent);
        // getRoot then returns parent itself, not a view created from the layout file.
        return bind(parent);
    }

    /**
     * Looks up ten views in a fixed order. The first missing one ends the search and is the only
     * one named in the exception. The root stays a plain View, so a parent of any ViewGroup type
     * works.
     */
    @o0_2
    public static LadderPanoramaBinding bind(@o0_2 View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.big_view;
            SubsamplingScaleImageView bigView = (SubsamplingScaleImageView) c_2.a(rootView, id);
            if (bigView == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = (ImageView) c_2.a(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_background;
            ImageView imgBackground = (ImageView) c_2.a(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.img_slogan;
            ImageView imgSlogan = (ImageView) c_2.a(rootView, id);
            if (imgSlogan == null) {
                break missingId;
            }

            id = R.id.img_tip;
            ImageView imgTip = (ImageView) c_2.a(rootView, id);
            if (imgTip == null) {
                break missingId;
            }

            id = R.id.ll_guide;
            LinearLayout llGuide = (LinearLayout) c_2.a(rootView, id);
            if (llGuide == null) {
                break missingId;
            }

            id = R.id.lottie_anim;
            LottieAnimationView lottieAnim = (LottieAnimationView) c_2.a(rootView, id);
            if (lottieAnim == null) {
                break missingId;
            }

            id = R.id.mountain_view;
            SubsamplingScaleImageView mountainView = (SubsamplingScaleImageView) c_2.a(rootView, id);
            if (mountainView == null) {
                break missingId;
            }

            id = R.id.small_view;
            SubsamplingScaleImageView smallView = (SubsamplingScaleImageView) c_2.a(rootView, id);
            if (smallView == null) {
                break missingId;
            }

            id = R.id.txt_got_it;
            TextView txtGotIt = (TextView) c_2.a(rootView, id);
            if (txtGotIt == null) {
                break missingId;
            }

            return new LadderPanoramaBinding(rootView, bigView, imgBack, imgBackground, imgSlogan,
                    imgTip, llGuide, lottieAnim, mountainView, smallView, txtGotIt);
        }
        // The last id assigned is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
