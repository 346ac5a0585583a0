/*
 * Wraps the layout_ladder_step_view_section layout in typed references to its root
 * ConstraintLayout and nine children: two LottieAnimationViews, an ImageView and six plain Views.
 * inflate builds the tree and passes its root to bind, which finds the children by ID one after
 * another. The binding is built only when all nine are present; otherwise a NullPointerException
 * names the first ID not found. Every field is final and set once, in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderStepViewSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView imgCertification;

  @NonNull
  public final ImageView imgMedal;

  @NonNull
  public final LottieAnimationView lottieArrow;

  /**
   * space through space4, tagChallenge and viewStep are typed as plain View, so callers get only
   * View methods on them unless they cast.
   */
  @NonNull
  public final View space;

  @NonNull
  public final View space2;

  @NonNull
  public final View space3;

  @NonNull
  public final View space4;

  @NonNull
  public final View tagChallenge;

  @NonNull
  public final View viewStep;

  public LadderStepViewSectionBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView imgCertification, @NonNull ImageView imgMedal,
      @NonNull LottieAnimationView lottieArrow, @NonNull View space, @NonNull View space2,
      @NonNull View space3, @NonNull View space4, @NonNull View tagChallenge,
      @NonNull View viewStep) {
    this.root = root;
    this.imgCertification = imgCertification;
    this.imgMedal = imgMedal;
    this.lottieArrow = lottieArrow;
    this.space = space;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.tagChallenge = tagChallenge;
    this.viewStep = viewStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LadderStepViewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderStepViewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw a NullPointerException; false
    // leaves the root detached for the caller to add.
    View root = inflater.inflate(R.layout.layout_ladder_step_view_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderStepViewSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so when the block breaks it names the view that failed.
    // For example, if img_medal is absent, id still equals R.id.img_medal when the break lands
    // below, and lottie_arrow and the later IDs are never looked up.
    missingId: {
      id = R.id.img_certification;
      LottieAnimationView imgCertification = ViewBindings.findChildViewById(rootView, id);
      if (imgCertification == null) {
        break missingId;
      }

      id = R.id.img_medal;
      ImageView imgMedal = ViewBindings.findChildViewById(rootView, id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.lottie_arrow;
      LottieAnimationView lottieArrow = ViewBindings.findChildViewById(rootView, id);
      if (lottieArrow == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      View space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space4;
      View space4 = ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.tag_challenge;
      View tagChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tagChallenge == null) {
        break missingId;
      }

      id = R.id.view_step;
      View viewStep = ViewBindings.findChildViewById(rootView, id);
      if (viewStep == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LadderStepViewSectionBinding((ConstraintLayout) rootView, imgCertification,
          imgMedal, lottieArrow, space, space2, space3, space4, tagChallenge, viewStep);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. It
    // throws Resources.NotFoundException itself if the ID is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
