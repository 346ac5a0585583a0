/*
 * Binds a list item layout whose root is a SwipeLayout, exposing a nested ConstraintLayout, an
 * ImageView and three TextViews alongside the root. bind resolves the children in a fixed order
 * and stops at the first one it cannot find, throwing with that id's resource name. Only when all
 * five lookups succeed does it build the binding. The root is exposed twice, as root and as swipe,
 * and both fields point at the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.common.view.SwipeLayout;
import com.brimemex.dls.marble.R;

public final class BookTagsItemBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout root;

  @NonNull
  public final ConstraintLayout ctLayout;

  @NonNull
  public final ImageView imIcon;

  /**
   * Same object as root, because bind passes rootView for both constructor arguments.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView bookCatalogName;

  @NonNull
  public final TextView bookPage;

  @NonNull
  public final TextView delTag;

  public BookTagsItemBinding(@NonNull SwipeLayout root, @NonNull ConstraintLayout ctLayout,
      @NonNull ImageView imIcon, @NonNull SwipeLayout swipe, @NonNull TextView bookCatalogName,
      @NonNull TextView bookPage, @NonNull TextView delTag) {
    this.root = root;
    this.ctLayout = ctLayout;
    this.imIcon = imIcon;
    this.swipe = swipe;
    this.bookCatalogName = bookCatalogName;
    this.bookPage = bookPage;
    this.delTag = delTag;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The view is attached only if
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.book_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookTagsItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ct_layout;
      ConstraintLayout ctLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctLayout == null) {
        break missingId;
      }

      id = R.id.im_icon;
      ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      // The root view itself is the swipe layout.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.tv_bookCatalogName;
      TextView bookCatalogName = ViewBindings.findChildViewById(rootView, id);
      if (bookCatalogName == null) {
        break missingId;
      }

      id = R.id.tv_bookPage;
      TextView bookPage = ViewBindings.findChildViewById(rootView, id);
      if (bookPage == null) {
        break missingId;
      }

      id = R.id.tv_del_tag;
      TextView delTag = ViewBindings.findChildViewById(rootView, id);
      if (delTag == null) {
        break missingId;
      }

      // The same rootView is cast again for the root argument, so root and swipe are always
      // identical.
      return new BookTagsItemBinding((SwipeLayout) rootView, ctLayout, imIcon, swipe,
          bookCatalogName, bookPage, delTag);
    }
    // For example, with tv_bookPage absent, the ct_layout, im_icon and tv_bookCatalogName lookups
    // pass, and id still holds R.id.tv_bookPage when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
