/*
 * Binds the activity_study_plan layout: a ConstraintLayout root holding an app bar with a
 * collapsing toolbar, a refresh layout, two RecyclerViews and several text, image and plain views.
 * Both inflate overloads build the tree and delegate to bind. bind looks up fourteen children in a
 * fixed order and passes them to the constructor. The first null lookup stops the sequence and
 * throws, so a binding object exists only when every required view is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityStudyPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout llBannerContainer;

  @NonNull
  public final SimpleRefreshLayout refreshStudyPlan;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final RecyclerView rvStudyPlan;

  @NonNull
  public final ConstraintLayout studyPlanToolBar;

  @NonNull
  public final Toolbar toolbarStudyPlan;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvCertDesc;

  @NonNull
  public final TextView tvStudyBoard;

  /**
   * The view found at R.id.tv_title_back is held as an ImageView. Whatever carries that id in the
   * layout must therefore be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView tvTitleBack;

  @NonNull
  public final TextView tvTopbarMainTitle;

  /**
   * Held as a plain View, so only generic View properties such as background, visibility and alpha
   * are reachable without a cast.
   */
  @NonNull
  public final View viewToolbarBg;

  public ActivityStudyPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout llBannerContainer,
      @NonNull SimpleRefreshLayout refreshStudyPlan,
      @NonNull RecyclerView rvBanner,
      @NonNull RecyclerView rvStudyPlan,
      @NonNull ConstraintLayout studyPlanToolBar,
      @NonNull Toolbar toolbarStudyPlan,
      @NonNull ConstraintLayout topContainer,
      @NonNull TextView tvCertDesc,
      @NonNull TextView tvStudyBoard,
      @NonNull ImageView tvTitleBack,
      @NonNull TextView tvTopbarMainTitle,
      @NonNull View viewToolbarBg) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.llBannerContainer = llBannerContainer;
    this.refreshStudyPlan = refreshStudyPlan;
    this.rvBanner = rvBanner;
    this.rvStudyPlan = rvStudyPlan;
    this.studyPlanToolBar = studyPlanToolBar;
    this.toolbarStudyPlan = toolbarStudyPlan;
    this.topContainer = topContainer;
    this.tvCertDesc = tvCertDesc;
    this.tvStudyBoard = tvStudyBoard;
    this.tvTitleBack = tvTitleBack;
    this.tvTopbarMainTitle = tvTopbarMainTitle;
    this.viewToolbarBg = viewToolbarBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that it can supply layout params, while attachToParent false makes
    // inflate return the layout root itself. If attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.activity_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyPlanBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block to the throw that follows it. A
    // successful run returns from inside the block, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic, so its result is cast to the declared type when assigned. A
      // view with the right id but an incompatible class therefore throws ClassCastException, not
      // the missing-view NullPointerException.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ll_banner_container;
      LinearLayout llBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBannerContainer == null) {
        break missingId;
      }

      id = R.id.refresh_study_plan;
      SimpleRefreshLayout refreshStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (refreshStudyPlan == null) {
        break missingId;
      }

      id = R.id.rv_banner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.rv_study_plan;
      RecyclerView rvStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyPlan == null) {
        break missingId;
      }

      id = R.id.study_plan_tool_bar;
      ConstraintLayout studyPlanToolBar = ViewBindings.findChildViewById(rootView, id);
      if (studyPlanToolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_study_plan;
      Toolbar toolbarStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStudyPlan == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_cert_desc;
      TextView tvCertDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCertDesc == null) {
        break missingId;
      }

      id = R.id.tv_study_board;
      TextView tvStudyBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyBoard == null) {
        break missingId;
      }

      id = R.id.tv_title_back;
      ImageView tvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBack == null) {
        break missingId;
      }

      // This id constant is taken from com.folioreader.R rather than this module's R. The lookup
      // still searches under rootView for whatever view carries that id value.
      id = com.folioreader.R.id.tv_topbar_mainTitle;
      TextView tvTopbarMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopbarMainTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar_bg;
      View viewToolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarBg == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all fourteen lookups succeed. A missing
      // child is therefore reported before a wrong root type would be.
      return new ActivityStudyPlanBinding((ConstraintLayout) rootView, appbar, collapsingToolbar,
          llBannerContainer, refreshStudyPlan, rvBanner, rvStudyPlan, studyPlanToolBar,
          toolbarStudyPlan, topContainer, tvCertDesc, tvStudyBoard, tvTitleBack, tvTopbarMainTitle,
          viewToolbarBg);
    }
    // id holds the last id assigned before the break. The message therefore names the first view,
    // in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
