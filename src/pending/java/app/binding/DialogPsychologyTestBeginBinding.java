package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.brimemex.dls.marble.R;

/**
 * References to the views of dialog_psychology_test_begin. A NestedScrollView and a content
 * ConstraintLayout sit under a ConstraintLayout root.
 */
public final class DialogPsychologyTestBeginBinding implements w7.b_2 {
  @d.o0_2
  public final ConstraintLayout rootView;

  @d.o0_2
  public final ImageView imgClose;

  @d.o0_2
  public final ConstraintLayout layoutContent;

  @d.o0_2
  public final NestedScrollView nestedScroll;

  @d.o0_2
  public final TextView tvCancel;

  @d.o0_2
  public final TextView tvConfirm;

  @d.o0_2
  public final TextView tvTitle;

  public DialogPsychologyTestBeginBinding(@d.o0_2 ConstraintLayout rootView,
      @d.o0_2 ImageView imgClose, @d.o0_2 ConstraintLayout layoutContent,
      @d.o0_2 NestedScrollView nestedScroll, @d.o0_2 TextView tvCancel,
      @d.o0_2 TextView tvConfirm, @d.o0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.layoutContent = layoutContent;
    this.nestedScroll = nestedScroll;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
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
  public static DialogPsychologyTestBeginBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static DialogPsychologyTestBeginBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so bind receives the inflated root, not the parent. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_psychology_test_begin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static DialogPsychologyTestBeginBinding bind(@d.o0_2 View rootView) {
    // Holds the ID of the view being looked up, so a missing one can be reported.
    int id;
    // Lookups stop at the first null. Only that view's ID is reported, so later missing views
    // surface one at a time.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = w7.c_2.a(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Unlike the root, layoutContent is found by ID and must be declared in the layout.
      id = R.id.layout_content;
      ConstraintLayout layoutContent = w7.c_2.a(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = w7.c_2.a(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // The cancel, confirm and title IDs all come from com.folioreader.R. The layout must use
      // views with those same ID values.
      id = com.folioreader.R.id.tv_cancel;
      TextView tvCancel = w7.c_2.a(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_confirm;
      TextView tvConfirm = w7.c_2.a(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = w7.c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A non-ConstraintLayout root throws
      // ClassCastException.
      return new DialogPsychologyTestBeginBinding((ConstraintLayout) rootView, imgClose,
          layoutContent, nestedScroll, tvCancel, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
