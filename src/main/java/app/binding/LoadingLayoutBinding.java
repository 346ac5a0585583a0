/*
 * Binds the loading layout: a FrameLayout root holding a LinearLayout window and a TextView. bind
 * checks the two children by id in order and builds the binding only when both exist, throwing a
 * NullPointerException with the missing id's resource name otherwise. The container field needs no
 * lookup because it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.folioreader.R;

/**
 * Binds ft_loading_layout. Its view ids are resolved through com.folioreader.R, while the layout
 * resource comes from com.brimemex.dls.marble.R.
 */
public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layoutWindow;

  @NonNull
  public final TextView tvText;

  public LoadingLayoutBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull LinearLayout layoutWindow, @NonNull TextView tvText) {
    this.root = root;
    this.container = container;
    this.layoutWindow = layoutWindow;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.ft_loading_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // container is rootView cast to FrameLayout, so container and root always refer to the same
      // view; this step cannot break out, and a wrong root type fails here with
      // ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      // If layout_window is missing, the tv_text lookup never runs and the message names
      // layout_window.
      id = R.id.layout_window;
      LinearLayout layoutWindow = ViewBindings.findChildViewById(rootView, id);
      if (layoutWindow == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The same rootView object is passed as both root and container.
      return new LoadingLayoutBinding((FrameLayout) rootView, container, layoutWindow, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
