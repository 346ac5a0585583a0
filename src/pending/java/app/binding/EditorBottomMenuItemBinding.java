package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Only im_icon is looked up. The root itself is taken from rootView and must be a
 * ConstraintLayout.
 */
public final class EditorBottomMenuItemBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootLayout;

  @o0_2
  public final ImageView imIcon;

  public EditorBottomMenuItemBinding(@o0_2 ConstraintLayout rootLayout,
      @o0_2 ImageView imIcon) {
    this.rootLayout = rootLayout;
    this.imIcon = imIcon;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @o0_2
  public static EditorBottomMenuItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static EditorBottomMenuItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated item as the result. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.editor_bottom_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static EditorBottomMenuItemBinding bind(@o0_2 View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.im_icon;
      ImageView imIcon = (ImageView) c_2.a(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      // Throws ClassCastException when the inflated root is not a ConstraintLayout.
      return new EditorBottomMenuItemBinding((ConstraintLayout) rootView, imIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
