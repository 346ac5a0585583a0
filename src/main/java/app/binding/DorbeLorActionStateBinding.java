/*
 * Wraps the item_teen_ladder_action_state layout as a ViewBinding that exposes a background view
 * and three ImageViews under a ConstraintLayout root. inflate builds the view tree and passes its
 * root to bind, and bind can also be called on a root inflated elsewhere. bind resolves the
 * children in a fixed order and throws a NullPointerException naming the first missing id, so a
 * returned binding holds all four child views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DorbeLorActionStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ImageView imgType;

  public DorbeLorActionStateBinding(@NonNull ConstraintLayout root, @NonNull View background,
      @NonNull ImageView imgArrow, @NonNull ImageView imgStar, @NonNull ImageView imgType) {
    this.root = root;
    this.background = background;
    this.imgArrow = imgArrow;
    this.imgStar = imgStar;
    this.imgType = imgType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DorbeLorActionStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorbeLorActionStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly (false is passed); attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_teen_ladder_action_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorbeLorActionStateBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so the failure path knows which view was missing.
    // Example: if img_star is absent, the block breaks with id = R.id.img_star and img_type is
    // never looked up.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast assumes the layout root is a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new DorbeLorActionStateBinding((ConstraintLayout) rootView, background, imgArrow,
          imgStar, imgType);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
