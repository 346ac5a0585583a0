/*
 * Binds the psychology testing dialog layout: a close button, a content container, a progress bar
 * with value and label texts, a title and a list. inflate creates the dialog view, attaches it by
 * hand when asked, and passes it to bind. bind fetches the seven children one after another and
 * builds the binding only when none is missing. A failed lookup ends the sequence with a
 * NullPointerException carrying the missing view's resource name. So a layout that drops or
 * renames one of these ids fails at bind time rather than later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PsychologyTestingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgClose;

  /**
   * A nested container found among the root's descendants, separate from the root, which is also a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ProgressBar progress;

  /**
   * Only the view is bound; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressLabel;

  @NonNull
  public final TextView tvTitle;

  public PsychologyTestingDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imgClose, @NonNull ConstraintLayout layoutContent,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvProgress, @NonNull TextView tvProgressLabel, @NonNull TextView tvTitle) {
    this.root = root;
    this.imgClose = imgClose;
    this.layoutContent = layoutContent;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.tvProgress = tvProgress;
    this.tvProgressLabel = tvProgressLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PsychologyTestingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsychologyTestingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the dialog root; a given parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_psychology_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsychologyTestingDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Seven lookups run in a fixed order, and whichever is found null first is the one reported,
    // even if later ones are also absent.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_label;
      TextView tvProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLabel == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PsychologyTestingDialogBinding((ConstraintLayout) rootView, imgClose,
          layoutContent, progress, recyclerView, tvProgress, tvProgressLabel, tvTitle);
    }
    // The name is resolved through rootView's resources, giving the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
