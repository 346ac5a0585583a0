/*
 * Binds an item layout made of a rounded cover image, three text views and two layout helpers, a
 * Barrier and a Space. The text views are found by the ids tv_circle_title, tv_circle_summary and
 * tv_circle_members. The inflate overloads create the tree and delegate to bind. bind looks up
 * each child by id in a fixed order. It either returns a holder of final references or throws
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChoosePostBelongCircleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The Barrier and Space only shape the layout but are still required, so removing either from
   * the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Looked up by the id riv_cover, so the field name does not match the layout id.
   */
  @NonNull
  public final RoundImageView cover;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCircleMembers;

  @NonNull
  public final TextView tvCircleSummary;

  @NonNull
  public final TextView tvCircleTitle;

  /**
   * Stores the views unchecked. The three TextView arguments share a type, so their order must
   * match the field meanings.
   */
  public ItemChoosePostBelongCircleBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier barrier, @NonNull RoundImageView cover, @NonNull Space space,
      @NonNull TextView tvCircleMembers, @NonNull TextView tvCircleSummary,
      @NonNull TextView tvCircleTitle) {
    this.root = root;
    this.barrier = barrier;
    this.cover = cover;
    this.space = space;
    this.tvCircleMembers = tvCircleMembers;
    this.tvCircleSummary = tvCircleSummary;
    this.tvCircleTitle = tvCircleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChoosePostBelongCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePostBelongCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies LayoutParams. With attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_choose_post_belong_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePostBelongCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The barrier is checked first. If both barrier and riv_cover are absent, the message names
      // barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_circle_members;
      TextView tvCircleMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleMembers == null) {
        break missingId;
      }

      id = R.id.tv_circle_summary;
      TextView tvCircleSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleSummary == null) {
        break missingId;
      }

      id = R.id.tv_circle_title;
      TextView tvCircleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed.
      return new ItemChoosePostBelongCircleBinding((ConstraintLayout) rootView, barrier, cover,
          space, tvCircleMembers, tvCircleSummary, tvCircleTitle);
    }
    // Reached only through a break, so id holds the first absent view's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
