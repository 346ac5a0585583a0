/*
 * Binds history_item_recommend_user_item, a ConstraintLayout row with a circular avatar, a grade
 * image, a follow control and three text views. inflate builds the hierarchy and hands it to bind,
 * which looks up the six children in the order civ_head, img_grade, stv_follow, tv_name,
 * tv_signature, tv_signature_measure. The first absent child ends the lookup with a
 * NullPointerException carrying its resource name. Otherwise the binding is returned with every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.CircleImageView;

public final class RecommendUserItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as the project's CircleImageView. A view of another class under civ_head makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final ImageView imgGrade;

  /**
   * The view under stv_follow must be a SuperTextView, not just any TextView, or the assignment in
   * bind fails.
   */
  @NonNull
  public final SuperTextView stvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignature;

  /**
   * Required like every other child: if tv_signature_measure is missing, bind throws even when the
   * other five are found.
   */
  @NonNull
  public final TextView tvSignatureMeasure;

  public RecommendUserItemBinding2(@NonNull ConstraintLayout root,
      @NonNull CircleImageView civHead, @NonNull ImageView imgGrade,
      @NonNull SuperTextView stvFollow, @NonNull TextView tvName, @NonNull TextView tvSignature,
      @NonNull TextView tvSignatureMeasure) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static RecommendUserItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendUserItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the view stays detached. addView below attaches it
    // only when requested.
    View root = inflater.inflate(R.layout.history_item_recommend_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendUserItemBinding2 bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path with a break, instead of
    // nesting six ifs.
    missingId: {
      id = R.id.civ_head;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, R.id.civ_head);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.img_grade;
      ImageView imgGrade = ViewBindings.findChildViewById(rootView, R.id.img_grade);
      if (imgGrade == null) {
        break missingId;
      }

      id = R.id.stv_follow;
      SuperTextView stvFollow = ViewBindings.findChildViewById(rootView, R.id.stv_follow);
      if (stvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, R.id.tv_signature);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_signature_measure;
      TextView tvSignatureMeasure = ViewBindings.findChildViewById(rootView, R.id.tv_signature_measure);
      if (tvSignatureMeasure == null) {
        break missingId;
      }

      // All six children are non-null here, and the root is cast to ConstraintLayout.
      return new RecommendUserItemBinding2((ConstraintLayout) rootView, civHead, imgGrade,
          stvFollow, tvName, tvSignature, tvSignatureMeasure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
