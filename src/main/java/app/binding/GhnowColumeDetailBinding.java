/*
 * Binds the R.layout.activity_ghnow_colume_detail screen: a root MultiApplyWindowConstraintLayout,
 * an app bar, a container, an error view, a back image, an included header, a refresh layout, an
 * empty-state layout, a RecyclerView, a toolbar and a title TextView. inflate builds the tree and
 * calls bind. bind resolves ten ids in a fixed order and, for the included header, nests a second
 * binding object made from that subtree. Every field is set once, at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.moudle.historyContinue.support.widget.AllNowRefreshLayout;

public final class GhnowColumeDetailBinding implements ViewBinding {
  @NonNull
  public final MultiApplyWindowConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView backImage;

  /**
   * Holds the binding object made from the include_header view rather than the view itself.
   */
  @NonNull
  public final IncludeHeaderBinding headerBinding;

  @NonNull
  public final AllNowRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Takes eleven references and assigns them without checks; bind is the path that ensures each
   * one came from the same inflated tree.
   */
  public GhnowColumeDetailBinding(@NonNull MultiApplyWindowConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout container,
      @NonNull ErrorView errorView, @NonNull ImageView backImage,
      @NonNull IncludeHeaderBinding headerBinding, @NonNull AllNowRefreshLayout refreshLayout,
      @NonNull LinearLayout noDataLayout, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.errorView = errorView;
    this.backImage = backImage;
    this.headerBinding = headerBinding;
    this.refreshLayout = refreshLayout;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MultiApplyWindowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GhnowColumeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GhnowColumeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be generated against it, while false
    // keeps the inflater from attaching; addView below does that step when asked.
    View root = inflater.inflate(R.layout.activity_ghnow_colume_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GhnowColumeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // This id constant comes from another package's R class rather than the app's. The lookup
      // compares only the integer, so it must match the id actually assigned in the inflated
      // layout.
      id = com.view.text.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // The include root is found as a plain View and null-checked here, so a missing include is
      // reported by this method under its own id.
      id = R.id.include_header;
      View include_header = ViewBindings.findChildViewById(rootView, id);
      if (include_header == null) {
        break missingId;
      }
      // No null check follows this call: whatever IncludeHeaderBinding.bind returns is stored, and
      // anything it throws passes straight out of this method.
      IncludeHeaderBinding headerBinding = IncludeHeaderBinding.bind(include_header);

      id = R.id.ly_refresh;
      AllNowRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast ties this binding to layouts whose root is a MultiApplyWindowConstraintLayout.
      // Each lookup runs only if every earlier one found its view.
      return new GhnowColumeDetailBinding((MultiApplyWindowConstraintLayout) rootView, appBar,
          container, errorView, backImage, headerBinding, refreshLayout, noDataLayout, recyclerView,
          toolbar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
