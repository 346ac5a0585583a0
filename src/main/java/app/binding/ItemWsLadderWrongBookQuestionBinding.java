/*
 * Holds typed references for a list item layout rooted in a SimpleOutlineLayout: a
 * ConstraintLayout, an ImageFilterView, an ImageView, a plain View and two TextViews. The static
 * inflate methods produce the view tree and pass it to bind, which finds every child by id before
 * building the binding, so a returned instance has no null fields. Each instance is tied to one
 * inflated tree through final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWsLadderWrongBookQuestionBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageFilterView backgroundGreen;

  @NonNull
  public final ImageView imgStar;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View imgStep;

  @NonNull
  public final TextView txtTag;

  @NonNull
  public final TextView txtTitle;

  public ItemWsLadderWrongBookQuestionBinding(@NonNull SimpleOutlineLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ImageFilterView backgroundGreen,
      @NonNull ImageView imgStar, @NonNull View imgStep, @NonNull TextView txtTag,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundGreen = backgroundGreen;
    this.imgStar = imgStar;
    this.imgStep = imgStep;
    this.txtTag = txtTag;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWsLadderWrongBookQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWsLadderWrongBookQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. With the third argument false, the inflated root
    // is returned and bound; attachment happens through addView when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ws_ladder_wrong_book_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWsLadderWrongBookQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Order of lookup is background, backgroundGreen, img_star, img_step, txt_tag, txt_title. For
    // example, with img_star missing, id equals R.id.img_star at the break and the later three are
    // never searched.
    missingId: {
      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.backgroundGreen;
      ImageFilterView backgroundGreen = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGreen == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.img_step;
      View imgStep = ViewBindings.findChildViewById(rootView, id);
      if (imgStep == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a SimpleOutlineLayout; otherwise the cast throws ClassCastException.
      return new ItemWsLadderWrongBookQuestionBinding((SimpleOutlineLayout) rootView, background,
          backgroundGreen, imgStar, imgStep, txtTag, txtTitle);
    }
    // Converting id to its full resource name makes the thrown message identify the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
