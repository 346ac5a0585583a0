/*
 * Gives typed access to the image and the label of the view_tablayout_imagetab layout. inflate
 * builds the tree and hands its root to bind. bind needs both children, img_imagetab first and
 * txt_imagetab second, and throws an exception naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Represent a tab with image as the tab.
 */
public final class ImageTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgImagetab;

  @NonNull
  public final TextView txtImagetab;

  public ImageTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgImagetab,
      @NonNull TextView txtImagetab) {
    this.rootView = rootView;
    this.imgImagetab = imgImagetab;
    this.txtImagetab = txtImagetab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. Attaching is done separately so that bind
    // sees the tab root.
    View root = inflater.inflate(R.layout.view_tablayout_imagetab, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.img_imagetab;
      ImageView imgImagetab = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgImagetab == null) {
        break missingId;
      }

      id = R.id.txt_imagetab;
      TextView txtImagetab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtImagetab == null) {
        break missingId;
      }

      // Both children were found here; the root cast requires the layout's top view to be a
      // LinearLayout.
      return new ImageTabBinding((LinearLayout) rootView, imgImagetab, txtImagetab);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
