/*
 * Binds the cell_searchresult_overall2_painting_agg layout: a ConstraintLayout root holding a
 * view-more LinearLayout, an OverAllHorizontalRefreshLayout, a RecyclerView, a StickLayout and
 * three text views. The two inflate overloads share one path that inflates the layout, optionally
 * adds it to a parent and passes the root to bind. bind resolves the seven children by id one
 * after another. It constructs the binding only when every one is found, so a binding returned by
 * bind has no null field.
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

public final class PaintingAggBinding implements ViewBinding {
  /**
   * The root is not looked up by id; it is the view given to bind, cast to ConstraintLayout, and
   * getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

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

  public PaintingAggBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout layoutViewMore,
      @NonNull OverAllHorizontalRefreshLayout refreshLayout, @NonNull RecyclerView rvAgg,
      @NonNull StickLayout stickLayout, @NonNull TextView tvCategory,
      @NonNull TextView tvSumCount, @NonNull TextView tvTitle) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static PaintingAggBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent, so it needs them before or
    // when it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingAggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_searchresult_overall2_painting_agg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingAggBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the block with id left at that lookup's value. For example, if
    // rv_agg is absent, layout_viewMore and refreshLayout have already been found, the later four
    // lookups are skipped, and the error names rv_agg.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned non-null. The root cast requires the
      // view passed to bind to be a ConstraintLayout.
      return new PaintingAggBinding((ConstraintLayout) rootView, layoutViewMore, refreshLayout,
          rvAgg, stickLayout, tvCategory, tvSumCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
