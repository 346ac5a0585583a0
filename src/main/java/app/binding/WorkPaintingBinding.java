/*
 * Holds the fragment_work_painting views: a FrameLayout root that contains a RecyclerView and a
 * SimpleRefreshLayout. inflate builds the tree and defers to bind. bind looks up rv_paintingWork
 * and then srl_paintingWork, and throws a NullPointerException naming the first one that is
 * absent.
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

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

public final class WorkPaintingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPaintingWork;

  @NonNull
  public final SimpleRefreshLayout srlPaintingWork;

  public WorkPaintingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvPaintingWork, @NonNull SimpleRefreshLayout srlPaintingWork) {
    this.rootView = rootView;
    this.rvPaintingWork = rvPaintingWork;
    this.srlPaintingWork = srlPaintingWork;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkPaintingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, and its layout attributes have no container
    // to take params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkPaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, not parent, which is the view bind
    // casts and searches.
    View root = inflater.inflate(R.layout.fragment_work_painting, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkPaintingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both ids are missing only rv_paintingWork is
      // reported.
      id = R.id.rv_paintingWork;
      RecyclerView rvPaintingWork = ViewBindings.findChildViewById(rootView, id);
      if (rvPaintingWork == null) {
        break missingId;
      }

      id = R.id.srl_paintingWork;
      SimpleRefreshLayout srlPaintingWork = ViewBindings.findChildViewById(rootView, id);
      if (srlPaintingWork == null) {
        break missingId;
      }

      // This succeeds only with a FrameLayout root. The cast follows both lookups, so a missing
      // child is reported before a wrong root type.
      return new WorkPaintingBinding((FrameLayout) rootView, rvPaintingWork, srlPaintingWork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
