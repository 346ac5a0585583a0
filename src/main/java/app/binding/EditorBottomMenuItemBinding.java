/*
 * Wraps an inflated R.layout.editor_bottom_menu_item whose ConstraintLayout root holds one
 * required ImageView. Inflating leads into bind, which looks up the icon by id and throws a
 * NullPointerException naming that id when it is absent.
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

public final class EditorBottomMenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imIcon;

  public EditorBottomMenuItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imIcon) {
    this.rootLayout = rootLayout;
    this.imIcon = imIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EditorBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the item root, not the parent.
    // Attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.editor_bottom_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorBottomMenuItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      // id is set before the lookup so that, after a break, the message can name R.id.im_icon.
      id = R.id.im_icon;
      ImageView imIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      return new EditorBottomMenuItemBinding((ConstraintLayout) rootView, imIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
