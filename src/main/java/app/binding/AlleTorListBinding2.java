/*
 * Gives typed references to the fragment_common_star_exchange_list layout: a FrameLayout root
 * holding an empty-state LinearLayout, its ImageView and a RecyclerView. inflate builds the view
 * tree and hands it to bind. bind finds the three children by id in order and throws a
 * NullPointerException naming the first one missing, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlleTorListBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView exchangeList;

  public AlleTorListBinding2(@NonNull FrameLayout root, @NonNull LinearLayout emptyView,
      @NonNull ImageView emptyImage, @NonNull RecyclerView exchangeList) {
    this.root = root;
    this.emptyView = emptyView;
    this.emptyImage = emptyImage;
    this.exchangeList = exchangeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlleTorListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlleTorListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater make layout params for the root
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_common_star_exchange_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlleTorListBinding2 bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // The lookups run empty view, then image, then list. If several are absent, only the first is
    // named in the exception.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.rv_star_exchange_list;
      RecyclerView exchangeList = ViewBindings.findChildViewById(rootView, id);
      if (exchangeList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root class throws a
      // ClassCastException here.
      return new AlleTorListBinding2((FrameLayout) rootView, emptyView, emptyImage,
          exchangeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
