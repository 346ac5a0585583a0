/*
 * Binds the history_item_recommend_user_item2 card: a ConstraintLayout root with a
 * CircleImageView, a grade image, a SuperTextView and three TextViews. Six children are required,
 * and bind looks them up one after another. The id of the current lookup is kept in a local, so
 * the failure message names the first missing view. Both inflate methods funnel into bind, so a
 * view inflated elsewhere from the same layout can be bound the same way.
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

import com.coorchice.library.SuperTextView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendUserItem2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * CircleImageView is a class from the app's own package, so the view with civ_head in the layout
   * must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final ImageView imgGrade;

  @NonNull
  public final SuperTextView stvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSignatureMeasure;

  public RecommendUserItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civHead, @NonNull ImageView imgGrade,
      @NonNull SuperTextView stvFollow, @NonNull TextView tvName, @NonNull TextView tvSignature,
      @NonNull TextView tvSignatureMeasure) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.imgGrade = imgGrade;
    this.stvFollow = stvFollow;
    this.tvName = tvName;
    this.tvSignature = tvSignature;
    this.tvSignatureMeasure = tvSignatureMeasure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendUserItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendUserItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root stays detached unless attachToParent is true, in which case addView
    // appends it as the parent's last child.
    View root = inflater.inflate(R.layout.history_item_recommend_user_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendUserItem2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.civ_head;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.img_grade;
      ImageView imgGrade = ViewBindings.findChildViewById(rootView, id);
      if (imgGrade == null) {
        break missingId;
      }

      id = R.id.stv_follow;
      SuperTextView stvFollow = ViewBindings.findChildViewById(rootView, id);
      if (stvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      // tv_signature_measure is the last lookup. If a layout lacks both tv_signature and this id,
      // only tv_signature is reported, because the first failure leaves the block.
      id = R.id.tv_signature_measure;
      TextView tvSignatureMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureMeasure == null) {
        break missingId;
      }

      // The root cast is deferred to this point, so a root that is not a ConstraintLayout is
      // detected only after all six children were found.
      return new RecommendUserItem2Binding((ConstraintLayout) rootView, civHead, imgGrade, stvFollow,
          tvName, tvSignature, tvSignatureMeasure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
