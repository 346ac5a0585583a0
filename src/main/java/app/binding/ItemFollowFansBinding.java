/*
 * Binds the item_follow_fans row layout to typed fields: inflate creates the tree and calls bind,
 * which looks up nine required children by id in a fixed order and passes them to the constructor
 * together with the root. The fields are final, so one binding instance stays tied to the tree it
 * was built from. Any absent child aborts bind with an exception naming it.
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

public final class ItemFollowFansBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView ivGradeV;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvPostSuffix;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPraiseSuffix;

  @NonNull
  public final View viewDivider;

  /**
   * Parameter order differs from field order: ivGradeV comes before avatar here, so positional
   * callers must follow this signature, not the field list.
   */
  public ItemFollowFansBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivGradeV,
      @NonNull RoundImageView avatar, @NonNull TextView tvAction, @NonNull TextView tvName,
      @NonNull TextView tvPost, @NonNull TextView tvPostSuffix, @NonNull TextView tvPraise,
      @NonNull TextView tvPraiseSuffix, @NonNull View viewDivider) {
    this.root = root;
    this.ivGradeV = ivGradeV;
    this.avatar = avatar;
    this.tvAction = tvAction;
    this.tvName = tvName;
    this.tvPost = tvPost;
    this.tvPostSuffix = tvPostSuffix;
    this.tvPraise = tvPraise;
    this.tvPraiseSuffix = tvPraiseSuffix;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFollowFansBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the root comes back detached
    // and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the item root; if attachToParent is true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_follow_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowFansBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_grade_v;
      ImageView ivGradeV = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeV == null) {
        break missingId;
      }

      // The riv_avatar id fills the field named avatar.
      id = R.id.riv_avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_post_suffix;
      TextView tvPostSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvPostSuffix == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_praise_suffix;
      TextView tvPraiseSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseSuffix == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Looked up as a plain View, so any view type with this id is accepted.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemFollowFansBinding((ConstraintLayout) rootView, ivGradeV, avatar, tvAction,
          tvName, tvPost, tvPostSuffix, tvPraise, tvPraiseSuffix, viewDivider);
    }
    // Holds the id of whichever lookup broke out, e.g. tv_post when iv_grade_v through tv_name
    // were found and tv_post was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
