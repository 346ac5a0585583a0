/*
 * Binds the activity_ws_question_level layout to one object whose final fields hold the root
 * ConstraintLayout and 46 child views, so screen code can reach them without its own lookups. The
 * inflate overloads create the view tree and pass it to bind, and bind can also be called directly
 * on a tree that already exists. bind looks up every child in a fixed order, stops at the first id
 * it cannot find and throws. Only when all 46 are found does it call the constructor, so a binding
 * object never holds a null view. Every id except tvTitle's comes from com.brimemex.dls.marble.R.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

/**
 * Nothing changes after construction: each field is final, so a binding describes exactly one
 * inflated tree, and inflating the layout again means creating a new binding.
 */
public final class WsQuestionLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * bind assigns the found view straight to an AlphaEffectButton variable. A view with this id
   * that belongs to another class fails with ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  public final AlphaEffectButton btnBack;

  /**
   * Only a reference is kept; this class never adds or replaces a fragment in this container.
   */
  @NonNull
  public final FragmentContainerView containerFullscreen;

  @NonNull
  public final ImageView imgBackground;

  /**
   * ivAvatar has no number and is looked up by its own id, separately from ivAvatar1 to ivAvatar5,
   * so it is a different view from all five.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final ImageView ivAvatar4;

  @NonNull
  public final ImageView ivAvatar5;

  /**
   * These five are LinearLayout despite the iv prefix. The field type follows the view class
   * declared in bind, so changing the layout tag to another class requires changing the type in
   * the field, the constructor and bind together.
   */
  @NonNull
  public final LinearLayout ivAvatarBg1;

  @NonNull
  public final LinearLayout ivAvatarBg2;

  @NonNull
  public final LinearLayout ivAvatarBg3;

  @NonNull
  public final LinearLayout ivAvatarBg4;

  @NonNull
  public final LinearLayout ivAvatarBg5;

  /**
   * Fields, constructor parameters and lookups in bind all follow one alphabetical order, which is
   * why ivFive precedes ivFour and ivOne comes after ivLevel5. A new view must be inserted at the
   * same position in all three places.
   */
  @NonNull
  public final ImageView ivFirstRoad;

  @NonNull
  public final ImageView ivFive;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivFourRoad;

  /**
   * ivLevel1 to ivLevel5 are plain ImageView fields, distinct from the numbered lottie, status and
   * star fields further down, which use their own ids.
   */
  @NonNull
  public final ImageView ivLevel1;

  @NonNull
  public final ImageView ivLevel2;

  @NonNull
  public final ImageView ivLevel3;

  @NonNull
  public final ImageView ivLevel4;

  @NonNull
  public final ImageView ivLevel5;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivSecondRoad;

  @NonNull
  public final ImageView ivThirdRoad;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout llCurrentLevel;

  /**
   * Each of these five is a LinearLayout container. The binding exposes only the container itself;
   * bind never looks up any child views inside it.
   */
  @NonNull
  public final LinearLayout llDifficultLevel1Stars;

  @NonNull
  public final LinearLayout llDifficultLevel2Stars;

  @NonNull
  public final LinearLayout llDifficultLevel3Stars;

  @NonNull
  public final LinearLayout llDifficultLevel4Stars;

  @NonNull
  public final LinearLayout llDifficultLevel5Stars;

  /**
   * LottieAnimationView comes from the Lottie library; bind only finds these views and neither
   * loads nor plays an animation.
   */
  @NonNull
  public final LottieAnimationView lottieLevel1;

  @NonNull
  public final LottieAnimationView lottieLevel2;

  @NonNull
  public final LottieAnimationView lottieLevel3;

  @NonNull
  public final LottieAnimationView lottieLevel4;

  @NonNull
  public final LottieAnimationView lottieLevel5;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvLevel1Status;

  @NonNull
  public final TextView tvLevel2Status;

  @NonNull
  public final TextView tvLevel3Status;

  @NonNull
  public final TextView tvLevel4Status;

  @NonNull
  public final TextView tvLevel5Status;

  /**
   * Its id comes from a different R class than every other view in this binding; see the last
   * lookup in bind.
   */
  @NonNull
  public final TextView tvTitle;

  public WsQuestionLevelBinding(@NonNull ConstraintLayout root, @NonNull AlphaEffectButton btnBack,
      @NonNull FragmentContainerView containerFullscreen, @NonNull ImageView imgBackground,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatar1, @NonNull ImageView ivAvatar2,
      @NonNull ImageView ivAvatar3, @NonNull ImageView ivAvatar4, @NonNull ImageView ivAvatar5,
      @NonNull LinearLayout ivAvatarBg1, @NonNull LinearLayout ivAvatarBg2,
      @NonNull LinearLayout ivAvatarBg3, @NonNull LinearLayout ivAvatarBg4,
      @NonNull LinearLayout ivAvatarBg5, @NonNull ImageView ivFirstRoad, @NonNull ImageView ivFive,
      @NonNull ImageView ivFour, @NonNull ImageView ivFourRoad, @NonNull ImageView ivLevel1,
      @NonNull ImageView ivLevel2, @NonNull ImageView ivLevel3, @NonNull ImageView ivLevel4,
      @NonNull ImageView ivLevel5, @NonNull ImageView ivOne, @NonNull ImageView ivSecondRoad,
      @NonNull ImageView ivThirdRoad, @NonNull ImageView ivThree, @NonNull ImageView ivTwo,
      @NonNull LinearLayout llCurrentLevel, @NonNull LinearLayout llDifficultLevel1Stars,
      @NonNull LinearLayout llDifficultLevel2Stars, @NonNull LinearLayout llDifficultLevel3Stars,
      @NonNull LinearLayout llDifficultLevel4Stars, @NonNull LinearLayout llDifficultLevel5Stars,
      @NonNull LottieAnimationView lottieLevel1, @NonNull LottieAnimationView lottieLevel2,
      @NonNull LottieAnimationView lottieLevel3, @NonNull LottieAnimationView lottieLevel4,
      @NonNull LottieAnimationView lottieLevel5, @NonNull TextView tvCurrentLevel,
      @NonNull TextView tvLevel1Status, @NonNull TextView tvLevel2Status,
      @NonNull TextView tvLevel3Status, @NonNull TextView tvLevel4Status,
      @NonNull TextView tvLevel5Status, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnBack = btnBack;
    this.containerFullscreen = containerFullscreen;
    this.imgBackground = imgBackground;
    this.ivAvatar = ivAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatar4 = ivAvatar4;
    this.ivAvatar5 = ivAvatar5;
    this.ivAvatarBg1 = ivAvatarBg1;
    this.ivAvatarBg2 = ivAvatarBg2;
    this.ivAvatarBg3 = ivAvatarBg3;
    this.ivAvatarBg4 = ivAvatarBg4;
    this.ivAvatarBg5 = ivAvatarBg5;
    this.ivFirstRoad = ivFirstRoad;
    this.ivFive = ivFive;
    this.ivFour = ivFour;
    this.ivFourRoad = ivFourRoad;
    this.ivLevel1 = ivLevel1;
    this.ivLevel2 = ivLevel2;
    this.ivLevel3 = ivLevel3;
    this.ivLevel4 = ivLevel4;
    this.ivLevel5 = ivLevel5;
    this.ivOne = ivOne;
    this.ivSecondRoad = ivSecondRoad;
    this.ivThirdRoad = ivThirdRoad;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.llCurrentLevel = llCurrentLevel;
    this.llDifficultLevel1Stars = llDifficultLevel1Stars;
    this.llDifficultLevel2Stars = llDifficultLevel2Stars;
    this.llDifficultLevel3Stars = llDifficultLevel3Stars;
    this.llDifficultLevel4Stars = llDifficultLevel4Stars;
    this.llDifficultLevel5Stars = llDifficultLevel5Stars;
    this.lottieLevel1 = lottieLevel1;
    this.lottieLevel2 = lottieLevel2;
    this.lottieLevel3 = lottieLevel3;
    this.lottieLevel4 = lottieLevel4;
    this.lottieLevel5 = lottieLevel5;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvLevel1Status = tvLevel1Status;
    this.tvLevel2Status = tvLevel2Status;
    this.tvLevel3Status = tvLevel3Status;
    this.tvLevel4Status = tvLevel4Status;
    this.tvLevel5Status = tvLevel5Status;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to the constructor, the same object bind received as rootView.
    return root;
  }

  @NonNull
  public static WsQuestionLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsQuestionLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; a given parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.activity_ws_question_level, parent, false);
    // Attaching happens here, after inflation, so bind still receives the layout root. If
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For each id, bind searches the root's descendants through ViewBindings.findChildViewById,
   * whose generic return is cast to the declared type of the receiving local variable.
   */
  @NonNull
  public static WsQuestionLevelBinding bind(@NonNull View rootView) {
    int id;
    // Apart from the return, any break is the only way out of this labeled block: it skips the
    // constructor and falls through to the error lines, with id still holding the id that failed.
    // For example, if iv_avatar_3 is absent, id is R.id.iv_avatar_3 at the break, and neither
    // ivAvatar4 nor any later lookup is run.
    missingId: {
      id = R.id.btn_back;
      AlphaEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.container_fullscreen;
      FragmentContainerView containerFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (containerFullscreen == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_4;
      ImageView ivAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar4 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_5;
      ImageView ivAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar5 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg_1;
      LinearLayout ivAvatarBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg_2;
      LinearLayout ivAvatarBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg_3;
      LinearLayout ivAvatarBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg_4;
      LinearLayout ivAvatarBg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg4 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg_5;
      LinearLayout ivAvatarBg5 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg5 == null) {
        break missingId;
      }

      // The road lookups sit among the numbered ones only because of the alphabetical order. If
      // several ids are missing, the exception names whichever comes first in this sequence.
      id = R.id.iv_first_road;
      ImageView ivFirstRoad = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRoad == null) {
        break missingId;
      }

      id = R.id.iv_five;
      ImageView ivFive = ViewBindings.findChildViewById(rootView, id);
      if (ivFive == null) {
        break missingId;
      }

      id = R.id.iv_four;
      ImageView ivFour = ViewBindings.findChildViewById(rootView, id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.iv_four_road;
      ImageView ivFourRoad = ViewBindings.findChildViewById(rootView, id);
      if (ivFourRoad == null) {
        break missingId;
      }

      id = R.id.iv_level_1;
      ImageView ivLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel1 == null) {
        break missingId;
      }

      id = R.id.iv_level_2;
      ImageView ivLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel2 == null) {
        break missingId;
      }

      id = R.id.iv_level_3;
      ImageView ivLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel3 == null) {
        break missingId;
      }

      id = R.id.iv_level_4;
      ImageView ivLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel4 == null) {
        break missingId;
      }

      id = R.id.iv_level_5;
      ImageView ivLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel5 == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_second_road;
      ImageView ivSecondRoad = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondRoad == null) {
        break missingId;
      }

      id = R.id.iv_third_road;
      ImageView ivThirdRoad = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdRoad == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ll_current_level;
      LinearLayout llCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentLevel == null) {
        break missingId;
      }

      id = R.id.ll_difficult_level_1_stars;
      LinearLayout llDifficultLevel1Stars = ViewBindings.findChildViewById(rootView, id);
      if (llDifficultLevel1Stars == null) {
        break missingId;
      }

      id = R.id.ll_difficult_level_2_stars;
      LinearLayout llDifficultLevel2Stars = ViewBindings.findChildViewById(rootView, id);
      if (llDifficultLevel2Stars == null) {
        break missingId;
      }

      id = R.id.ll_difficult_level_3_stars;
      LinearLayout llDifficultLevel3Stars = ViewBindings.findChildViewById(rootView, id);
      if (llDifficultLevel3Stars == null) {
        break missingId;
      }

      id = R.id.ll_difficult_level_4_stars;
      LinearLayout llDifficultLevel4Stars = ViewBindings.findChildViewById(rootView, id);
      if (llDifficultLevel4Stars == null) {
        break missingId;
      }

      id = R.id.ll_difficult_level_5_stars;
      LinearLayout llDifficultLevel5Stars = ViewBindings.findChildViewById(rootView, id);
      if (llDifficultLevel5Stars == null) {
        break missingId;
      }

      // A failure at this or any later lookup still discards every view already found, since those
      // locals exist only inside the labeled block.
      id = R.id.lottie_level_1;
      LottieAnimationView lottieLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieLevel1 == null) {
        break missingId;
      }

      id = R.id.lottie_level_2;
      LottieAnimationView lottieLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieLevel2 == null) {
        break missingId;
      }

      id = R.id.lottie_level_3;
      LottieAnimationView lottieLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (lottieLevel3 == null) {
        break missingId;
      }

      id = R.id.lottie_level_4;
      LottieAnimationView lottieLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (lottieLevel4 == null) {
        break missingId;
      }

      id = R.id.lottie_level_5;
      LottieAnimationView lottieLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (lottieLevel5 == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_1_status;
      TextView tvLevel1Status = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1Status == null) {
        break missingId;
      }

      id = R.id.tv_level_2_status;
      TextView tvLevel2Status = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2Status == null) {
        break missingId;
      }

      id = R.id.tv_level_3_status;
      TextView tvLevel3Status = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel3Status == null) {
        break missingId;
      }

      id = R.id.tv_level_4_status;
      TextView tvLevel4Status = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel4Status == null) {
        break missingId;
      }

      id = R.id.tv_level_5_status;
      TextView tvLevel5Status = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel5Status == null) {
        break missingId;
      }

      // Unlike every lookup above, this id is read from com.folioreader.R, not from the marble
      // package's R. It must still be the id present in the inflated layout for tvTitle to be
      // found.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only after all 46 lookups succeed, so every argument is non-null. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      return new WsQuestionLevelBinding((ConstraintLayout) rootView, btnBack, containerFullscreen,
          imgBackground, ivAvatar, ivAvatar1, ivAvatar2, ivAvatar3, ivAvatar4, ivAvatar5,
          ivAvatarBg1, ivAvatarBg2, ivAvatarBg3, ivAvatarBg4, ivAvatarBg5, ivFirstRoad, ivFive,
          ivFour, ivFourRoad, ivLevel1, ivLevel2, ivLevel3, ivLevel4, ivLevel5, ivOne,
          ivSecondRoad, ivThirdRoad, ivThree, ivTwo, llCurrentLevel, llDifficultLevel1Stars,
          llDifficultLevel2Stars, llDifficultLevel3Stars, llDifficultLevel4Stars,
          llDifficultLevel5Stars, lottieLevel1, lottieLevel2, lottieLevel3, lottieLevel4,
          lottieLevel5, tvCurrentLevel, tvLevel1Status, tvLevel2Status, tvLevel3Status,
          tvLevel4Status, tvLevel5Status, tvTitle);
    }
    // getResourceName turns the failed int id into a package:type/entry string. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException carrying that name, so the
    // failure surfaces at bind unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
