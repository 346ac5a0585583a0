/*
 * Binds the paper report details item: a ConstraintLayout root with a RecyclerView and a title
 * TextView. inflate builds the item and hands its root to bind. bind resolves both children and
 * throws a NullPointerException naming the first one it does not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class PaperReportDetailsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Exposed as found. Nothing in this binding sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView detailsRecyclerView;

  @NonNull
  public final TextView paperReportTitleText;

  public PaperReportDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView detailsRecyclerView,
      @NonNull TextView paperReportTitleText) {
    this.rootView = rootView;
    this.detailsRecyclerView = detailsRecyclerView;
    this.paperReportTitleText = paperReportTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and the explicit addView below keeps attaching a
    // separate choice. Calling this with attachToParent true and a null parent throws.
    View root = inflater.inflate(R.layout.item_paper_report_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperReportDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is checked before the title, matching the constructor order, and id tracks
    // whichever lookup is current.
    missingId: {
      id = R.id.rv_details;
      RecyclerView detailsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.rv_details);
      if (detailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_paper_report_title;
      TextView paperReportTitleText = ViewBindings.findChildViewById(rootView, R.id.tv_paper_report_title);
      if (paperReportTitleText == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both children were found.
      return new PaperReportDetailsBinding((ConstraintLayout) rootView, detailsRecyclerView,
          paperReportTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
