/*
 * Gives typed access to the views of the layout_bottom_relation_desc layout: the LinearLayout root
 * plus twenty-one descendants found by ID. Callers either inflate the layout through one of the
 * inflate methods, both of which end in bind, or call bind directly on a view inflated elsewhere.
 * bind looks up each descendant in a fixed order. It then either builds the binding with all of
 * them or throws, naming the first ID it could not find. The fields are final and set only by the
 * constructor, so a binding never changes which views it refers to.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.scrollRelated.NoOverFlingNestedScrollView;
import com.bratelor.dls.marble.baseui.view.ExpandableTextView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

public final class BottomRelationDescBinding implements ViewBinding {
  /**
   * Filled by bind with the passed view itself, cast to LinearLayout, not with one of its
   * children.
   */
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
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ConstraintLayout relationLine;

  @NonNull
  public final LinearLayout summaryLabel;

  @NonNull
  public final View lineBg1;

  @NonNull
  public final View lineBg2;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final RecyclerView entranceList;

  @NonNull
  public final RecyclerView infoList;

  @NonNull
  public final NoOverFlingNestedScrollView scrollView;

  @NonNull
  public final AHLinkTextView spanTextAll;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView relationText;

  @NonNull
  public final TextView relationLeftText;

  @NonNull
  public final TextView relationRightText;

  @NonNull
  public final ExpandableTextView summary;

  @NonNull
  public final TextView editText;

  /**
   * Stores each view as given without checking it; bind is the path that ensures every argument is
   * a non-null view found under root.
   */
  public BottomRelationDescBinding(@NonNull LinearLayout root,
      @NonNull ImageView expandCollapse, @NonNull LinearLayout expandableContainer,
      @NonNull TextView expandableFollow, @NonNull AHLinkTextView expandableText,
      @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight,
      @NonNull ConstraintLayout relationLine, @NonNull LinearLayout summaryLabel,
      @NonNull View lineBg1, @NonNull View lineBg2, @NonNull LinearLayout nameLayout,
      @NonNull RecyclerView entranceList, @NonNull RecyclerView infoList,
      @NonNull NoOverFlingNestedScrollView scrollView, @NonNull AHLinkTextView spanTextAll,
      @NonNull TextView nameText, @NonNull TextView relationText,
      @NonNull TextView relationLeftText, @NonNull TextView relationRightText,
      @NonNull ExpandableTextView summary, @NonNull TextView editText) {
    this.root = root;
    this.expandCollapse = expandCollapse;
    this.expandableContainer = expandableContainer;
    this.expandableFollow = expandableFollow;
    this.expandableText = expandableText;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.relationLine = relationLine;
    this.summaryLabel = summaryLabel;
    this.lineBg1 = lineBg1;
    this.lineBg2 = lineBg2;
    this.nameLayout = nameLayout;
    this.entranceList = entranceList;
    this.infoList = infoList;
    this.scrollView = scrollView;
    this.spanTextAll = spanTextAll;
    this.nameText = nameText;
    this.relationText = relationText;
    this.relationLeftText = relationLeftText;
    this.relationRightText = relationRightText;
    this.summary = summary;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomRelationDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomRelationDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here so the inflater returns the layout root rather than the
    // parent; the parent is still passed so the root's layout params are generated for that
    // container.
    View root = inflater.inflate(R.layout.layout_bottom_relation_desc, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view already inflated from this layout. Each lookup goes through
   * ViewBindings.findChildViewById, which searches only the descendants of rootView and returns
   * null when rootView is not a ViewGroup.
   */
  @NonNull
  public static BottomRelationDescBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is assigned before every lookup so that a break still holds the ID that failed; if
    // expand_collapse is found but expandable_container is not, the block exits there and the
    // later IDs are never searched.
    missingId: {
      id = R.id.expand_collapse;
      // The result type is inferred from the variable, so a view with this ID but of another class
      // throws ClassCastException here instead of yielding null.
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
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.layout_relationLine;
      ConstraintLayout relationLine = ViewBindings.findChildViewById(rootView, id);
      if (relationLine == null) {
        break missingId;
      }

      id = R.id.layout_summaryLabel;
      LinearLayout summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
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

      id = R.id.ll_name;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.rv_entrance;
      RecyclerView entranceList = ViewBindings.findChildViewById(rootView, id);
      if (entranceList == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView infoList = ViewBindings.findChildViewById(rootView, id);
      if (infoList == null) {
        break missingId;
      }

      // This ID constant is read from another package's generated R class; the search still
      // matches whichever descendant carries that integer ID.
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

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      TextView relationText = ViewBindings.findChildViewById(rootView, id);
      if (relationText == null) {
        break missingId;
      }

      id = R.id.tv_relationLeft;
      TextView relationLeftText = ViewBindings.findChildViewById(rootView, id);
      if (relationLeftText == null) {
        break missingId;
      }

      id = R.id.tv_relationRight;
      TextView relationRightText = ViewBindings.findChildViewById(rootView, id);
      if (relationRightText == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      ExpandableTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.txt_edit;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of any other class throws ClassCastException
      // even after all children were found.
      return new BottomRelationDescBinding((LinearLayout) rootView, expandCollapse,
          expandableContainer, expandableFollow, expandableText, arrowLeft, arrowRight,
          relationLine, summaryLabel, lineBg1, lineBg2, nameLayout, entranceList, infoList,
          scrollView, spanTextAll, nameText, relationText, relationLeftText, relationRightText,
          summary, editText);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException instead if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, never returned as null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
