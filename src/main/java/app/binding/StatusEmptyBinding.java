/*
 * Binds layout_status_empty: a FrameLayout root holding one required image. inflate builds the
 * layout and passes the root to bind. bind returns the binding only if the image id is found below
 * the root, and otherwise throws naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class StatusEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgEmptyViewHead;

  public StatusEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgEmptyViewHead) {
    this.rootView = rootView;
    this.imgEmptyViewHead = imgEmptyViewHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.layout_status_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.img_emptyView_head;
      ImageView imgEmptyViewHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyViewHead == null) {
        break missingId;
      }

      // Root cast to FrameLayout; ClassCastException if the root has another type.
      return new StatusEmptyBinding((FrameLayout) rootView, imgEmptyViewHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
