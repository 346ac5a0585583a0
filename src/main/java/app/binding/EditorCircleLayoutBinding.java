/*
 * Binds the editor_circle_layout layout: a LinearLayout root with two images and a text view. bind
 * resolves the children by id, but it never looks up mRoot. mRoot is taken from the root itself,
 * so rootView and mRoot reference the same object. inflate creates the tree and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class EditorCircleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imArrowRight;

  @NonNull
  public final ImageView imIcon;

  /**
   * This is the same object as rootView after bind, so changes made through either field affect
   * the one root view.
   */
  @NonNull
  public final LinearLayout mRoot;

  @NonNull
  public final TextView tvCircleName;

  public EditorCircleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imArrowRight, @NonNull ImageView imIcon, @NonNull LinearLayout mRoot,
      @NonNull TextView tvCircleName) {
    this.rootView = rootView;
    this.imArrowRight = imArrowRight;
    this.imIcon = imIcon;
    this.mRoot = mRoot;
    this.tvCircleName = tvCircleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorCircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.editor_circle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorCircleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only imArrowRight, imIcon and tvCircleName are searched for. ViewBindings.findChildViewById
    // looks only beneath the root, so the root's own id could not be found that way.
    missingId: {
      id = R.id.im_arrow_right;
      ImageView imArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imArrowRight == null) {
        break missingId;
      }

      id = R.id.im_icon;
      ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      // The root view itself carries the mRoot id
      LinearLayout mRoot = (LinearLayout) rootView;

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root has another type.
      // The cast for mRoot above would already have failed in that case.
      return new EditorCircleLayoutBinding((LinearLayout) rootView, imArrowRight, imIcon, mRoot,
          tvCircleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
