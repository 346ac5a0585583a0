/*
 * Binds the fragment_psychology layout, whose root is a CustomHeightNestedScrollView, to twelve
 * child views: a container ConstraintLayout, a Group, five ImageViews, a TouchRecyclerView, a
 * TopFixedRecyclerViewWrapper and three TextViews. inflate creates the tree and passes it to bind.
 * bind resolves each id in a fixed order and builds the binding only after all twelve are found;
 * the first one missing ends the lookups with an exception that names it. The unqualified R here
 * is com.view.text.R, so the layout and most ids are written fully qualified against
 * com.brimemex.dls.marble.R.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.moudle.monument.monumentGuide.ui.TouchRecyclerView;
import com.brimemex.dls.marble.moudle.psychology.view.CustomHeightNestedScrollView;
import com.brimemex.dls.marble.moudle.psychology.view.TopFixedRecyclerViewWrapper;
import com.view.text.R;

public final class FragmentPsychologyBinding implements ViewBinding {
  @NonNull
  public final CustomHeightNestedScrollView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group groupFilter;

  @NonNull
  public final ImageView imgFilterI;

  @NonNull
  public final ImageView imgFilterIi;

  @NonNull
  public final ImageView imgFilterIii;

  @NonNull
  public final ImageView ivEmptyTip;

  @NonNull
  public final ImageView ivFilterAll;

  @NonNull
  public final TouchRecyclerView rvPeriod;

  @NonNull
  public final TopFixedRecyclerViewWrapper topFixedRecyclerViewWrapper;

  @NonNull
  public final TextView tvAssignTest;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvLookAll;

  public FragmentPsychologyBinding(@NonNull CustomHeightNestedScrollView rootView,
      @NonNull ConstraintLayout container, @NonNull Group groupFilter,
      @NonNull ImageView imgFilterI, @NonNull ImageView imgFilterIi,
      @NonNull ImageView imgFilterIii, @NonNull ImageView ivEmptyTip,
      @NonNull ImageView ivFilterAll, @NonNull TouchRecyclerView rvPeriod,
      @NonNull TopFixedRecyclerViewWrapper topFixedRecyclerViewWrapper,
      @NonNull TextView tvAssignTest, @NonNull TextView tvLeftTitle,
      @NonNull TextView tvLookAll) {
    this.rootView = rootView;
    this.container = container;
    this.groupFilter = groupFilter;
    this.imgFilterI = imgFilterI;
    this.imgFilterIi = imgFilterIi;
    this.imgFilterIii = imgFilterIii;
    this.ivEmptyTip = ivEmptyTip;
    this.ivFilterAll = ivFilterAll;
    this.rvPeriod = rvPeriod;
    this.topFixedRecyclerViewWrapper = topFixedRecyclerViewWrapper;
    this.tvAssignTest = tvAssignTest;
    this.tvLeftTitle = tvLeftTitle;
    this.tvLookAll = tvLookAll;
  }

  @Override
  @NonNull
  public CustomHeightNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPsychologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPsychologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is fully qualified because the unqualified R in this file is
    // com.view.text.R. Passing parent with false lets the inflater derive layout params from it
    // while addView below does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.fragment_psychology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPsychologyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // container is looked up by an id from com.view.text.R, while every other id comes from
      // com.brimemex.dls.marble.R. The layout's container view must carry this id value.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // From here on every id is taken from com.brimemex.dls.marble.R. The order of these lookups
      // decides which id the exception names when more than one view is missing: with both
      // tv_assign_test and tv_look_all absent, only tv_assign_test is reported.
      id = com.brimemex.dls.marble.R.id.group_filter;
      Group groupFilter = ViewBindings.findChildViewById(rootView, id);
      if (groupFilter == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_filter_i;
      ImageView imgFilterI = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterI == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_filter_ii;
      ImageView imgFilterIi = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterIi == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_filter_iii;
      ImageView imgFilterIii = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterIii == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.iv_empty_tip;
      ImageView ivEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyTip == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.iv_filter_all;
      ImageView ivFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterAll == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.rv_period;
      TouchRecyclerView rvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rvPeriod == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.topFixedRecyclerViewWrapper;
      // The generic lookup casts to TopFixedRecyclerViewWrapper on assignment, so a view with this
      // id of another type throws ClassCastException rather than reaching the missing-view path.
      TopFixedRecyclerViewWrapper topFixedRecyclerViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (topFixedRecyclerViewWrapper == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_assign_test;
      TextView tvAssignTest = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignTest == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_look_all;
      TextView tvLookAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAll == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root's own type is checked
      // solely by this cast; a root that is not a CustomHeightNestedScrollView throws
      // ClassCastException here.
      return new FragmentPsychologyBinding((CustomHeightNestedScrollView) rootView, container,
          groupFilter, imgFilterI, imgFilterIi, imgFilterIii, ivEmptyTip, ivFilterAll, rvPeriod,
          topFixedRecyclerViewWrapper, tvAssignTest, tvLeftTitle, tvLookAll);
    }
    // Reached only through a break, so id is the first view that was not found; getResourceName
    // gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
