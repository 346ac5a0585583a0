/*
 * Wraps the editor_bottom_pop_layout layout, whose root is a single ImageView, as a ViewBinding.
 * inflate creates the view and passes it to bind, which needs no child lookups and simply exposes
 * the root under two field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;

public final class EditorBottomPopLayoutBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView image;

  public EditorBottomPopLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorBottomPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorBottomPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; attaching happens only through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.editor_bottom_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorBottomPopLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is nothing else to fail on, so a null root is reported here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the image, so image and rootView refer to the same object; a root that is
    // not an ImageView throws ClassCastException.
    ImageView image = (ImageView) rootView;

    return new EditorBottomPopLayoutBinding((ImageView) rootView, image);
  }
}
