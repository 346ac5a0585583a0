/*
 * Binds item_work_painting, a LinearLayout root holding an ImageView and a title TextView. inflate
 * builds the tree, and bind resolves both children by id in order, throwing a NullPointerException
 * named after the first one missing.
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

public final class ItemWorkPaintingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imgPainting;

  @NonNull
  public final TextView tvTitle;

  public ItemWorkPaintingBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imgPainting,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.imgPainting = imgPainting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemWorkPaintingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkPaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater set the root's layout params without attaching
    // it; the addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_work_painting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkPaintingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_painting;
      ImageView imgPainting = ViewBindings.findChildViewById(rootView, id);
      if (imgPainting == null) {
        break missingId;
      }

      // This id is taken from com.folioreader.R rather than the imported R, so the lookup succeeds
      // only if the title view in this layout carries that id value.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only this cast checks the root's type, because findChildViewById searches descendants
      // alone; a root that is not a LinearLayout throws ClassCastException.
      return new ItemWorkPaintingBinding((LinearLayout) rootView, imgPainting, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
