/*
 * Binds the practice detail move item, a SimpleOutlineLayout root holding an image and a title
 * label. inflate builds the item, and bind looks up both children by ID, throwing with the
 * resource name if either is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code item_practice_detail_move.xml}
 *
 */
public final class PracticeDetailMoveBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout root;

  @NonNull
  public final ImageFilterView img;

  @NonNull
  public final TextView txtTitle;

  public PracticeDetailMoveBinding(@NonNull SimpleOutlineLayout root,
      @NonNull ImageFilterView img, @NonNull TextView txtTitle) {
    this.root = root;
    this.img = img;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return root;
  }

  @NonNull
  public static PracticeDetailMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes are not converted into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeDetailMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_practice_detail_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeDetailMoveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img is looked up first, so when both children are missing the message names img.
      id = R.id.img;
      ImageFilterView img = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a SimpleOutlineLayout; any other type throws ClassCastException here.
      return new PracticeDetailMoveBinding((SimpleOutlineLayout) rootView, img, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
