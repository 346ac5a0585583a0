/*
 * Binds a FrameLayout screen with two FrameLayout holders, a RecyclerView and a ViewPager.
 * inflate, with or without a parent, inflates detached and adds to parent only on request; both
 * paths then call bind, which resolves the four ids in order and throws with the first missing
 * one's resource name, so a returned binding always holds all four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brimemex.dls.marble.R;

public final class TimemapSingleNodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomViewPagerHolder;

  @NonNull
  public final FrameLayout topFlowHolder;

  @NonNull
  public final RecyclerView rvSingleNode;

  @NonNull
  public final ViewPager vpSingleIndividual;

  public TimemapSingleNodeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomViewPagerHolder, @NonNull FrameLayout topFlowHolder,
      @NonNull RecyclerView rvSingleNode, @NonNull ViewPager vpSingleIndividual) {
    this.rootView = rootView;
    this.bottomViewPagerHolder = bottomViewPagerHolder;
    this.topFlowHolder = topFlowHolder;
    this.rvSingleNode = rvSingleNode;
    this.vpSingleIndividual = vpSingleIndividual;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimemapSingleNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimemapSingleNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only provides layout params here; addView below does the attaching, and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_timemap_singlenode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimemapSingleNodeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Example: a layout lacking rv_singleNode passes the two holder lookups, then breaks out with
    // id equal to R.id.rv_singleNode, and vp_singleIndividual is never looked up.
    missingId: {
      id = R.id.fl_bottomViewPager_holder;
      FrameLayout bottomViewPagerHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewPagerHolder == null) {
        break missingId;
      }

      id = R.id.fl_topFlow_holder;
      FrameLayout topFlowHolder = ViewBindings.findChildViewById(rootView, id);
      if (topFlowHolder == null) {
        break missingId;
      }

      id = R.id.rv_singleNode;
      RecyclerView rvSingleNode = ViewBindings.findChildViewById(rootView, id);
      if (rvSingleNode == null) {
        break missingId;
      }

      id = R.id.vp_singleIndividual;
      // A view under this id must be a ViewPager; another type throws ClassCastException on
      // assignment rather than reaching the missing-id message.
      ViewPager vpSingleIndividual = ViewBindings.findChildViewById(rootView, id);
      if (vpSingleIndividual == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout root; the four children are already non-null here.
      return new TimemapSingleNodeBinding((FrameLayout) rootView, bottomViewPagerHolder,
          topFlowHolder, rvSingleNode, vpSingleIndividual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
