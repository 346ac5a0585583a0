/*
 * Binds the layout_painting_category_details_top layout, a ConstraintLayout root with eight
 * required children: two images, a summary LinearLayout, a SpanBehindTextLayout and four texts.
 * inflate builds the view tree and always routes it through bind. bind resolves each id in
 * constructor order, leaves the labelled block at the first miss and reports that id by resource
 * name, so only a full set of children produces an instance.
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

import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.R;

public final class PaintingCategoryDetailsTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imIcon1;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final ImageView topImgHolder;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOpus;

  /**
   * Typed as SpanBehindTextLayout rather than TextView, so code filling it must use that class's
   * API.
   */
  @NonNull
  public final SpanBehindTextLayout tvSummary;

  @NonNull
  public final TextView tvTextSum;

  @NonNull
  public final TextView tvTitle;

  public PaintingCategoryDetailsTopBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imIcon1, @NonNull LinearLayout llSummary, @NonNull ImageView topImgHolder,
      @NonNull TextView tvMore, @NonNull TextView tvOpus, @NonNull SpanBehindTextLayout tvSummary,
      @NonNull TextView tvTextSum, @NonNull TextView tvTitle) {
    this.root = root;
    this.imIcon1 = imIcon1;
    this.llSummary = llSummary;
    this.topImgHolder = topImgHolder;
    this.tvMore = tvMore;
    this.tvOpus = tvOpus;
    this.tvSummary = tvSummary;
    this.tvTextSum = tvTextSum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaintingCategoryDetailsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingCategoryDetailsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the view is added to the parent
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_painting_category_details_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingCategoryDetailsTopBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.im_icon_1;
      ImageView imIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imIcon1 == null) {
        break missingId;
      }

      id = R.id.ll_summary;
      LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.top_img_holder;
      ImageView topImgHolder = ViewBindings.findChildViewById(rootView, id);
      if (topImgHolder == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_opus;
      TextView tvOpus = ViewBindings.findChildViewById(rootView, id);
      if (tvOpus == null) {
        break missingId;
      }

      // tv_summary is assigned to a SpanBehindTextLayout variable, so the element with this id
      // must be that class or a subclass.
      id = R.id.tv_summary;
      SpanBehindTextLayout tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_text_sum;
      TextView tvTextSum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSum == null) {
        break missingId;
      }

      // Unlike the other ids, tv_title is resolved from the com.folioreader R class.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups have succeeded; the root cast requires a ConstraintLayout top element.
      return new PaintingCategoryDetailsTopBinding((ConstraintLayout) rootView, imIcon1, llSummary,
          topImgHolder, tvMore, tvOpus, tvSummary, tvTextSum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
