/*
 * Inflates a progress layout directly into a caller's parent and binds its progress bar and
 * progress text. Unlike the other inflate methods, it attaches at once, and the binding's root is
 * the parent view itself. bind checks the two children in order and throws naming the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class Top100ProgressBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvProgress;

  public Top100ProgressBinding(@NonNull View rootView, @NonNull ProgressBar progress,
      @NonNull TextView tvProgress) {
    this.root = rootView;
    this.progress = progress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static Top100ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so this explicit check makes a null
    // parent fail here with a named exception instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attachToRoot argument, the inflater adds the inflated views to
    // parent, so bind searches parent, and root ends up being that parent.
    inflater.inflate(R.layout.layout_top100_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static Top100ProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This id is read from a different R class than the progress id, so the text view must carry
      // that class's id value for the lookup to find it.
      id = com.folioreader.R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // rootView is stored uncast, since the root may be any View, here the caller's parent.
      return new Top100ProgressBinding(rootView, progress, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
