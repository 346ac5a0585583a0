/*
 * Binds item_homework_img, a ConstraintLayout root around a single ShapeableImageView. With only
 * one child to find, bind checks it directly without a labeled block or id variable.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeworkImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgHw;

  public ItemHomeworkImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgHw) {
    this.rootView = rootView;
    this.imgHw = imgHw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params when non-null, and the item is attached only by the explicit
    // addView call. That call needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_homework_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkImgBinding bind(@NonNull View rootView) {
    // The id is used directly both for the search and, on failure, for the resource name in the
    // exception message.
    ShapeableImageView imgHw = ViewBindings.findChildViewById(rootView, R.id.img_hw);
    if (imgHw == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.img_hw)));
    }

    // The root is cast without a check, so a layout whose top-level view is not a ConstraintLayout
    // throws ClassCastException here.
    return new ItemHomeworkImgBinding((ConstraintLayout) rootView, imgHw);
  }
}
