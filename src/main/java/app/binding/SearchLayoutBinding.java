/*
 * Binds views that are inflated directly into a caller's parent rather than under a root of their
 * own. inflate needs a non-null parent, inflates the layout into it and then binds the parent
 * itself, so getRoot returns that parent; bind accepts any View and finds five descendants by id,
 * throwing with the first missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView magnifierImage;

  @NonNull
  public final View searchArea;

  @NonNull
  public final TextView cancelText;

  public SearchLayoutBinding(@NonNull View rootView, @NonNull EditText searchInput,
      @NonNull ImageView deleteImage, @NonNull ImageView magnifierImage,
      @NonNull View searchArea, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.deleteImage = deleteImage;
    this.magnifierImage = magnifierImage;
    this.searchArea = searchArea;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked here because the parent becomes the binding's root; there is no variant without a
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no addView step follows.
    inflater.inflate(R.layout.layout_bigsearch_searchlayout, parent);
    // Binding the parent, not the inflated view, means lookups search everything under parent,
    // including views it already held.
    return bind(parent);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // This id and tv_cancel come from another package's R class, unlike the other three ids.
      id = com.folioreader.R.id.img_delete;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.img_magnifier;
      ImageView magnifierImage = ViewBindings.findChildViewById(rootView, id);
      if (magnifierImage == null) {
        break missingId;
      }

      id = R.id.searchArea;
      View searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // rootView is passed as is with no cast, since the root may be any parent type.
      return new SearchLayoutBinding(rootView, searchInput, deleteImage, magnifierImage, searchArea,
          cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
