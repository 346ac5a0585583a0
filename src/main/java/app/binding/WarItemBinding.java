/*
 * Gives typed access to a ConstraintLayout item holding three ImageViews, a RoundImageView, three
 * TextViews and a background view. The inflate overloads pass the inflated root to bind, which
 * searches for the eight children in declaration order and stops at the first one missing. Two of
 * the ids are read from an R class other than the layout's, so those lookups depend on the id
 * values matching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDotLine;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivImportant;

  @NonNull
  public final RoundImageView rivCover;

  @NonNull
  public final TextView tvOverview;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBackground;

  /**
   * Arguments follow the order of the lookups in bind; the ImageViews and TextViews share types,
   * so only position keeps them on the right fields.
   */
  public WarItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDotLine,
      @NonNull ImageView ivExpand, @NonNull ImageView ivImportant,
      @NonNull RoundImageView rivCover, @NonNull TextView tvOverview, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.ivDotLine = ivDotLine;
    this.ivExpand = ivExpand;
    this.ivImportant = ivImportant;
    this.rivCover = rivCover;
    this.tvOverview = tvOverview;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with its layout_ attributes unresolved for lack of a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is always the item root; attaching, if
    // asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_war, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_dot_line;
      ImageView ivDotLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDotLine == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_important;
      ImageView ivImportant = ViewBindings.findChildViewById(rootView, id);
      if (ivImportant == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      // findChildViewById is generic, so a view with this id that is not a RoundImageView fails
      // with ClassCastException at this assignment.
      RoundImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_overview;
      TextView tvOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvOverview == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_title and view_background come from a different R class; findChildViewById compares
      // integer ids, so they are found only when those values equal the layout's ids.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.folioreader.R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires a ConstraintLayout root.
      return new WarItemBinding((ConstraintLayout) rootView, ivDotLine, ivExpand, ivImportant,
          rivCover, tvOverview, tvTime, tvTitle, viewBackground);
    }
    // For example, a layout with iv_dot_line and iv_expand but no iv_important yields a message
    // ending in :id/iv_important.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
