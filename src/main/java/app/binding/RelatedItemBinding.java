/*
 * Binds the item_related layout, a LinearLayout root with one required RecyclerView found under
 * rv_related. inflate builds the tree and hands its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class RelatedItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvRelated;

  public RelatedItemBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvRelated) {
    this.root = root;
    this.rvRelated = rvRelated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; attaching needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedItemBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block; the one id is checked, and if it is
    // absent the error is thrown straight away with that id's resource name.
    int id = R.id.rv_related;
    RecyclerView rvRelated = ViewBindings.findChildViewById(rootView, id);
    if (rvRelated == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if rootView is not a LinearLayout.
    return new RelatedItemBinding((LinearLayout) rootView, rvRelated);
  }
}
