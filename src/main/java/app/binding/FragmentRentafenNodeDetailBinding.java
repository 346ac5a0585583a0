/*
 * Binds the node detail layout, whose FrameLayout root holds an ImageView and a RecyclerView. bind
 * looks up the two children and fails with the resource name of the first one absent. The root is
 * stored twice, as rootView and as rootFrame.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * A view binding for fragment_rentafen_node_detail.xml, a layout file found in
 * [res/layout][com.brimemex.dls.marble.R.layout].
 */
public final class FragmentRentafenNodeDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView fabDirectory;

  /**
   * Always the same object as rootView; no lookup is made for it, so it can never make bind fail.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RecyclerView rvAll;

  public FragmentRentafenNodeDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fabDirectory, @NonNull FrameLayout rootFrame,
      @NonNull RecyclerView rvAll) {
    this.rootView = rootView;
    this.fabDirectory = fabDirectory;
    this.rootFrame = rootFrame;
    this.rvAll = rvAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentafenNodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentafenNodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; the parent only supplies layout params, and the root joins it through
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rentafen_node_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentafenNodeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run fab_directory then rv_all; if the first is missing, id is R.id.fab_directory and
    // rv_all is never searched.
    missingId: {
      id = R.id.fab_directory;
      ImageView fabDirectory = ViewBindings.findChildViewById(rootView, id);
      if (fabDirectory == null) {
        break missingId;
      }

      // The root view itself carries this id.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.rv_all;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      return new FragmentRentafenNodeDetailBinding((FrameLayout) rootView, fabDirectory,
          rootFrame, rvAll);
    }
    // id here is always one of the two looked-up child ids, never the root's own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
