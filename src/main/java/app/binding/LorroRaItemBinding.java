/*
 * Inflates a list-row layout with a LinearLayout root and binds eight children: three image views,
 * a content ConstraintLayout, a plain separator View, a FrameLayout and two text views. Both
 * inflate paths call bind, which looks up each child in turn and throws as soon as one is missing,
 * so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LorroRaItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivExpandIcon;

  @NonNull
  public final ImageView ivImportanceLevel;

  @NonNull
  public final ImageView ivRelatedView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout spaceExpand;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns the views passed in. bind is the path that checks them against the layout first.
   */
  public LorroRaItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivExpandIcon,
      @NonNull ImageView ivImportanceLevel, @NonNull ImageView ivRelatedView,
      @NonNull ConstraintLayout layoutContent, @NonNull View line,
      @NonNull FrameLayout spaceExpand, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivExpandIcon = ivExpandIcon;
    this.ivImportanceLevel = ivImportanceLevel;
    this.ivRelatedView = ivRelatedView;
    this.layoutContent = layoutContent;
    this.line = line;
    this.spaceExpand = spaceExpand;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LorroRaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LorroRaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so the result is this layout's root. When attachToParent
    // is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_world_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LorroRaItemBinding bind(@NonNull View rootView) {
    // id holds the id being looked up at each step, so it names the missing view when a null
    // result breaks out of the block.
    int id;
    missingId: {
      id = R.id.iv_expandIcon;
      ImageView ivExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandIcon == null) {
        break missingId;
      }

      id = R.id.iv_importanceLevel;
      ImageView ivImportanceLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivImportanceLevel == null) {
        break missingId;
      }

      id = R.id.iv_relatedView;
      ImageView ivRelatedView = ViewBindings.findChildViewById(rootView, id);
      if (ivRelatedView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Both line and tv_title read their ids from another package's R class rather than the
      // module's R. The layout's views must use those ids, or bind fails here.
      id = com.folioreader.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.space_expand;
      FrameLayout spaceExpand = ViewBindings.findChildViewById(rootView, id);
      if (spaceExpand == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means a root of any other type fails with
      // ClassCastException, even when all children were found.
      return new LorroRaItemBinding((LinearLayout) rootView, ivExpandIcon, ivImportanceLevel,
          ivRelatedView, layoutContent, line, spaceExpand, tvTime, tvTitle);
    }
    // The numeric id is turned into its resource name so the message shows which view was missing.
    // An id unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
