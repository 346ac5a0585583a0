/*
 * Binds the item_practice_detail_stem layout, whose root is a SimpleOutlineLayout holding an image
 * and a title. inflate builds the tree without letting the inflater attach it, and adds it to
 * parent on request. bind looks up the two children by id, throwing a NullPointerException with
 * the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class PracticeDetailStemBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout rootLayout;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final TextView titleText;

  public PracticeDetailStemBinding(@NonNull SimpleOutlineLayout rootLayout,
      @NonNull ImageFilterView image, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PracticeDetailStemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeDetailStemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here. Attachment happens through addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_practice_detail_stem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeDetailStemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If img is missing, txt_title is never looked up and the message names img.
    missingId: {
      id = R.id.img;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new PracticeDetailStemBinding((SimpleOutlineLayout) rootView, image, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
