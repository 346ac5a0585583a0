/*
 * Gives typed access to the cell_searchresult_overall2_pic_agg layout, rooted in a
 * ConstraintLayout. The inflate methods build the tree and pass its root to bind. bind looks up
 * seven required views, among them a RecyclerView, a StickLayout and an
 * OverAllHorizontalRefreshLayout, and passes them with the root to the constructor. Any view not
 * found makes bind throw a NullPointerException naming the first missing id in lookup order. No
 * adapter, listener or other setup is applied to the views here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.StickLayout;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.horizontalLoadMore.OverAllHorizontalRefreshLayout;

public final class CellSearchResultOverall2PicAggBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutViewMore;

  @NonNull
  public final OverAllHorizontalRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAgg;

  @NonNull
  public final StickLayout stickLayout;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvSumCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as passed; presence is checked only in bind.
   */
  public CellSearchResultOverall2PicAggBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutViewMore,
      @NonNull OverAllHorizontalRefreshLayout refreshLayout, @NonNull RecyclerView rvAgg,
      @NonNull StickLayout stickLayout, @NonNull TextView tvCategory,
      @NonNull TextView tvSumCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutViewMore = layoutViewMore;
    this.refreshLayout = refreshLayout;
    this.rvAgg = rvAgg;
    this.stickLayout = stickLayout;
    this.tvCategory = tvCategory;
    this.tvSumCount = tvSumCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no layout params are generated for the root and the view is left unattached.
   */
  @NonNull
  public static CellSearchResultOverall2PicAggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSearchResultOverall2PicAggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. The explicit addView below does the
    // attach, so the inflater returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.cell_searchresult_overall2_pic_agg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSearchResultOverall2PicAggBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its search so that id identifies the missing view after a break.
    // With rv_agg absent, the message names rv_agg and the four later lookups are skipped.
    missingId: {
      id = R.id.layout_viewMore;
      LinearLayout layoutViewMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewMore == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      OverAllHorizontalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_agg;
      RecyclerView rvAgg = ViewBindings.findChildViewById(rootView, id);
      if (rvAgg == null) {
        break missingId;
      }

      id = R.id.stickLayout;
      StickLayout stickLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickLayout == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_sumCount;
      TextView tvSumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSumCount == null) {
        break missingId;
      }

      // This id is read from a different R class than the other lookups.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only once all seven lookups succeed; the cast needs a ConstraintLayout root.
      return new CellSearchResultOverall2PicAggBinding((ConstraintLayout) rootView, layoutViewMore,
          refreshLayout, rvAgg, stickLayout, tvCategory, tvSumCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
