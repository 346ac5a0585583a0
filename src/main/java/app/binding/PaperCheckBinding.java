/*
 * Binds the activity_paper_check layout: a ConstraintLayout root with a LinearLayout, a
 * ProgressBar, a TopbarLayout and a plain divider View. inflate creates the tree and hands it to
 * bind. bind finds the four children in a fixed order, then either builds the binding or throws
 * naming the first id it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class PaperCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TopbarLayout topbarPaperWebview;

  /**
   * Held as a plain View, so the view_divider lookup accepts any widget type.
   */
  @NonNull
  public final View viewDivider;

  public PaperCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull ProgressBar progressBar,
      @NonNull TopbarLayout topbarPaperWebview, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.progressBar = progressBar;
    this.topbarPaperWebview = topbarPaperWebview;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with a parent it only derives layout params. addView below does
    // the attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_paper_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperCheckBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, and a null result breaks out of the block to the throw
    // with id still set. For example, a layout lacking only topbar_paper_webview passes the first
    // two lookups, and the message names topbar_paper_webview.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topbar_paper_webview;
      TopbarLayout topbarPaperWebview = ViewBindings.findChildViewById(rootView, id);
      if (topbarPaperWebview == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new PaperCheckBinding((ConstraintLayout) rootView, llContainer, progressBar,
          topbarPaperWebview, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
