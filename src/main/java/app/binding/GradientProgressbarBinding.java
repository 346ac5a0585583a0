/*
 * Inflates or binds a LinearLayout holding two views looked up by id, exposing them as final
 * fields. bind checks each id in turn inside a labelled block; the first one not found breaks out
 * to a path that turns the id into its resource name and throws, so a binding is only built when
 * both views exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class GradientProgressbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View lineHighlightProgress;

  @NonNull
  public final View viewGradientProgress;

  public GradientProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull View lineHighlightProgress, @NonNull View viewGradientProgress) {
    this.rootView = rootView;
    this.lineHighlightProgress = lineHighlightProgress;
    this.viewGradientProgress = viewGradientProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradientProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradientProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gradient_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradientProgressbarBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Example: if line_highlight_progress is found but view_gradient_progress is not, id still
    // holds R.id.view_gradient_progress when the break lands below, and the message names that
    // view.
    missingId: {
      id = R.id.line_highlight_progress;
      View lineHighlightProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineHighlightProgress == null) {
        break missingId;
      }

      id = R.id.view_gradient_progress;
      View viewGradientProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientProgress == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new GradientProgressbarBinding((LinearLayout) rootView, lineHighlightProgress,
          viewGradientProgress);
    }
    // getResourceName gives a package:type/entry string for the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
