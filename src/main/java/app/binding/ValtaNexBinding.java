/*
 * Collects the views of the R.layout.activity_chinese_history screen into one object. These are a
 * ConstraintLayout root with an app bar, a coordinator, a fragment container, three importance
 * icons, a question-mark icon, filter and main layouts, a LoopTipsView, two TouchRecyclerViews, a
 * SmartRefreshLayout, a TopbarLayout and a default text. inflate creates the tree and delegates to
 * bind, which resolves fifteen ids one after another and stops at the first one that is absent.
 * Every reference is final and set once in the constructor, so the object reflects the tree it was
 * bound from and is not updated if views are later replaced.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.LoopTipsView;
import com.brimemex.dls.marble.moudle.monument.monumentGuide.ui.TouchRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ValtaNexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Three separate fields for the three importance levels, each mapped to its own id, so swapping
   * two ids in the layout would swap these references without any error.
   */
  @NonNull
  public final ImageView importanceLv1Icon;

  @NonNull
  public final ImageView importanceLv2Icon;

  @NonNull
  public final ImageView importanceLv3Icon;

  @NonNull
  public final ImageView questionMarkIcon;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final LoopTipsView loopTipsView;

  /**
   * Both recycler fields share the TouchRecyclerView type; only the id used in bind tells the main
   * list from the period axis.
   */
  @NonNull
  public final TouchRecyclerView mainRecyclerView;

  @NonNull
  public final TouchRecyclerView periodAxisRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView importantDefaultText;

  /**
   * Sixteen parameters in field order. Mixing up arguments of the same type, such as the two
   * recyclers or the three level icons, compiles without error.
   */
  public ValtaNexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView importanceLv1Icon,
      @NonNull ImageView importanceLv2Icon, @NonNull ImageView importanceLv3Icon,
      @NonNull ImageView questionMarkIcon, @NonNull LinearLayout filterLayout,
      @NonNull FrameLayout mainLayout, @NonNull LoopTipsView loopTipsView,
      @NonNull TouchRecyclerView mainRecyclerView,
      @NonNull TouchRecyclerView periodAxisRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TopbarLayout topbar, @NonNull TextView importantDefaultText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.importanceLv1Icon = importanceLv1Icon;
    this.importanceLv2Icon = importanceLv2Icon;
    this.importanceLv3Icon = importanceLv3Icon;
    this.questionMarkIcon = questionMarkIcon;
    this.filterLayout = filterLayout;
    this.mainLayout = mainLayout;
    this.loopTipsView = loopTipsView;
    this.mainRecyclerView = mainRecyclerView;
    this.periodAxisRecyclerView = periodAxisRecyclerView;
    this.refreshLayout = refreshLayout;
    this.topbar = topbar;
    this.importantDefaultText = importantDefaultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValtaNexBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, so the root carries no container layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValtaNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but never attaches through the inflater. bind
    // needs the layout's own root, not the parent that attach-mode inflation would return.
    View root = inflater.inflate(R.layout.activity_chinese_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValtaNexBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The coordinator id comes from another package's R class, while its neighbours use the
      // app's; the lookup succeeds only if the layout assigns that same integer.
      id = com.view.text.R.id.coordinator;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fl_fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_importanceLv1;
      ImageView importanceLv1Icon = ViewBindings.findChildViewById(rootView, id);
      if (importanceLv1Icon == null) {
        break missingId;
      }

      id = R.id.iv_importanceLv2;
      ImageView importanceLv2Icon = ViewBindings.findChildViewById(rootView, id);
      if (importanceLv2Icon == null) {
        break missingId;
      }

      id = R.id.iv_importanceLv3;
      ImageView importanceLv3Icon = ViewBindings.findChildViewById(rootView, id);
      if (importanceLv3Icon == null) {
        break missingId;
      }

      id = R.id.iv_questionMark;
      ImageView questionMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionMarkIcon == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.layout_main;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // LoopTipsView is a custom view class; if the view with this id is of another class, the
      // assignment fails with ClassCastException.
      id = R.id.loopTips;
      LoopTipsView loopTipsView = ViewBindings.findChildViewById(rootView, id);
      if (loopTipsView == null) {
        break missingId;
      }

      id = R.id.rv_valtaNexMain;
      TouchRecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_valtaNexPeriodAxis;
      TouchRecyclerView periodAxisRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (periodAxisRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl_valtaNex;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_importantDefault;
      TextView importantDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (importantDefaultText == null) {
        break missingId;
      }

      // Built only after all fifteen lookups succeed, so no partly bound object ever exists; the
      // root cast requires a ConstraintLayout.
      return new ValtaNexBinding((ConstraintLayout) rootView, appBarLayout, coordinatorLayout,
          fragmentContainer, importanceLv1Icon, importanceLv2Icon, importanceLv3Icon,
          questionMarkIcon, filterLayout, mainLayout, loopTipsView, mainRecyclerView,
          periodAxisRecyclerView, refreshLayout, topbar, importantDefaultText);
    }
    // For a tree missing both iv_importanceLv2 and tv_importantDefault, id holds the Lv2 constant
    // here, because the block was left at the first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
