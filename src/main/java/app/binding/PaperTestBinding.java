/*
 * Binds a paper list screen whose root is a ConstraintLayout. It holds a top bar, a city text and
 * icon, a region container, three RecyclerViews, a refresh layout, an empty-state image, a barrier
 * and a divider. inflate builds the tree and passes its root to bind. bind performs eleven lookups
 * in a fixed order and throws a NullPointerException naming the first id that is absent. A
 * successful bind fills every field, and none is reassigned afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class PaperTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier draws nothing itself, but bind still requires it to be present under its id like any
   * other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imgCommonEmpty;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final LinearLayout llRegionContainer;

  @NonNull
  public final SimpleRefreshLayout refreshPaper;

  @NonNull
  public final RecyclerView rvPaper;

  @NonNull
  public final RecyclerView rvPaperType;

  @NonNull
  public final RecyclerView rvRegion;

  @NonNull
  public final TopbarLayout topbarPaperTest;

  @NonNull
  public final TextView tvCity;

  /**
   * Typed as a plain View, so any view class placed under view_divider satisfies bind. Only its
   * presence is checked.
   */
  @NonNull
  public final View viewDivider;

  public PaperTestBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView imgCommonEmpty, @NonNull ImageView ivCity,
      @NonNull LinearLayout llRegionContainer, @NonNull SimpleRefreshLayout refreshPaper,
      @NonNull RecyclerView rvPaper, @NonNull RecyclerView rvPaperType,
      @NonNull RecyclerView rvRegion, @NonNull TopbarLayout topbarPaperTest,
      @NonNull TextView tvCity, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imgCommonEmpty = imgCommonEmpty;
    this.ivCity = ivCity;
    this.llRegionContainer = llRegionContainer;
    this.refreshPaper = refreshPaper;
    this.rvPaper = rvPaper;
    this.rvPaperType = rvPaperType;
    this.rvRegion = rvRegion;
    this.topbarPaperTest = topbarPaperTest;
    this.tvCity = tvCity;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the value handed to bind is always the layout's own root.
    // A parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_paper_test, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null lookup breaks out of this block with id left at the failing resource. The order of
    // assignments decides which id is reported when several are missing.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.img_common_empty;
      ImageView imgCommonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgCommonEmpty == null) {
        break missingId;
      }

      id = R.id.iv_city;
      ImageView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.ll_region_container;
      LinearLayout llRegionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRegionContainer == null) {
        break missingId;
      }

      // A missing refresh_paper stops bind before rv_paper and the later ids are even searched.
      id = R.id.refresh_paper;
      SimpleRefreshLayout refreshPaper = ViewBindings.findChildViewById(rootView, id);
      if (refreshPaper == null) {
        break missingId;
      }

      id = R.id.rv_paper;
      RecyclerView rvPaper = ViewBindings.findChildViewById(rootView, id);
      if (rvPaper == null) {
        break missingId;
      }

      id = R.id.rv_paper_type;
      RecyclerView rvPaperType = ViewBindings.findChildViewById(rootView, id);
      if (rvPaperType == null) {
        break missingId;
      }

      id = R.id.rv_region;
      RecyclerView rvRegion = ViewBindings.findChildViewById(rootView, id);
      if (rvRegion == null) {
        break missingId;
      }

      id = R.id.topbar_paper_test;
      TopbarLayout topbarPaperTest = ViewBindings.findChildViewById(rootView, id);
      if (topbarPaperTest == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Last lookup. Reaching the return below means all eleven children were found.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here. Another root type throws
      // ClassCastException after all lookups have passed.
      return new PaperTestBinding((ConstraintLayout) rootView, barrier, imgCommonEmpty, ivCity,
          llRegionContainer, refreshPaper, rvPaper, rvPaperType, rvRegion, topbarPaperTest, tvCity,
          viewDivider);
    }
    // Resolves the failing id to its resource name for the message. For example, a missing
    // rv_region reports a name ending in id/rv_region.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
