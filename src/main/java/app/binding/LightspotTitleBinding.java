/*
 * Wraps the cell_content_lightspot_title layout, whose ConstraintLayout root must hold one
 * required TextView for the speaker summary title. inflate produces the view tree and passes it to
 * bind, which finds that view or throws with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LightspotTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSpeakerSummaryTitle;

  public LightspotTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSpeakerSummaryTitle) {
    this.rootView = rootView;
    this.tvSpeakerSummaryTitle = tvSpeakerSummaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightspotTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightspotTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_content_lightspot_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightspotTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the labeled block has one early exit: a null result breaks out with
      // id already set to this title's id.
      id = R.id.tv_speaker_summary_title;
      TextView tvSpeakerSummaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerSummaryTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LightspotTitleBinding((ConstraintLayout) rootView, tvSpeakerSummaryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
