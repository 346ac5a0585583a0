/*
 * Holds typed references to the views of the activity_painting_detail layout: a RelativeLayout
 * root with an ImageView, an OverScrollLayout, a RecyclerView, a SimpleRefreshLayout, a
 * TopbarLayout and a divider view. inflate creates the layout and passes the root to bind, which
 * resolves all six children by id. A screen can also call bind directly on a root it already
 * holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.OverScrollLayout;

/**
 * Fields are final and set once, so a holder always refers to the views found when it was built.
 */
public final class PaintingDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPainting;

  @NonNull
  public final OverScrollLayout overScrollLayout;

  @NonNull
  public final RecyclerView rvPaintingInfo;

  @NonNull
  public final SimpleRefreshLayout srlPainting;

  @NonNull
  public final TopbarLayout topbarPainting;

  @NonNull
  public final View viewDivider;

  public PaintingDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPainting,
      @NonNull OverScrollLayout overScrollLayout, @NonNull RecyclerView rvPaintingInfo,
      @NonNull SimpleRefreshLayout srlPainting, @NonNull TopbarLayout topbarPainting,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivPainting = ivPainting;
    this.overScrollLayout = overScrollLayout;
    this.rvPaintingInfo = rvPaintingInfo;
    this.srlPainting = srlPainting;
    this.topbarPainting = topbarPainting;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout root itself, not the
    // parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.activity_painting_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Six lookups run in the order iv_painting, overScrollLayout, rv_painting_info, srl_painting,
    // topbar_painting, view_divider. The search covers all descendants of the root, not only
    // direct children, so these views may sit at any depth. id always holds the one being
    // searched.
    missingId: {
      id = R.id.iv_painting;
      ImageView ivPainting = ViewBindings.findChildViewById(rootView, id);
      if (ivPainting == null) {
        break missingId;
      }

      id = R.id.overScrollLayout;
      OverScrollLayout overScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (overScrollLayout == null) {
        break missingId;
      }

      id = R.id.rv_painting_info;
      RecyclerView rvPaintingInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPaintingInfo == null) {
        break missingId;
      }

      id = R.id.srl_painting;
      SimpleRefreshLayout srlPainting = ViewBindings.findChildViewById(rootView, id);
      if (srlPainting == null) {
        break missingId;
      }

      id = R.id.topbar_painting;
      TopbarLayout topbarPainting = ViewBindings.findChildViewById(rootView, id);
      if (topbarPainting == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when none of the six lookups returned null. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new PaintingDetailBinding((RelativeLayout) rootView, ivPainting, overScrollLayout,
          rvPaintingInfo, srlPainting, topbarPainting, viewDivider);
    }
    // For example, if srl_painting is absent, the loop breaks at the fourth lookup and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
