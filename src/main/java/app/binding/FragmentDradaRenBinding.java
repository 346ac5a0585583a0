/*
 * Binds the fragment_country_outline_new layout into a holder with a LinearLayout root, ten view
 * references and a nested SummaryEmptyViewBinding for the included empty-state view. inflate
 * builds the views and calls bind. bind finds the ids one by one, wraps the empty-state view in
 * its own binding first, and throws on the first id that is absent. The result gives callers
 * direct fields for the RecyclerView, text views, scroll view, loading layout and FrameLayout
 * container.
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

import com.brimemex.dls.marble.R;

public final class FragmentDradaRenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding of the included empty-state layout rather than a plain view, so its inner
   * views are reached through this field.
   */
  @NonNull
  public final SummaryEmptyViewBinding layoutEmpty;

  @NonNull
  public final LinearLayout layoutLeaders;

  @NonNull
  public final LinearLayout layoutRegime;

  @NonNull
  public final FrameLayout layoutWebView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RecyclerView rvDradaRenEntrances;

  @NonNull
  public final ScrollView scrollviewDradaRen;

  @NonNull
  public final TextView tvLeders;

  @NonNull
  public final TextView tvOutlineSummary;

  @NonNull
  public final TextView tvRegime;

  @NonNull
  public final View viewBarrier;

  public FragmentDradaRenBinding(@NonNull LinearLayout rootView,
      @NonNull SummaryEmptyViewBinding layoutEmpty, @NonNull LinearLayout layoutLeaders,
      @NonNull LinearLayout layoutRegime, @NonNull FrameLayout layoutWebView,
      @NonNull LinearLayout loading, @NonNull RecyclerView rvDradaRenEntrances,
      @NonNull ScrollView scrollviewDradaRen, @NonNull TextView tvLeders,
      @NonNull TextView tvOutlineSummary, @NonNull TextView tvRegime, @NonNull View viewBarrier) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutLeaders = layoutLeaders;
    this.layoutRegime = layoutRegime;
    this.layoutWebView = layoutWebView;
    this.loading = loading;
    this.rvDradaRenEntrances = rvDradaRenEntrances;
    this.scrollviewDradaRen = scrollviewDradaRen;
    this.tvLeders = tvLeders;
    this.tvOutlineSummary = tvOutlineSummary;
    this.tvRegime = tvRegime;
    this.viewBarrier = viewBarrier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDradaRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDradaRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource inflated here is fragment_country_outline_new, and bind expects its ids.
    View root = inflater.inflate(R.layout.fragment_country_outline_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDradaRenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty;
      // Looked up as a plain View because it is handed straight to SummaryEmptyViewBinding.bind,
      // which builds the nested holder. Only this outer lookup is checked for null here.
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, R.id.layout_empty);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind surfaces before
      // later missing ids are reported.
      SummaryEmptyViewBinding layoutEmpty = SummaryEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.layout_leaders;
      LinearLayout layoutLeaders = ViewBindings.findChildViewById(rootView, R.id.layout_leaders);
      if (layoutLeaders == null) {
        break missingId;
      }

      id = R.id.layout_regime;
      LinearLayout layoutRegime = ViewBindings.findChildViewById(rootView, R.id.layout_regime);
      if (layoutRegime == null) {
        break missingId;
      }

      id = R.id.layout_webView;
      FrameLayout layoutWebView = ViewBindings.findChildViewById(rootView, R.id.layout_webView);
      if (layoutWebView == null) {
        break missingId;
      }

      // This id comes from a different generated R class than the other ids. id is set from the
      // same constant as the lookup, so a failure still reports the right name.
      id = com.folioreader.R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_country_outline_entrances;
      RecyclerView rvDradaRenEntrances = ViewBindings.findChildViewById(rootView, R.id.rv_country_outline_entrances);
      if (rvDradaRenEntrances == null) {
        break missingId;
      }

      id = R.id.scrollview_country_outline;
      ScrollView scrollviewDradaRen = ViewBindings.findChildViewById(rootView, R.id.scrollview_country_outline);
      if (scrollviewDradaRen == null) {
        break missingId;
      }

      id = R.id.tv_leders;
      TextView tvLeders = ViewBindings.findChildViewById(rootView, R.id.tv_leders);
      if (tvLeders == null) {
        break missingId;
      }

      id = R.id.tv_outline_summary;
      TextView tvOutlineSummary = ViewBindings.findChildViewById(rootView, R.id.tv_outline_summary);
      if (tvOutlineSummary == null) {
        break missingId;
      }

      id = R.id.tv_regime;
      TextView tvRegime = ViewBindings.findChildViewById(rootView, R.id.tv_regime);
      if (tvRegime == null) {
        break missingId;
      }

      id = R.id.view_barrier;
      View viewBarrier = ViewBindings.findChildViewById(rootView, R.id.view_barrier);
      if (viewBarrier == null) {
        break missingId;
      }

      // Argument order must match the constructor: root, then the empty-state binding, then the
      // views in the same order as the lookups.
      return new FragmentDradaRenBinding((LinearLayout) rootView, layoutEmpty, layoutLeaders,
          layoutRegime, layoutWebView, loading, rvDradaRenEntrances, scrollviewDradaRen,
          tvLeders, tvOutlineSummary, tvRegime, viewBarrier);
    }
    // An unknown id makes getResourceName throw Resources.NotFoundException instead of producing
    // this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
