/*
 * Binds a search-result video cell whose layout root is itself the RecyclerView, so bind needs no
 * child lookup by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CellSearchResultVideoBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  @NonNull
  public final RecyclerView recycler;

  public CellSearchResultVideoBinding(@NonNull RecyclerView root, @NonNull RecyclerView recycler) {
    this.root = root;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static CellSearchResultVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSearchResultVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attachment happens only through the
    // explicit addView, never through the inflater.
    View root = inflater.inflate(R.layout.cell_searchresult_overall2_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSearchResultVideoBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java. Without this check a null rootView would pass both casts and
    // yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and recycler end up as the same object, because both are rootView cast to RecyclerView.
    // A root of any other type throws ClassCastException here.
    RecyclerView recycler = (RecyclerView) rootView;

    RecyclerView recycler1 = (RecyclerView) rootView;

    return new CellSearchResultVideoBinding(recycler1, recycler);
  }
}
