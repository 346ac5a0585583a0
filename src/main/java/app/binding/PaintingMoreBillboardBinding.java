/*
 * Exposes the FrameLayout root of one layout together with the RecyclerView and
 * SimpleRefreshLayout found inside it. inflate builds the tree, optionally attaches it, and hands
 * the root to bind, which throws when either child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaintingMoreBillboardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView rvPaintBillboard;

  @NonNull
  public final SimpleRefreshLayout srlPaintBillboard;

  public PaintingMoreBillboardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull RecyclerView rvPaintBillboard,
      @NonNull SimpleRefreshLayout srlPaintBillboard) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.rvPaintBillboard = rvPaintBillboard;
    this.srlPaintBillboard = srlPaintBillboard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintingMoreBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingMoreBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_painting_more_billboard, parent, false);
    // Attaching requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingMoreBillboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The container is the root itself, not a looked-up child, so frameContainer and rootView
      // refer to the same object and no id check covers it; a non-FrameLayout root fails this cast
      // with ClassCastException before any lookup.
      FrameLayout frameContainer = (FrameLayout) rootView;

      // Checked first, so if both children are absent the message names rv_paintBillboard.
      id = R.id.rv_paintBillboard;
      RecyclerView rvPaintBillboard = ViewBindings.findChildViewById(rootView, id);
      if (rvPaintBillboard == null) {
        break missingId;
      }

      id = R.id.srl_paintBillboard;
      SimpleRefreshLayout srlPaintBillboard = ViewBindings.findChildViewById(rootView, id);
      if (srlPaintBillboard == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as frameContainer.
      return new PaintingMoreBillboardBinding((FrameLayout) rootView, frameContainer,
          rvPaintBillboard, srlPaintBillboard);
    }
    // getResourceName throws Resources.NotFoundException itself when the id is unknown, before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
