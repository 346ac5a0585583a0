/*
 * Binds an item layout with a ConstraintLayout root that contains a ShapeableImageView and two
 * TextViews. inflate creates the views and passes the root to bind. bind looks up the three
 * children by id in order and throws a NullPointerException naming the first one that is missing.
 * rootContainer is not looked up: it is the root cast to ConstraintLayout, so it and rootView are
 * the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;

/**
 * Binding
 */
public final class LadderTestOptionWithImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ShapeableImageView questionSetmPic;

  @NonNull
  public final TextView tvQuestionAnsweredNum;

  @NonNull
  public final TextView tvTitle;

  public LadderTestOptionWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull ShapeableImageView questionSetmPic,
      @NonNull TextView tvQuestionAnsweredNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.questionSetmPic = questionSetmPic;
    this.tvQuestionAnsweredNum = tvQuestionAnsweredNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderTestOptionWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderTestOptionWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ladder_test_option_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderTestOptionWithImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup and before id is set. A root that is not a
      // ConstraintLayout therefore fails at once with ClassCastException rather than with a
      // missing-view message.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.question_setm_pic;
      ShapeableImageView questionSetmPic = ViewBindings.findChildViewById(rootView, R.id.question_setm_pic);
      if (questionSetmPic == null) {
        break missingId;
      }

      id = R.id.tv_question_answered_num;
      TextView tvQuestionAnsweredNum = ViewBindings.findChildViewById(rootView, R.id.tv_question_answered_num);
      if (tvQuestionAnsweredNum == null) {
        break missingId;
      }

      // tv_title comes from a different generated R class. id is set to the same constant the
      // lookup uses, which keeps the error message accurate.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three children were found. For example, a missing
      // tv_question_answered_num leaves id at that constant and skips this line.
      return new LadderTestOptionWithImageBinding((ConstraintLayout) rootView, rootContainer,
          questionSetmPic, tvQuestionAnsweredNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
