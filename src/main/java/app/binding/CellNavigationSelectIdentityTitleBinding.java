/*
 * Binds the cell_navigation_select_identity_title layout to typed references for its root
 * ConstraintLayout and two TextViews. Both inflate overloads end in bind. bind looks up
 * tv_identity and then tv_identity_tips, and either builds the binding or throws with the first id
 * it could not find. A binding returned from bind therefore always holds all three views.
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

public final class CellNavigationSelectIdentityTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView identity;

  @NonNull
  public final TextView identityTips;

  /**
   * Takes the views in bind's lookup order. It only stores them, so calling it directly skips the
   * missing-view check that bind performs.
   */
  public CellNavigationSelectIdentityTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView identity, @NonNull TextView identityTips) {
    this.rootView = rootView;
    this.identity = identity;
    this.identityTips = identityTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNavigationSelectIdentityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNavigationSelectIdentityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the inflated view itself is returned. With
    // attachToRoot true, LayoutInflater would return parent instead. A non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.cell_navigation_select_identity_title, parent, false);
    // Passing true needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNavigationSelectIdentityTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_identity;
      TextView identity = ViewBindings.findChildViewById(rootView, id);
      if (identity == null) {
        break missingId;
      }

      id = R.id.tv_identity_tips;
      TextView identityTips = ViewBindings.findChildViewById(rootView, id);
      if (identityTips == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CellNavigationSelectIdentityTitleBinding((ConstraintLayout) rootView, identity,
          identityTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
