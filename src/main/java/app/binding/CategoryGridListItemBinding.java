/*
 * Binds the item_categorygridlist layout, a FrameLayout root with two ImageViews and two
 * TextViews. inflate loads the layout detached, adds it to a parent on request, and then bind
 * resolves the children by id. The field flCoverItemCategoryGridList needs no lookup because it is
 * taken from the root view itself, so it and rootView always refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class CategoryGridListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView coverItemCategoryGridList;

  /**
   * This is the same object as rootView. bind fills it from the root, not from a child lookup.
   */
  @NonNull
  public final FrameLayout flCoverItemCategoryGridList;

  @NonNull
  public final ImageView imgItemCategoryGridList;

  @NonNull
  public final TextView txtItemCategoryGridListNum;

  @NonNull
  public final TextView txtItemCategoryGridListTitle;

  public CategoryGridListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView coverItemCategoryGridList,
      @NonNull FrameLayout flCoverItemCategoryGridList, @NonNull ImageView imgItemCategoryGridList,
      @NonNull TextView txtItemCategoryGridListNum, @NonNull TextView txtItemCategoryGridListTitle) {
    this.rootView = rootView;
    this.coverItemCategoryGridList = coverItemCategoryGridList;
    this.flCoverItemCategoryGridList = flCoverItemCategoryGridList;
    this.imgItemCategoryGridList = imgItemCategoryGridList;
    this.txtItemCategoryGridListNum = txtItemCategoryGridListNum;
    this.txtItemCategoryGridListTitle = txtItemCategoryGridListTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryGridListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryGridListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's size attributes resolve against it, even though attaching
    // waits for addView.
    View root = inflater.inflate(R.layout.item_categorygridlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryGridListItemBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // Lookups run in the order cover_item_categoryGridList, img_item_categoryGridList,
    // txt_item_categoryGridList_num, txt_item_categoryGridList_title. If only the num TextView is
    // absent, the block exits after the third lookup with id equal to
    // txt_item_categoryGridList_num, and that name goes into the exception.
    missingId: {
      id = R.id.cover_item_categoryGridList;
      ImageView coverItemCategoryGridList = ViewBindings.findChildViewById(rootView, id);
      if (coverItemCategoryGridList == null) {
        break missingId;
      }

      // The root itself is used for this field instead of a child lookup, and id is not updated,
      // so this step is never the one reported as missing. A root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout flCoverItemCategoryGridList = (FrameLayout) rootView;

      id = R.id.img_item_categoryGridList;
      ImageView imgItemCategoryGridList = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCategoryGridList == null) {
        break missingId;
      }

      id = R.id.txt_item_categoryGridList_num;
      TextView txtItemCategoryGridListNum = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCategoryGridListNum == null) {
        break missingId;
      }

      id = R.id.txt_item_categoryGridList_title;
      TextView txtItemCategoryGridListTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCategoryGridListTitle == null) {
        break missingId;
      }

      return new CategoryGridListItemBinding((FrameLayout) rootView, coverItemCategoryGridList,
          flCoverItemCategoryGridList, imgItemCategoryGridList, txtItemCategoryGridListNum,
          txtItemCategoryGridListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
