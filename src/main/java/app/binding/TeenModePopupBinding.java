/*
 * Binds the fragment_teen_mode_popup tree into a holder of typed references. That tree is a
 * ConstraintLayout with a close control, a top image, a description text, an open text and an
 * image. inflate creates the tree and calls bind, which resolves the five children in a fixed
 * order and throws on the first missing one. Two of the fields are typed only as View, so callers
 * get no narrower type for them without a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class TeenModePopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View imgClose;

  @NonNull
  public final View topImage;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtOpen;

  @NonNull
  public final ImageView umbrella;

  public TeenModePopupBinding(@NonNull ConstraintLayout root, @NonNull View imgClose,
      @NonNull View topImage, @NonNull TextView txtDesc, @NonNull TextView txtOpen,
      @NonNull ImageView umbrella) {
    this.root = root;
    this.imgClose = imgClose;
    this.topImage = topImage;
    this.txtDesc = txtDesc;
    this.txtOpen = txtOpen;
    this.umbrella = umbrella;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeenModePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenModePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; it receives the view only through addView
    // below, when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_teen_mode_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenModePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_close and top_image are looked up as plain View, so any view type under those ids is
      // accepted.
      id = R.id.img_close;
      View imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.top_image;
      View topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_open;
      TextView txtOpen = ViewBindings.findChildViewById(rootView, id);
      if (txtOpen == null) {
        break missingId;
      }

      id = R.id.umbrella;
      ImageView umbrella = ViewBindings.findChildViewById(rootView, id);
      if (umbrella == null) {
        break missingId;
      }

      return new TeenModePopupBinding((ConstraintLayout) rootView, imgClose, topImage, txtDesc,
          txtOpen, umbrella);
    }
    // Reached only by a break, with id set to the first absent view; for example, when only
    // txt_open is missing, the message names txt_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
