/*
 * Binds an item layout with a ConstraintLayout root holding a barrier, a guideline, two divider
 * views, a pair of images and three text views. inflate creates the layout and passes its root to
 * bind. bind resolves the children in a fixed order and returns a binding, or throws a
 * NullPointerException naming the first missing ID. The layout field is not looked up by ID: it is
 * the root itself, so in a binding made by bind, layout and rootView refer to the same object.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.brimemex.dls.marble.R;

/**
 * ivChecked and ivUnChecked are separate views, and the binding keeps no state about which one is
 * shown.
 */
public final class ItemQuestionPickChapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  /**
   * When the binding is created through bind, this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final View innerDivider;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivUnChecked;

  @NonNull
  public final View outterDivider;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapterDesc;

  @NonNull
  public final TextView tvChapterName;

  public ItemQuestionPickChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull ConstraintLayout layout,
      @NonNull Guideline guideLine, @NonNull View innerDivider, @NonNull ImageView ivChecked,
      @NonNull ImageView ivUnChecked, @NonNull View outterDivider, @NonNull TextView tvBookName,
      @NonNull TextView tvChapterDesc, @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.layout = layout;
    this.guideLine = guideLine;
    this.innerDivider = innerDivider;
    this.ivChecked = ivChecked;
    this.ivUnChecked = ivUnChecked;
    this.outterDivider = outterDivider;
    this.tvBookName = tvBookName;
    this.tvChapterDesc = tvChapterDesc;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionPickChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionPickChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the layout root is returned. It is attached below
    // only on request.
    View root = inflater.inflate(R.layout.item_question_pick_chapter, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionPickChapterBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so a missing one can be reported.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the failing view. If
    // barrier_bottom, guide_line and inner_divider are found but iv_checked is absent, the search
    // stops at the fourth ID and reports iv_checked, and the text views are never sought.
    missingId: {
      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      // layout comes from the root directly rather than a child lookup, so it can never trigger
      // the missing-ID error. This cast and the one in the return both require a ConstraintLayout
      // root and otherwise throw ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.inner_divider;
      View innerDivider = ViewBindings.findChildViewById(rootView, id);
      if (innerDivider == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_un_checked;
      ImageView ivUnChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivUnChecked == null) {
        break missingId;
      }

      id = R.id.outter_divider;
      View outterDivider = ViewBindings.findChildViewById(rootView, id);
      if (outterDivider == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_desc;
      TextView tvChapterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterDesc == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      // Nine fields come from lookups and one from the root cast, matching the ten view arguments
      // the constructor takes after the root.
      return new ItemQuestionPickChapterBinding((ConstraintLayout) rootView, barrierBottom, layout,
          guideLine, innerDivider, ivChecked, ivUnChecked, outterDivider, tvBookName, tvChapterDesc,
          tvChapterName);
    }
    // Reached only by a break from one of the nine lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
