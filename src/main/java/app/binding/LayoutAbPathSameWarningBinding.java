/*
 * Binds the layout_ab_path_same_warning layout, a LinearLayout root with one required TextView.
 * inflate builds the tree and hands it to bind. bind looks the text view up by id and either
 * returns the binding or throws with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAbPathSameWarningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvEnableSearchClose;

  public LayoutAbPathSameWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEnableSearchClose) {
    this.rootView = rootView;
    this.tvEnableSearchClose = tvEnableSearchClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbPathSameWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbPathSameWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the returned root is the layout's LinearLayout.
    View root = inflater.inflate(R.layout.layout_ab_path_same_warning, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbPathSameWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_enable_search_close;
      TextView tvEnableSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableSearchClose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new LayoutAbPathSameWarningBinding((LinearLayout) rootView, tvEnableSearchClose);
    }
    // Reached only when tv_enable_search_close is not found below rootView, so the message always
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
