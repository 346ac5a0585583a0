/*
 * Binds the item_study_new_item layout, whose root is a SimpleOutlineLayout holding a plain back
 * view, an ImageFilterView cover, an ImageView and three TextViews. inflate creates the tree and
 * passes it to bind. bind resolves the six children by ID in order and throws with the resource
 * name of the first ID it cannot resolve. The file imports com.folioreader.R, so any unqualified R
 * refers to that class, and references to the marble resources are written in full.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.folioreader.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file R.layout.item_study_new_item.
 */
public final class ItemStudyNewItemBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to SimpleOutlineLayout; getRoot returns it.
   */
  @NonNull
  public final SimpleOutlineLayout root;

  /**
   * back is held as a plain View, so using it as anything more specific needs a cast.
   */
  @NonNull
  public final View back;

  @NonNull
  public final ImageFilterView imgCover;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView txtGo;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  public ItemStudyNewItemBinding(@NonNull SimpleOutlineLayout root, @NonNull View back,
      @NonNull ImageFilterView imgCover, @NonNull ImageView imgType, @NonNull TextView txtGo,
      @NonNull TextView txtTitle, @NonNull TextView txtTotal) {
    this.root = root;
    this.back = back;
    this.imgCover = imgCover;
    this.imgType = imgType;
    this.txtGo = txtGo;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStudyNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the root without LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.brimemex.dls.marble.R. The parent is used for LayoutParams, and the
    // root is attached below only when asked, which fails on a null parent.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_study_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's root rather than parent because inflate was told not to attach.
    return bind(root);
  }

  @NonNull
  public static ItemStudyNewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R here is com.folioreader.R, so this ID comes from that class, while every other ID below
      // is qualified with com.brimemex.dls.marble.R. Changing the import changes which constant back
      // uses.
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // img_cover must be an ImageFilterView in the layout. Assigning the lookup result to that
      // type inserts a cast, so a mismatch throws ClassCastException here.
      id = com.brimemex.dls.marble.R.id.img_cover;
      ImageFilterView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_go;
      TextView txtGo = ViewBindings.findChildViewById(rootView, id);
      if (txtGo == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root cast fails if the layout's root
      // is not a SimpleOutlineLayout.
      return new ItemStudyNewItemBinding((SimpleOutlineLayout) rootView, back, imgCover, imgType,
          txtGo, txtTitle, txtTotal);
    }
    // The message uses the resource name of the ID that broke out, for example the back ID when
    // only back is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
