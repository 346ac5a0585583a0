/*
 * Binds the fragment_challenge_result layout, whose ConstraintLayout root holds fourteen required
 * children: star and medal images, success and failure visuals, a Lottie animation, a fragment
 * container and two PressEffectButton instances. Both inflate overloads delegate to bind, which
 * resolves the children in field order and returns a binding only when every one is present. A
 * missing child stops construction with a NullPointerException that carries the resource name of
 * the first id not found, so later ids are never checked. The only state is the final fields,
 * which the constructor fills once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChallengeResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by cl_container, distinct from rootView, which is the layout
   * root itself.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView failureIcon;

  @NonNull
  public final ImageView medalImage;

  /**
   * star1Icon to star3Icon map in order to iv_star_1, iv_star_2 and iv_star_3. The binding only
   * exposes them and sets nothing on them.
   */
  @NonNull
  public final ImageView star1Icon;

  @NonNull
  public final ImageView star2Icon;

  @NonNull
  public final ImageView star3Icon;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final LottieAnimationView successAnimation;

  /**
   * A FragmentContainerView looked up like any other child; the binding does not add or manage
   * fragments in it.
   */
  @NonNull
  public final FragmentContainerView resultContainer;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RelativeLayout successContainer;

  @NonNull
  public final PressEffectButton submitButton;

  @NonNull
  public final PressEffectButton tryAgainButton;

  public ChallengeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView failureIcon,
      @NonNull ImageView medalImage, @NonNull ImageView star1Icon, @NonNull ImageView star2Icon,
      @NonNull ImageView star3Icon, @NonNull LinearLayout buttonContainer,
      @NonNull LinearLayout starLayout, @NonNull LottieAnimationView successAnimation,
      @NonNull FragmentContainerView resultContainer, @NonNull RelativeLayout headerContainer,
      @NonNull RelativeLayout successContainer, @NonNull PressEffectButton submitButton,
      @NonNull PressEffectButton tryAgainButton) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.failureIcon = failureIcon;
    this.medalImage = medalImage;
    this.star1Icon = star1Icon;
    this.star2Icon = star2Icon;
    this.star3Icon = star3Icon;
    this.buttonContainer = buttonContainer;
    this.starLayout = starLayout;
    this.successAnimation = successAnimation;
    this.resultContainer = resultContainer;
    this.headerContainer = headerContainer;
    this.successContainer = successContainer;
    this.submitButton = submitButton;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and built without a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent build layout params while inflate
    // still returns the layout root. Attaching happens below and throws if attachToParent is true
    // but parent is null.
    View root = inflater.inflate(R.layout.fragment_challenge_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeResultBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent
    // child. For example, if ll_button_container is missing, the six lookups before it have
    // succeeded, the message names ll_button_container, and the seven lookups after it are never
    // tried.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.iv_failure;
      ImageView failureIcon = ViewBindings.findChildViewById(rootView, id);
      if (failureIcon == null) {
        break missingId;
      }

      id = R.id.iv_medal_image;
      ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      id = R.id.iv_star_1;
      ImageView star1Icon = ViewBindings.findChildViewById(rootView, id);
      if (star1Icon == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      ImageView star2Icon = ViewBindings.findChildViewById(rootView, id);
      if (star2Icon == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      ImageView star3Icon = ViewBindings.findChildViewById(rootView, id);
      if (star3Icon == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.ll_star_layout;
      LinearLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.lottie_success;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      id = R.id.result_container;
      FragmentContainerView resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.rl_header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.rl_success_container;
      RelativeLayout successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      id = R.id.tv_submit_challenge;
      PressEffectButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      PressEffectButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast requires a
      // ConstraintLayout root.
      return new ChallengeResultBinding((ConstraintLayout) rootView, containerLayout, failureIcon,
          medalImage, star1Icon, star2Icon, star3Icon, buttonContainer, starLayout,
          successAnimation, resultContainer, headerContainer, successContainer, submitButton,
          tryAgainButton);
    }
    // getResourceName turns the numeric id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
