package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import d.o0_2;
import d.q0_2;
import w7.b_2;
import w7.c_2;

/**
 * Represent a tab with image as the tab.
 */
public final class ImageTabBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ImageView imgImagetab;

  @o0_2
  public final TextView txtImagetab;

  public ImageTabBinding(@o0_2 LinearLayout rootView, @o0_2 ImageView imgImagetab,
      @o0_2 TextView txtImagetab) {
    this.rootView = rootView;
    this.imgImagetab = imgImagetab;
    this.txtImagetab = txtImagetab;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ImageTabBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ImageTabBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so with attachToParent false the returned view stays
    // detached but gets params from the parent.
    View root = inflater.inflate(R.layout.view_tablayout_imagetab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ImageTabBinding bind(@o0_2 View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // Lookups run in this order, so when both views are missing the error names img_imagetab.
      id = R.id.img_imagetab;
      ImageView imgImagetab = (ImageView) c_2.a(rootView, id);
      if (imgImagetab == null) {
        break missingId;
      }

      id = R.id.txt_imagetab;
      TextView txtImagetab = (TextView) c_2.a(rootView, id);
      if (txtImagetab == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new ImageTabBinding((LinearLayout) rootView, imgImagetab, txtImagetab);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
