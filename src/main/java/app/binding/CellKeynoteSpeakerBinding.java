/*
 * Binds the keynote-speaker cell layout, whose ConstraintLayout root holds two TextViews and two
 * plain Views. The inflate overloads create the view tree and hand it to bind. bind resolves the
 * four children by ID and builds the binding, or throws with the resource name of the first child
 * it did not find.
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

import com.brimemex.dls.marble.R;

/**
 * View binding for the {@code cell_keynote_speaker} layout.
 */
public final class CellKeynoteSpeakerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View adjustView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView summaryTitleText;

  /**
   * The parameter order, with the two texts before the two views, differs from the field order
   * above. bind passes its arguments in this parameter order.
   */
  public CellKeynoteSpeakerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView summaryText, @NonNull TextView summaryTitleText, @NonNull View adjustView,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.adjustView = adjustView;
    this.lineView = lineView;
    this.summaryText = summaryText;
    this.summaryTitleText = summaryTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellKeynoteSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellKeynoteSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, and attaching happens through addView.
    // A null parent with attachToParent true therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.cell_keynote_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellKeynoteSpeakerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out of the labeled block leaves the failing ID in
    // it for the message below. Summary, summary title, adjust and line are checked in that order.
    missingId: {
      id = R.id.tv_speaker_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tv_speaker_summary_title;
      TextView summaryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitleText == null) {
        break missingId;
      }

      id = R.id.view_adjust;
      View adjustView = ViewBindings.findChildViewById(rootView, id);
      if (adjustView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs only
      // after all four children have been found.
      return new CellKeynoteSpeakerBinding((ConstraintLayout) rootView, summaryText,
          summaryTitleText, adjustView, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
