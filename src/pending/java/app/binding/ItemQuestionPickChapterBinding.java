package app.binding;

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
 * References to the views of item_question_pick_chapter. This includes the Barrier and Guideline,
 * which must exist in the layout like any drawn view.
 */
public final class ItemQuestionPickChapterBinding implements w7.b_2 {
  @d.o0_2
  public final ConstraintLayout rootView;

  @d.o0_2
  public final Barrier barrierBottom;

  /**
   * Holds the same object as rootView, not a separate child.
   */
  @d.o0_2
  public final ConstraintLayout layout;

  @d.o0_2
  public final Guideline guideLine;

  @d.o0_2
  public final View innerDivider;

  @d.o0_2
  public final ImageView ivChecked;

  @d.o0_2
  public final ImageView ivUnChecked;

  @d.o0_2
  public final View outterDivider;

  @d.o0_2
  public final TextView tvBookName;

  @d.o0_2
  public final TextView tvChapterDesc;

  @d.o0_2
  public final TextView tvChapterName;

  public ItemQuestionPickChapterBinding(@d.o0_2 ConstraintLayout rootView,
      @d.o0_2 Barrier barrierBottom, @d.o0_2 ConstraintLayout layout,
      @d.o0_2 Guideline guideLine, @d.o0_2 View innerDivider, @d.o0_2 ImageView ivChecked,
      @d.o0_2 ImageView ivUnChecked, @d.o0_2 View outterDivider, @d.o0_2 TextView tvBookName,
      @d.o0_2 TextView tvChapterDesc, @d.o0_2 TextView tvChapterName) {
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
  @d.o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached view with no parent.
   */
  @d.o0_2
  public static ItemQuestionPickChapterBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static ItemQuestionPickChapterBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is separate so bind receives the root, and
    // it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_question_pick_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static ItemQuestionPickChapterBinding bind(@d.o0_2 View rootView) {
    // Holds the ID of the view being looked up, so a missing one can be reported.
    int id;
    // Each id is set before its lookup, so a break leaves the missing view's ID in place. Only the
    // first missing view is reported.
    missingId: {
      // The Barrier is required too. Removing it from the layout makes bind throw even though it
      // draws nothing.
      id = R.id.barrier_bottom;
      Barrier barrierBottom = w7.c_2.a(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      // The root is used directly and not looked up by ID, so this step cannot break out. A root
      // of another type throws ClassCastException here, before the remaining lookups.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.guide_line;
      Guideline guideLine = w7.c_2.a(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.inner_divider;
      View innerDivider = w7.c_2.a(rootView, id);
      if (innerDivider == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = w7.c_2.a(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_un_checked;
      ImageView ivUnChecked = w7.c_2.a(rootView, id);
      if (ivUnChecked == null) {
        break missingId;
      }

      id = R.id.outter_divider;
      View outterDivider = w7.c_2.a(rootView, id);
      if (outterDivider == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = w7.c_2.a(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_desc;
      TextView tvChapterDesc = w7.c_2.a(rootView, id);
      if (tvChapterDesc == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = w7.c_2.a(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      // layout and rootView are the same instance.
      return new ItemQuestionPickChapterBinding((ConstraintLayout) rootView, barrierBottom, layout,
          guideLine, innerDivider, ivChecked, ivUnChecked, outterDivider, tvBookName, tvChapterDesc,
          tvChapterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
