/*
 * Binds one list item layout for a test question, made of an audio animation view, an image,
 * counter texts, a title and ConstraintLayout helpers: two barriers and a group. inflate turns the
 * layout into views and passes them to bind. bind resolves each child by id in a fixed order and
 * constructs the object only when all are found. The root appears twice, as rootView for getRoot
 * and as root, and both refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 测试题目-item
 */
public final class DorbeLorTestContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The barriers and the Group are layout helpers, but they are looked up by id and required like
   * any visible child.
   */
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final View gap;

  /**
   * Not looked up by id: bind fills it with the same object as rootView, so it can never be the
   * view reported as missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView ivItemAudio;

  @NonNull
  public final Barrier leftBarrier;

  @NonNull
  public final ShapeableImageView questionSetmPic;

  @NonNull
  public final Group titleGroup;

  @NonNull
  public final TextView tvImageQuestionAnsweredNum;

  @NonNull
  public final TextView tvQuestionAnsweredNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTitleGap;

  public DorbeLorTestContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier contentBarrier, @NonNull View gap, @NonNull ConstraintLayout root,
      @NonNull LottieAnimationView ivItemAudio,
      @NonNull Barrier leftBarrier, @NonNull ShapeableImageView questionSetmPic,
      @NonNull Group titleGroup, @NonNull TextView tvImageQuestionAnsweredNum,
      @NonNull TextView tvQuestionAnsweredNum, @NonNull TextView tvTitle, @NonNull View vTitleGap) {
    this.rootView = rootView;
    this.contentBarrier = contentBarrier;
    this.gap = gap;
    this.root = root;
    this.ivItemAudio = ivItemAudio;
    this.leftBarrier = leftBarrier;
    this.questionSetmPic = questionSetmPic;
    this.titleGroup = titleGroup;
    this.tvImageQuestionAnsweredNum = tvImageQuestionAnsweredNum;
    this.tvQuestionAnsweredNum = tvQuestionAnsweredNum;
    this.tvTitle = tvTitle;
    this.vTitleGap = vTitleGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorbeLorTestContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorbeLorTestContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teen_ladder_test_content, parent, false);
    // Adding by hand after a detached inflation keeps bind's argument the inflated root rather
    // than the parent; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorbeLorTestContentBinding bind(@NonNull View rootView) {
    // Looks up each child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.content_barrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      // Taken from rootView without a null check, since rootView itself is the match; the cast
      // fails with ClassCastException for any other root type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.iv_item_audio;
      LottieAnimationView ivItemAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAudio == null) {
        break missingId;
      }

      id = R.id.left_barrier;
      Barrier leftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftBarrier == null) {
        break missingId;
      }

      id = R.id.question_setm_pic;
      ShapeableImageView questionSetmPic = ViewBindings.findChildViewById(rootView, id);
      if (questionSetmPic == null) {
        break missingId;
      }

      id = R.id.title_group;
      Group titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.tv_image_question_answered_num;
      TextView tvImageQuestionAnsweredNum = ViewBindings.findChildViewById(rootView, id);
      if (tvImageQuestionAnsweredNum == null) {
        break missingId;
      }

      id = R.id.tv_question_answered_num;
      TextView tvQuestionAnsweredNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnsweredNum == null) {
        break missingId;
      }

      // This title id comes from com.folioreader.R, while the other ids here come from the app's
      // R.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_title_gap;
      View vTitleGap = ViewBindings.findChildViewById(rootView, id);
      if (vTitleGap == null) {
        break missingId;
      }

      return new DorbeLorTestContentBinding((ConstraintLayout) rootView, contentBarrier, gap,
          root, ivItemAudio, leftBarrier, questionSetmPic, titleGroup, tvImageQuestionAnsweredNum,
          tvQuestionAnsweredNum, tvTitle, vTitleGap);
    }
    // Because id is reassigned before every lookup, after a break it holds the id of the first
    // child not found. For example, if the image is absent, the message names question_setm_pic
    // even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
