/*
 * Binds the activity_political_like layout: a LinearLayout root with a subtree wrapped by
 * SummaryEmptyViewBinding, a web view container, a loading panel, a top bar, a RecyclerView, a
 * scroll view and a summary text. bind walks seven ids in order, stops at the first one it cannot
 * find and throws a NullPointerException naming it. The child found under layout_empty is not
 * stored as a View but wrapped in its own binding, so this binding nests another one. inflate
 * builds the tree and then defers to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class PoliticalLikeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding, not a view; its root is the view found under layout_empty.
   */
  @NonNull
  public final SummaryEmptyViewBinding emptyLayout;

  @NonNull
  public final FrameLayout layoutWebView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final RecyclerView rvCountryOtherEntrances;

  @NonNull
  public final ScrollView scrollviewCountryOtherMain;

  @NonNull
  public final TextView tvOutlineSummary;

  public PoliticalLikeBinding(@NonNull LinearLayout rootView,
      @NonNull SummaryEmptyViewBinding emptyLayout, @NonNull FrameLayout layoutWebView,
      @NonNull LinearLayout loading, @NonNull TopbarLayout topbar,
      @NonNull RecyclerView rvCountryOtherEntrances, @NonNull ScrollView scrollviewCountryOtherMain,
      @NonNull TextView tvOutlineSummary) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.layoutWebView = layoutWebView;
    this.loading = loading;
    this.topbar = topbar;
    this.rvCountryOtherEntrances = rvCountryOtherEntrances;
    this.scrollviewCountryOtherMain = scrollviewCountryOtherMain;
    this.tvOutlineSummary = tvOutlineSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoliticalLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoliticalLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_political_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoliticalLikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The found view is handed to SummaryEmptyViewBinding.bind before the remaining lookups, so
      // any failure inside that call surfaces before layout_webView is checked.
      SummaryEmptyViewBinding emptyLayout = SummaryEmptyViewBinding.bind(layoutEmpty);

      id = R.id.layout_webView;
      FrameLayout layoutWebView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebView == null) {
        break missingId;
      }

      // This id comes from a fully qualified R class, unlike every other id here, which uses the
      // imported R.
      id = com.folioreader.R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The field is named topbar, but the id it is looked up with is political_like_topbar.
      id = R.id.political_like_topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.rv_country_other_entrances;
      RecyclerView rvCountryOtherEntrances = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryOtherEntrances == null) {
        break missingId;
      }

      id = R.id.scrollview_country_other_main;
      ScrollView scrollviewCountryOtherMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewCountryOtherMain == null) {
        break missingId;
      }

      id = R.id.tv_outline_summary;
      TextView tvOutlineSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlineSummary == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new PoliticalLikeBinding((LinearLayout) rootView, emptyLayout, layoutWebView, loading,
          topbar, rvCountryOtherEntrances, scrollviewCountryOtherMain, tvOutlineSummary);
    }
    // id holds the failed lookup; for example, with both the top bar and the summary missing,
    // political_like_topbar is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
