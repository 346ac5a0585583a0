/*
 * Wraps the item_categorylist_horizontal_scroll view tree, a root LinearLayout holding one
 * RecyclerView, and exposes both as fields. The inflate overloads create the tree and hand it to
 * bind, which is the one place where the child is looked up and checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryHorizontalScrollBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public CategoryHorizontalScrollBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here; attachToParent is applied by hand afterward, so
    // passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_categorylist_horizontal_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryHorizontalScrollBinding bind(@NonNull View rootView) {
    // With a single required child there is no labeled block. A missing RecyclerView throws at
    // once, and the message carries its resource name.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerview_horizontalScroll);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.recyclerview_horizontalScroll)));
    }

    // The layout root must be a LinearLayout for this cast to succeed.
    return new CategoryHorizontalScrollBinding((LinearLayout) rootView, recyclerView);
  }
}
