/*
 * Binds a list item layout whose root is a CardView to typed fields: a cover ConstraintLayout, a
 * round cover image, an inner LinearLayout and three text views. inflate builds the view tree and
 * hands its root to bind. bind checks the six children in a fixed order and returns the holder
 * when all are found. Otherwise it throws an exception naming the first id that returned no view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class ProfileListEntityBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout coverArea;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final LinearLayout lltParent;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public ProfileListEntityBinding(@NonNull CardView rootView, @NonNull ConstraintLayout coverArea,
      @NonNull RoundImageView ivCover, @NonNull LinearLayout lltParent,
      @NonNull TextView tvAuditStatus, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.coverArea = coverArea;
    this.ivCover = ivCover;
    this.lltParent = lltParent;
    this.tvAuditStatus = tvAuditStatus;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileListEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileListEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params, since the inflater's attach flag is always false.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_profile_list_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileListEntityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Checking stops at the first null result. For example, if the cover area is present but the
      // cover image is not, the message names the cover image id.
      id = R.id.cover_area;
      ConstraintLayout coverArea = ViewBindings.findChildViewById(rootView, id);
      if (coverArea == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llt_parent;
      LinearLayout lltParent = ViewBindings.findChildViewById(rootView, id);
      if (lltParent == null) {
        break missingId;
      }

      id = R.id.tv_audit_status;
      TextView tvAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditStatus == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The title id is taken from another library's R class and is matched by its int value.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ProfileListEntityBinding((CardView) rootView, coverArea, ivCover, lltParent,
          tvAuditStatus, tvContent, tvTitle);
    }
    // getResourceName converts the failing id into a readable name, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
