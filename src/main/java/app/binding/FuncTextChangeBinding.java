/*
 * Binds a layout with a ConstraintLayout root holding an image, two text views and two plain
 * views. inflate creates the tree and passes it to bind, which finds the five children in field
 * order and builds the binding only when none is missing; the first absent one ends the search
 * with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Mapping layout layout_func_text_change to layout_func_text_change.xml
 */
public final class FuncTextChangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgSeek;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  /**
   * vLine and vTouch are typed as plain View, so a view of any class with those ids satisfies the
   * lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vTouch;

  public FuncTextChangeBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgSeek,
      @NonNull TextView tvCancel, @NonNull TextView tvDesc, @NonNull View vLine,
      @NonNull View vTouch) {
    this.root = root;
    this.imgSeek = imgSeek;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.vLine = vLine;
    this.vTouch = vTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FuncTextChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuncTextChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; when attachToParent is true the root
    // is added to parent afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.layout_func_text_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuncTextChangeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block and reports the id that was missing.
    int id;
    missingId: {
      id = R.id.img_seek;
      ImageView imgSeek = ViewBindings.findChildViewById(rootView, id);
      if (imgSeek == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is taken from another package's R class, so the layout must
      // use that package's id for tv_cancel.
      id = com.folioreader.R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_touch;
      View vTouch = ViewBindings.findChildViewById(rootView, id);
      if (vTouch == null) {
        break missingId;
      }

      return new FuncTextChangeBinding((ConstraintLayout) rootView, imgSeek, tvCancel, tvDesc, vLine,
          vTouch);
    }
    // Reached only through a break, with id still set to the lookup that returned null; for
    // example a layout without v_line yields a message ending in id/v_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
