/*
 * Binds the my-content insight item layout, a ConstraintLayout root holding an image grid, a
 * rounded cover image, six text views, a user portrait, a nested ConstraintLayout and a divider.
 * inflate creates the view tree and delegates to bind, which resolves the eleven children by id in
 * declaration order. A binding comes back only when every child exists; otherwise bind throws
 * naming the first absent id. Callers can therefore use every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.UserPortraitView;
import com.brimemex.dls.marble.ahcommon.grid.ImageGridView;

public final class ItemMyContentInsightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageGridView imageGrid;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView auditStatus;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView insightLabel;

  @NonNull
  public final TextView targetTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  @NonNull
  public final UserPortraitView avatar;

  /**
   * targetBg is a ConstraintLayout nested inside the root and distinct from root itself. Both
   * fields share a type, so take care not to swap them.
   */
  @NonNull
  public final ConstraintLayout targetBg;

  @NonNull
  public final View divider;

  public ItemMyContentInsightBinding(@NonNull ConstraintLayout root,
      @NonNull ImageGridView imageGrid, @NonNull RoundImageView coverImage,
      @NonNull TextView auditStatus, @NonNull TextView content, @NonNull TextView insightLabel,
      @NonNull TextView targetTitle, @NonNull TextView time, @NonNull TextView userName,
      @NonNull UserPortraitView avatar, @NonNull ConstraintLayout targetBg,
      @NonNull View divider) {
    this.root = root;
    this.imageGrid = imageGrid;
    this.coverImage = coverImage;
    this.auditStatus = auditStatus;
    this.content = content;
    this.insightLabel = insightLabel;
    this.targetTitle = targetTitle;
    this.time = time;
    this.userName = userName;
    this.avatar = avatar;
    this.targetBg = targetBg;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMyContentInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemMyContentInsightBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyContentInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false resolves the root's layout params against that
    // parent without adding it. That is the combination a RecyclerView item view needs, since the
    // list attaches item views itself.
    View root = inflater.inflate(R.layout.item_my_content_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemMyContentInsightBinding.bind(root);
  }

  @NonNull
  public static ItemMyContentInsightBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in field order from image_grid to view_divider. The first null breaks out with
    // id still set to that lookup's resource, and no later view is checked, so a layout lacking
    // both tv_time and view_divider reports only tv_time.
    missingId: {
      id = R.id.image_grid;
      ImageGridView imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.riv_target_cover;
      RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_audit_status;
      TextView auditStatus = ViewBindings.findChildViewById(rootView, id);
      if (auditStatus == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_insight_label;
      TextView insightLabel = ViewBindings.findChildViewById(rootView, id);
      if (insightLabel == null) {
        break missingId;
      }

      id = R.id.tv_target_title;
      TextView targetTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // findChildViewById returns the match as the declared type. A view of another class under
      // up_avatar therefore throws ClassCastException at this assignment.
      id = R.id.up_avatar;
      UserPortraitView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.view_bg_target;
      ConstraintLayout targetBg = ViewBindings.findChildViewById(rootView, id);
      if (targetBg == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Every local is non-null at this point, which the @NonNull annotations on the fields rely
      // on.
      return new ItemMyContentInsightBinding((ConstraintLayout) rootView, imageGrid, coverImage,
          auditStatus, content, insightLabel, targetTitle, time, userName, avatar, targetBg,
          divider);
    }
    // The error text is built from the resource name rather than the raw integer id, so it reads
    // as the layout's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
