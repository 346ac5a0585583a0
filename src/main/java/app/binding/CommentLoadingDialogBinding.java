/*
 * Binds a loading dialog whose FrameLayout root holds a single LinearLayout window. inflate
 * creates the view from the layout and hands it to bind. bind finds layout_window or throws a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.folioreader.R;

/** A binding-compatible implementation of {@link com.brimemex.dls.marble.R.layout#dialog_comment_loading}. */
public final class CommentLoadingDialogBinding implements ViewBinding {

  @NonNull public final FrameLayout rootView;

  @NonNull public final LinearLayout windowLayout;

  public CommentLoadingDialogBinding(
      @NonNull FrameLayout rootView,
      @NonNull LinearLayout windowLayout
) {
    this.rootView = rootView;
    this.windowLayout = windowLayout;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is read from the fully qualified R class, while the ids in bind come from the
    // imported R class. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.dialog_comment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentLoadingDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Only one child is required, so when the throw below runs, id can only be layout_window.
      id = R.id.layout_window;
      LinearLayout windowLayout = ViewBindings.findChildViewById(rootView, id);
      if (windowLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new CommentLoadingDialogBinding((FrameLayout) rootView, windowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
