/*
 * Holds direct references to the two children of the node-detail production layout: a
 * RightLoadLayout and a RecyclerView. inflate builds the tree and hands its root to bind; bind can
 * also wrap a tree inflated elsewhere. bind throws with the resource name of whichever child it
 * cannot find first. The root must be a FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.RightLoadLayout;

public final class NodedetailProductionNormalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RightLoadLayout rightLoadProduction;

  @NonNull
  public final RecyclerView rvProduction;

  public NodedetailProductionNormalBinding(@NonNull FrameLayout rootView,
      @NonNull RightLoadLayout rightLoadProduction, @NonNull RecyclerView rvProduction) {
    this.rootView = rootView;
    this.rightLoadProduction = rightLoadProduction;
    this.rvProduction = rvProduction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodedetailProductionNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodedetailProductionNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns the layout's own root. bind needs that root, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_nodedetail_production_normal, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodedetailProductionNormalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rightLoad_production;
      // The generic lookup casts on assignment. A view with this id of another type throws
      // ClassCastException here.
      RightLoadLayout rightLoadProduction = ViewBindings.findChildViewById(rootView, id);
      if (rightLoadProduction == null) {
        break missingId;
      }

      id = R.id.rv_production;
      RecyclerView rvProduction = ViewBindings.findChildViewById(rootView, id);
      if (rvProduction == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed. A root of another type throws
      // ClassCastException after the children were found.
      return new NodedetailProductionNormalBinding((FrameLayout) rootView, rightLoadProduction,
          rvProduction);
    }
    // getResourceName gives the package:type/name form of the id that failed, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
