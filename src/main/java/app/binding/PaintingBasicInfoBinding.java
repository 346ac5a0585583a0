/*
 * Binds an info item layout with a ConstraintLayout root that holds a title TextView, a
 * TagFlowLayout and a plain divider View. inflate always produces the view detached, adds it to
 * the parent only on request, and passes it to bind. bind verifies the three children in order and
 * throws an exception naming the first missing id.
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

import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.R;

public final class PaintingBasicInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout tagPaintingBasicInfoContent;

  @NonNull
  public final TextView tvPaintingBasicInfoTitle;

  /**
   * Typed as a plain View, so any view class carrying the view_divider id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Stores the views without checks; bind only calls this after all three were found.
   */
  public PaintingBasicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout tagPaintingBasicInfoContent,
      @NonNull TextView tvPaintingBasicInfoTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tagPaintingBasicInfoContent = tagPaintingBasicInfoContent;
    this.tvPaintingBasicInfoTitle = tvPaintingBasicInfoTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintingBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_painting_basic_info, parent, false);
    // Throws NullPointerException when attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingBasicInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tag_painting_basic_info_content;
      // findChildViewById is generic, so its result is cast to the declared local type; a view of
      // an incompatible class under this id throws ClassCastException here.
      TagFlowLayout tagPaintingBasicInfoContent = ViewBindings.findChildViewById(rootView, R.id.tag_painting_basic_info_content);
      if (tagPaintingBasicInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_painting_basic_info_title;
      TextView tvPaintingBasicInfoTitle = ViewBindings.findChildViewById(rootView, R.id.tv_painting_basic_info_title);
      if (tvPaintingBasicInfoTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, R.id.view_divider);
      if (viewDivider == null) {
        break missingId;
      }

      return new PaintingBasicInfoBinding((ConstraintLayout) rootView, tagPaintingBasicInfoContent,
          tvPaintingBasicInfoTitle, viewDivider);
    }
    // id holds the last constant assigned before the break, for example R.id.view_divider when
    // only the divider is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
