/*
 * Creates or wraps a ConstraintLayout row and collects seven required children: arrow and rank
 * images, a RoundImageView head, a nested rank ConstraintLayout, count and title text, and an
 * AutofitTextView rank label. Inflation always goes through bind, which searches for each id in a
 * fixed order and stops at the first one missing, throwing with that id's resource name. The
 * resulting binding only exposes the final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.view.autofit.AutofitTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChineseMusicianItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ConstraintLayout layoutRank;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final AutofitTextView tvRank;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor checks none of its arguments for null, since the annotations do not enforce
   * anything, so it relies on bind or its caller to supply real views in this parameter order.
   */
  public ChineseMusicianItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivArrow,
      @NonNull RoundImageView ivHead, @NonNull ImageView ivRank,
      @NonNull ConstraintLayout layoutRank, @NonNull TextView tvCount,
      @NonNull AutofitTextView tvRank, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivArrow = ivArrow;
    this.ivHead = ivHead;
    this.ivRank = ivRank;
    this.layoutRank = layoutRank;
    this.tvCount = tvCount;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChineseMusicianItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChineseMusicianItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params from parent, which
    // matters for list containers that attach rows themselves.
    View root = inflater.inflate(R.layout.item_chinese_musicians, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChineseMusicianItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run from iv_arrow through tv_title; if both iv_rank and tv_count are missing, id
    // still holds iv_rank at the break, so only iv_rank is named.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // findChildViewById is generic, so if the view with this id is not a RoundImageView the
      // assignment throws ClassCastException rather than breaking to the missing-id path.
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.layout_rank;
      ConstraintLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AutofitTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // This id is read from another package's R class, not the app's own; the search only
      // compares the int value, so it has to match the id the layout gives the title view.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ChineseMusicianItemBinding((ConstraintLayout) rootView, ivArrow, ivHead, ivRank,
          layoutRank, tvCount, tvRank, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
