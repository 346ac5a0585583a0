/*
 * Binds the circle edit screen layout: a scroll view, a top bar, a submit text view, and an
 * included sub-layout that gets its own binding. bind finds the included view first and wraps it
 * with CircleEditBinding2.bind, then finds the remaining children. The layout root is exposed
 * twice, as rootView and as root. A missing required child stops the lookups and throws with that
 * child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.lihang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircleEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding of the included sub-layout rather than the view itself; the included views
   * are reached through this binding.
   */
  @NonNull
  public final CircleEditBinding2 contentInclude;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The same object as rootView. It is set by casting the root, with no lookup, so it can never be
   * the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvSubmit;

  public CircleEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleEditBinding2 contentInclude, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout root, @NonNull TopbarLayout topbar, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.contentInclude = contentInclude;
    this.nestedScrollView = nestedScrollView;
    this.root = root;
    this.topbar = topbar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named with its full com.brimemex.dls.marble R class, because the R imported in
    // this file is com.lihang.R.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_circle_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleEditBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // This id comes from com.lihang.R while the later ones use com.brimemex.dls.marble.R, so the
      // included view must carry this one.
      id = R.id.content;
      View contentInclude = ViewBindings.findChildViewById(rootView, id);
      if (contentInclude == null) {
        break missingId;
      }
      // The included binding is built before the remaining lookups. If one of those lookups fails
      // later, this binding is simply dropped when the exception is thrown.
      CircleEditBinding2 binding_contentInclude = CircleEditBinding2.bind(contentInclude);

      // These ids also use the full R class name, because the bare R in this file refers to
      // com.lihang.R.
      id = com.brimemex.dls.marble.R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = com.brimemex.dls.marble.R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new CircleEditBinding((ConstraintLayout) rootView, binding_contentInclude,
          nestedScrollView, root, topbar, tvSubmit);
    }
    // Reports the id held by the last assignment before the block was left, which may belong to
    // either R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
