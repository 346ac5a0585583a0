/*
 * Binds an empty-state item layout, R.layout.item_chinese_history_empty_main. The binding holds a
 * LinearLayout root with two icons, a content constraint layout, a line view, and time and title
 * labels. inflate creates the tree and defers to bind, which resolves six children in a fixed
 * order. Any child that is absent stops the process with a NullPointerException carrying that
 * child's resource name, so a returned binding always has all seven references filled. The only
 * view that may be attached on the caller's behalf is the root, and only when a parent is given
 * with attachToParent true.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ValtaNexEmptyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivExpandIcon;

  @NonNull
  public final ImageView ivImportanceLevel;

  /**
   * Held as a ConstraintLayout, so layout_content in the layout must be a ConstraintLayout or
   * subclass.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Plain View type, so any view class carrying the looked-up ID matches.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Seven positional parameters, several sharing a type; two ImageViews or two TextViews passed in
   * swapped order compile but bind the wrong fields.
   */
  public ValtaNexEmptyItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivExpandIcon, @NonNull ImageView ivImportanceLevel,
      @NonNull ConstraintLayout layoutContent, @NonNull View line, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.ivExpandIcon = ivExpandIcon;
    this.ivImportanceLevel = ivImportanceLevel;
    this.layoutContent = layoutContent;
    this.line = line;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ValtaNexEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from one, and the root stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValtaNexEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root unattached; when attachToParent is true, the manual
    // addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_chinese_history_empty_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValtaNexEmptyItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the ID that returned null.
    int id;
    missingId: {
      // Lookups stop at the first miss: if iv_importanceLevel is absent, only iv_expandIcon has
      // been resolved, and the message names iv_importanceLevel.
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

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = com.folioreader.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // Fails with ClassCastException if the root element is not a LinearLayout, even after all
      // six lookups succeed.
      return new ValtaNexEmptyItemBinding((LinearLayout) rootView, ivExpandIcon,
          ivImportanceLevel, layoutContent, line, tvTime, tvTitle);
    }
    // Converts the failed ID to its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
