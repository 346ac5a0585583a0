/*
 * Binds a recommended-user item whose layout root is itself a RecyclerView, so no child lookups
 * are needed. inflate creates the layout and bind casts the root, exposing the same view through
 * both fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class RecommendUserItemBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public RecommendUserItemBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.history_item_recommend_user2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendUserItemBinding bind(@NonNull View rootView) {
    // Rejects a null rootView with a NullPointerException labelled with the parameter name, before
    // the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerView is just rootView cast, so rootView and recyclerView always hold the same
    // object; a root of any other type throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new RecommendUserItemBinding((RecyclerView) rootView, recyclerView);
  }
}
