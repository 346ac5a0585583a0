/*
 * Wraps the item_teen_ladder_test_title layout, exposing its root twice (as rootView and as
 * questionSetmAllCl) plus an image view and a title view. bind takes the tree's root from either
 * inflate overload or from a caller. It fetches the two children in order and throws with the name
 * of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DorbeLorTestTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout questionSetmAllCl;

  @NonNull
  public final ShapeableImageView questionSetmPic;

  @NonNull
  public final TextView tvTitle;

  public DorbeLorTestTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout questionSetmAllCl, @NonNull ShapeableImageView questionSetmPic,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.questionSetmAllCl = questionSetmAllCl;
    this.questionSetmPic = questionSetmPic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and stays detached.
   */
  @NonNull
  public static DorbeLorTestTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorbeLorTestTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teen_ladder_test_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorbeLorTestTitleBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      // The field is the root itself, cast rather than searched for, because findChildViewById
      // looks only beneath the root; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout questionSetmAllCl = (ConstraintLayout) rootView;

      id = R.id.question_setm_pic;
      ShapeableImageView questionSetmPic =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (questionSetmPic == null) {
        break missingId;
      }

      // Unlike the image id, this one is read from another package's R class, so the layout's
      // title view must carry that id.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DorbeLorTestTitleBinding((ConstraintLayout) rootView, questionSetmAllCl,
          questionSetmPic, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
