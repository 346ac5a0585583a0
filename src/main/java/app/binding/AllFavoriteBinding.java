/*
 * Wraps an inflated layout_all_favorite view tree. inflate creates the tree and hands it to bind,
 * which finds the rv_all_favorite RecyclerView among the root's descendants and stores it with the
 * root in final fields. If that RecyclerView is absent, bind throws a NullPointerException naming
 * the missing resource instead of returning a binding.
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

public final class AllFavoriteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView allFavoriteList;

  public AllFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allFavoriteList) {
    this.rootView = rootView;
    this.allFavoriteList = allFavoriteList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the new layout root rather
    // than parent, and bind needs that root. parent still supplies layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_all_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_all_favorite;
      RecyclerView allFavoriteList = ViewBindings.findChildViewById(rootView, id);
      if (allFavoriteList == null) {
        break missingId;
      }

      return new AllFavoriteBinding((LinearLayout) rootView, allFavoriteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
