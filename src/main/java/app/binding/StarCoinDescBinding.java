/*
 * Binds a screen layout whose ConstraintLayout root holds a RecyclerView and a TopbarLayout.
 * inflate builds the views from the layout and hands the root to bind. bind finds both by id and
 * throws a NullPointerException naming the first one it cannot find, so a returned binding always
 * has both fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

/**
 * Binding
 */
public final class StarCoinDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final TopbarLayout topbar;

  public StarCoinDescBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvDesc,
      @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.rvDesc = rvDesc;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarCoinDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater resolve the root's layout params
   * against the parent without attaching it. When attachToParent is true the root is then added
   * here, and a null parent throws a NullPointerException.
   */
  @NonNull
  public static StarCoinDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_star_coin_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarCoinDescBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_desc;
      RecyclerView rvDesc = ViewBindings.findChildViewById(rootView, R.id.rv_desc);
      if (rvDesc == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, R.id.topbar);
      if (topbar == null) {
        break missingId;
      }

      return new StarCoinDescBinding((ConstraintLayout) rootView, rvDesc, topbar);
    }
    // Runs only after a break. For example, if rv_desc is found and topbar is not, id is
    // R.id.topbar, and getResourceName yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
