/*
 * Binds a ConstraintLayout-rooted layout with an AppBarLayout, four ImageViews, a filter
 * LinearLayout, a FrameLayout, two TouchRecyclerViews, a SimpleRefreshLayout and a TextView.
 * inflate builds the tree from one layout and hands it to bind. bind checks the eleven children
 * one by one and throws a NullPointerException naming the first absent id. When bind returns, each
 * field refers to a view inside the root it was given, and the fields never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.monument.monumentGuide.ui.TouchRecyclerView;

public final class FragmentLorroRaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivImportanceLv1;

  @NonNull
  public final ImageView ivImportanceLv2;

  @NonNull
  public final ImageView ivImportanceLv3;

  @NonNull
  public final ImageView ivQuestionMark;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final FrameLayout layoutMain;

  @NonNull
  public final TouchRecyclerView rvValtaNexMain;

  @NonNull
  public final TouchRecyclerView rvValtaNexPeriodAxis;

  @NonNull
  public final SimpleRefreshLayout srlValtaNex;

  @NonNull
  public final TextView tvImportantDefault;

  /**
   * Assigns the references as given, without checks. Only bind ensures they come from one root and
   * are all present.
   */
  public FragmentLorroRaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivImportanceLv1,
      @NonNull ImageView ivImportanceLv2, @NonNull ImageView ivImportanceLv3,
      @NonNull ImageView ivQuestionMark, @NonNull LinearLayout layoutFilter,
      @NonNull FrameLayout layoutMain, @NonNull TouchRecyclerView rvValtaNexMain,
      @NonNull TouchRecyclerView rvValtaNexPeriodAxis,
      @NonNull SimpleRefreshLayout srlValtaNex, @NonNull TextView tvImportantDefault) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivImportanceLv1 = ivImportanceLv1;
    this.ivImportanceLv2 = ivImportanceLv2;
    this.ivImportanceLv3 = ivImportanceLv3;
    this.ivQuestionMark = ivQuestionMark;
    this.layoutFilter = layoutFilter;
    this.layoutMain = layoutMain;
    this.rvValtaNexMain = rvValtaNexMain;
    this.rvValtaNexPeriodAxis = rvValtaNexPeriodAxis;
    this.srlValtaNex = srlValtaNex;
    this.tvImportantDefault = tvImportantDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLorroRaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lets the inflater build layout params for the root while attachToRoot stays false. The
   * root is attached here only when attachToParent is true, and a true flag with a null parent
   * fails at addView.
   */
  @NonNull
  public static FragmentLorroRaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_world_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLorroRaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    // Children are checked in field order, and the first absent one ends the block. For example,
    // if both rv_valtaNexMain and tv_importantDefault are missing, only rv_valtaNexMain is
    // reported.
    missingId: {
      // findChildViewById returns a generic type. If the view under an id has an incompatible
      // class, the assignment throws ClassCastException rather than taking the break path.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_importanceLv1;
      ImageView ivImportanceLv1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImportanceLv1 == null) {
        break missingId;
      }

      id = R.id.iv_importanceLv2;
      ImageView ivImportanceLv2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImportanceLv2 == null) {
        break missingId;
      }

      id = R.id.iv_importanceLv3;
      ImageView ivImportanceLv3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImportanceLv3 == null) {
        break missingId;
      }

      id = R.id.iv_questionMark;
      ImageView ivQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMark == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_main;
      FrameLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // The two TouchRecyclerView lookups differ only in id. If the layout swaps those ids, each
      // field is bound to the other list without error, because only presence and class are
      // checked.
      id = R.id.rv_valtaNexMain;
      TouchRecyclerView rvValtaNexMain = ViewBindings.findChildViewById(rootView, id);
      if (rvValtaNexMain == null) {
        break missingId;
      }

      id = R.id.rv_valtaNexPeriodAxis;
      TouchRecyclerView rvValtaNexPeriodAxis = ViewBindings.findChildViewById(rootView, id);
      if (rvValtaNexPeriodAxis == null) {
        break missingId;
      }

      id = R.id.srl_valtaNex;
      SimpleRefreshLayout srlValtaNex = ViewBindings.findChildViewById(rootView, id);
      if (srlValtaNex == null) {
        break missingId;
      }

      id = R.id.tv_importantDefault;
      TextView tvImportantDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvImportantDefault == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new FragmentLorroRaBinding((ConstraintLayout) rootView, appBarLayout, ivImportanceLv1,
          ivImportanceLv2, ivImportanceLv3, ivQuestionMark, layoutFilter, layoutMain,
          rvValtaNexMain, rvValtaNexPeriodAxis, srlValtaNex, tvImportantDefault);
    }
    // id keeps the value of the failed lookup, and getResourceName turns it into a name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
