/*
 * Binds the activity_wrong_book layout, a ConstraintLayout root that holds a FragmentContainerView
 * and a background image. inflate builds the tree and passes it to bind, which finds both children
 * and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class WrongBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This class only finds the FragmentContainerView and adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ImageView imgBackground;

  public WrongBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull ImageView imgBackground) {
    this.rootView = rootView;
    this.container = container;
    this.imgBackground = imgBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wrong_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container id is taken from another package's R class; the lookup matches by int value,
      // so the layout's container must carry that id.
      id = com.view.text.R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      // Both children were found; the root must be a ConstraintLayout for this cast to succeed.
      return new WrongBookBinding((ConstraintLayout) rootView, container, imgBackground);
    }
    // If the container is missing, img_background is never looked up, and the message names the
    // container id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
