/*
 * Inflates a layout with a LinearLayout root and looks up twenty named children in it: text views,
 * image views, two RecyclerViews, a scroll view, nested layouts and plain Views. The two inflate
 * overloads differ only in parent handling, and both end in bind. bind checks each child in a
 * fixed order and either returns a binding holding every reference or throws an exception naming
 * the first id it could not find. The fields are final and set once in the constructor, so a
 * binding always refers to one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.scrollRelated.NoOverFlingNestedScrollView;
import com.bratelor.dls.marble.baseui.view.ExpandableTextView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlowerRelationDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView expandCollapse;

  @NonNull
  public final LinearLayout expandableContainer;

  @NonNull
  public final TextView expandableFollow;

  @NonNull
  public final AHLinkTextView expandableText;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ConstraintLayout layoutRelationLine;

  @NonNull
  public final LinearLayout layoutSummaryLabel;

  @NonNull
  public final View lineBg1;

  @NonNull
  public final View lineBg2;

  @NonNull
  public final RecyclerView rvEntrance;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final NoOverFlingNestedScrollView scrollView;

  @NonNull
  public final AHLinkTextView spanTextAll;

  @NonNull
  public final TextView tvGotoNextFlowerActivity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvRelationLeft;

  @NonNull
  public final TextView tvRelationRight;

  @NonNull
  public final ExpandableTextView tvSummary;

  public FlowerRelationDescBinding(@NonNull LinearLayout root, @NonNull ImageView expandCollapse,
      @NonNull LinearLayout expandableContainer, @NonNull TextView expandableFollow,
      @NonNull AHLinkTextView expandableText, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull ConstraintLayout layoutRelationLine,
      @NonNull LinearLayout layoutSummaryLabel, @NonNull View lineBg1, @NonNull View lineBg2,
      @NonNull RecyclerView rvEntrance, @NonNull RecyclerView rvInfo,
      @NonNull NoOverFlingNestedScrollView scrollView, @NonNull AHLinkTextView spanTextAll,
      @NonNull TextView tvGotoNextFlowerActivity, @NonNull TextView tvName,
      @NonNull TextView tvRelation, @NonNull TextView tvRelationLeft,
      @NonNull TextView tvRelationRight, @NonNull ExpandableTextView tvSummary) {
    this.root = root;
    this.expandCollapse = expandCollapse;
    this.expandableContainer = expandableContainer;
    this.expandableFollow = expandableFollow;
    this.expandableText = expandableText;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.layoutRelationLine = layoutRelationLine;
    this.layoutSummaryLabel = layoutSummaryLabel;
    this.lineBg1 = lineBg1;
    this.lineBg2 = lineBg2;
    this.rvEntrance = rvEntrance;
    this.rvInfo = rvInfo;
    this.scrollView = scrollView;
    this.spanTextAll = spanTextAll;
    this.tvGotoNextFlowerActivity = tvGotoNextFlowerActivity;
    this.tvName = tvName;
    this.tvRelation = tvRelation;
    this.tvRelationLeft = tvRelationLeft;
    this.tvRelationRight = tvRelationRight;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FlowerRelationDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowerRelationDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as the third argument returns the inflated root itself. A supplied parent
    // still shapes its layout params, and the addView below does the attaching, which throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_bottom_flower_relation_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowerRelationDescBinding bind(@NonNull View rootView) {
    // id carries the id of the most recent lookup out of the labeled block. After a break it is
    // the first id whose view was not found.
    int id;
    missingId: {
      // The lookups follow the field order. The first null result breaks out of the block, so when
      // several views are absent only the earliest one in this sequence appears in the message.
      id = R.id.expand_collapse;
      ImageView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_container;
      LinearLayout expandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandableContainer == null) {
        break missingId;
      }

      id = R.id.expandable_follow;
      TextView expandableFollow = ViewBindings.findChildViewById(rootView, id);
      if (expandableFollow == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      AHLinkTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.iv_arrowLeft;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.layout_relationLine;
      ConstraintLayout layoutRelationLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelationLine == null) {
        break missingId;
      }

      id = R.id.layout_summaryLabel;
      LinearLayout layoutSummaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryLabel == null) {
        break missingId;
      }

      id = R.id.line_bg1;
      View lineBg1 = ViewBindings.findChildViewById(rootView, id);
      if (lineBg1 == null) {
        break missingId;
      }

      id = R.id.line_bg2;
      View lineBg2 = ViewBindings.findChildViewById(rootView, id);
      if (lineBg2 == null) {
        break missingId;
      }

      id = R.id.rv_entrance;
      RecyclerView rvEntrance = ViewBindings.findChildViewById(rootView, id);
      if (rvEntrance == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      // This id is read from another package's R class, not the module's R, so the scroll view in
      // the layout must use that id for the lookup to succeed.
      id = com.lihang.R.id.scrollView;
      NoOverFlingNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.span_text_all;
      AHLinkTextView spanTextAll = ViewBindings.findChildViewById(rootView, id);
      if (spanTextAll == null) {
        break missingId;
      }

      id = R.id.tv_goto_nextFlowerActivity;
      TextView tvGotoNextFlowerActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoNextFlowerActivity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tv_relationLeft;
      TextView tvRelationLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationLeft == null) {
        break missingId;
      }

      id = R.id.tv_relationRight;
      TextView tvRelationRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationRight == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      ExpandableTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose root has another type throws
      // ClassCastException rather than the missing-view message.
      return new FlowerRelationDescBinding((LinearLayout) rootView, expandCollapse,
          expandableContainer, expandableFollow, expandableText, ivArrowLeft, ivArrowRight,
          layoutRelationLine, layoutSummaryLabel, lineBg1, lineBg2, rvEntrance, rvInfo, scrollView,
          spanTextAll, tvGotoNextFlowerActivity, tvName, tvRelation, tvRelationLeft,
          tvRelationRight, tvSummary);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract: a binding is returned only when all twenty
    // lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
