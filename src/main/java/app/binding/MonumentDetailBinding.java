/*
 * Gives typed access to fourteen views of the activity_monument_detail layout, whose root must be
 * a CoordinatorLayout. Callers either inflate the layout, which then runs bind, or pass an
 * existing tree to bind directly. bind looks up each id in a fixed sequence and stops at the first
 * one that is absent, throwing with that id's resource name. A binding that is constructed through
 * bind therefore has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.R;

/**
 * Fields are public and final; each is set once by the constructor and refers to a view inside
 * rootView's tree.
 */
public final class MonumentDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMonument;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarMonument;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final RecyclerView rvMonumentImgs;

  @NonNull
  public final RecyclerView rvMonumentInfos;

  @NonNull
  public final RecyclerView rvRelatedEntrances;

  @NonNull
  public final SimpleRefreshLayout srlMonumentDetail;

  @NonNull
  public final View statusBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TopbarLayout topbarMonumentDetail;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final View viewGradient;

  /**
   * Argument order matches field order, and bind passes the found views in this order, so any
   * reordering must be mirrored there.
   */
  public MonumentDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMonument, @NonNull CollapsingToolbarLayout collapsingToolbarMonument,
      @NonNull ImageView imgCollect, @NonNull ImageView imgGuide, @NonNull RecyclerView rvMonumentImgs,
      @NonNull RecyclerView rvMonumentInfos, @NonNull RecyclerView rvRelatedEntrances,
      @NonNull SimpleRefreshLayout srlMonumentDetail, @NonNull View statusBar,
      @NonNull Toolbar toolbar, @NonNull TopbarLayout topbarMonumentDetail,
      @NonNull TextView tvGuide, @NonNull TextView tvPicCount, @NonNull View viewGradient) {
    this.rootView = rootView;
    this.appbarMonument = appbarMonument;
    this.collapsingToolbarMonument = collapsingToolbarMonument;
    this.imgCollect = imgCollect;
    this.imgGuide = imgGuide;
    this.rvMonumentImgs = rvMonumentImgs;
    this.rvMonumentInfos = rvMonumentInfos;
    this.rvRelatedEntrances = rvRelatedEntrances;
    this.srlMonumentDetail = srlMonumentDetail;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.topbarMonumentDetail = topbarMonumentDetail;
    this.tvGuide = tvGuide;
    this.tvPicCount = tvPicCount;
    this.viewGradient = viewGradient;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, so it gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CoordinatorLayout itself; attaching is done by
    // hand afterwards, so bind always receives that root and never the parent.
    View root = inflater.inflate(R.layout.activity_monument_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonumentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each sets id first, so a break reports the first missing
    // view. With appbar_monument and collapsing_toolbar_monument present but img_collect absent,
    // id is R.id.img_collect and the remaining eleven ids are not searched.
    missingId: {
      id = R.id.appbar_monument;
      AppBarLayout appbarMonument = ViewBindings.findChildViewById(rootView, id);
      if (appbarMonument == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_monument;
      // The search covers descendants of the root at any depth, so views nested inside the app bar
      // or the collapsing toolbar are still found from the root.
      CollapsingToolbarLayout collapsingToolbarMonument = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarMonument == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.rv_monument_imgs;
      RecyclerView rvMonumentImgs = ViewBindings.findChildViewById(rootView, id);
      if (rvMonumentImgs == null) {
        break missingId;
      }

      id = R.id.rv_monument_infos;
      RecyclerView rvMonumentInfos = ViewBindings.findChildViewById(rootView, id);
      if (rvMonumentInfos == null) {
        break missingId;
      }

      id = R.id.rv_related_entrances;
      RecyclerView rvRelatedEntrances = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedEntrances == null) {
        break missingId;
      }

      id = R.id.srl_monument_detail;
      SimpleRefreshLayout srlMonumentDetail = ViewBindings.findChildViewById(rootView, id);
      if (srlMonumentDetail == null) {
        break missingId;
      }

      // statusBar and viewGradient are typed as plain View, so only View methods are reachable
      // through them without a cast.
      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topbar_monument_detail;
      TopbarLayout topbarMonumentDetail = ViewBindings.findChildViewById(rootView, id);
      if (topbarMonumentDetail == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_picCount;
      TextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCount == null) {
        break missingId;
      }

      id = R.id.view_gradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast throws
      // ClassCastException if the layout root is some other type.
      return new MonumentDetailBinding((CoordinatorLayout) rootView, appbarMonument,
          collapsingToolbarMonument, imgCollect, imgGuide, rvMonumentImgs, rvMonumentInfos,
          rvRelatedEntrances, srlMonumentDetail, statusBar, toolbar, topbarMonumentDetail, tvGuide,
          tvPicCount, viewGradient);
    }
    // Runs only after a break, when id still holds the failing lookup's value; the message is the
    // fixed prefix followed by that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
