/*
 * Binds the item_chinese_history layout: a LinearLayout root with eleven children, namely five
 * ImageViews, a ConstraintLayout content area, an icon LinearLayout, a plain divider View, an
 * expand FrameLayout and two TextViews. bind resolves them one after another in a fixed order and
 * builds the binding only when all eleven are found. The first missing id ends the search and is
 * reported by name. The ids for line and tv_title are read from com.folioreader.R, while the rest
 * come from the app's own R, so both resource tables feed the same lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ItemValtaNexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivExpandIcon;

  @NonNull
  public final ImageView ivImportanceLevel;

  @NonNull
  public final ImageView ivSimple;

  @NonNull
  public final ImageView ivSummary;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutIcon;

  /**
   * Typed as View, so whatever view carries the line id is accepted without a narrower type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout spaceExpand;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemValtaNexBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDetail,
      @NonNull ImageView ivExpandIcon, @NonNull ImageView ivImportanceLevel,
      @NonNull ImageView ivSimple, @NonNull ImageView ivSummary,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutIcon,
      @NonNull View line, @NonNull FrameLayout spaceExpand, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.ivExpandIcon = ivExpandIcon;
    this.ivImportanceLevel = ivImportanceLevel;
    this.ivSimple = ivSimple;
    this.ivSummary = ivSummary;
    this.layoutContent = layoutContent;
    this.layoutIcon = layoutIcon;
    this.line = line;
    this.spaceExpand = spaceExpand;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValtaNexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValtaNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is this layout's root, not parent, because the inflate call always passes
    // false; a true flag adds the root to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_chinese_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValtaNexBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    missingId: {
      // Order matters only for the error. For example, if both iv_detail and tv_time are absent,
      // id still holds iv_detail when the break happens, so only that name appears in the message.
      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, R.id.iv_detail);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_expandIcon;
      ImageView ivExpandIcon = ViewBindings.findChildViewById(rootView, R.id.iv_expandIcon);
      if (ivExpandIcon == null) {
        break missingId;
      }

      id = R.id.iv_importanceLevel;
      ImageView ivImportanceLevel = ViewBindings.findChildViewById(rootView, R.id.iv_importanceLevel);
      if (ivImportanceLevel == null) {
        break missingId;
      }

      id = R.id.iv_simple;
      ImageView ivSimple = ViewBindings.findChildViewById(rootView, R.id.iv_simple);
      if (ivSimple == null) {
        break missingId;
      }

      id = R.id.iv_summary;
      ImageView ivSummary = ViewBindings.findChildViewById(rootView, R.id.iv_summary);
      if (ivSummary == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_icon;
      LinearLayout layoutIcon = ViewBindings.findChildViewById(rootView, R.id.layout_icon);
      if (layoutIcon == null) {
        break missingId;
      }

      // The com.folioreader.R constant for line is used both for the lookup and as the id stored
      // for the error message.
      id = com.folioreader.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.space_expand;
      FrameLayout spaceExpand = ViewBindings.findChildViewById(rootView, R.id.space_expand);
      if (spaceExpand == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // tv_title is also looked up through com.folioreader.R. It is the last check, so reaching
      // the constructor means all eleven views were found.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemValtaNexBinding((LinearLayout) rootView, ivDetail, ivExpandIcon,
          ivImportanceLevel, ivSimple, ivSummary, layoutContent, layoutIcon, line, spaceExpand,
          tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
