/*
 * Collects sixteen descendants of one layout rooted at a FrameLayout into typed final fields: a
 * CoordinatorLayout, a FrameLayout, a LinearLayout, a NestedScrollView, a RecyclerView, a
 * SimpleRefreshLayout, eight TextViews, a plain View and a ViewPager. The two inflate overloads
 * create the tree, optionally attach it to a parent, and pass its root to bind, which can also be
 * called directly on an existing root. bind resolves each id in turn and calls the constructor
 * only when all sixteen are found, so a binding it returns has no null field. A missing view
 * instead stops with an exception naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.view.text.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MusicHomepageBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to FrameLayout after every lookup has succeeded; getRoot
   * returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout layoutBillboard;

  @NonNull
  public final LinearLayout layoutEntrance;

  @NonNull
  public final NestedScrollView layoutStatus;

  @NonNull
  public final RecyclerView recyclerviewMusicHome;

  @NonNull
  public final SimpleRefreshLayout srlMusicHome;

  @NonNull
  public final TextView tvAllMusic;

  @NonNull
  public final TextView tvCarefullyChoose1;

  @NonNull
  public final TextView tvCarefullyChoose2;

  @NonNull
  public final TextView tvCarefullyChoose3;

  @NonNull
  public final TextView tvInstrument;

  @NonNull
  public final TextView tvMusician;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final ViewPager viewpagerMusicHome;

  /**
   * Parameters must line up with the new expression in bind; eight of them are TextViews, so
   * swapping two compiles but binds the wrong views.
   */
  public MusicHomepageBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout layoutBillboard,
      @NonNull LinearLayout layoutEntrance, @NonNull NestedScrollView layoutStatus,
      @NonNull RecyclerView recyclerviewMusicHome, @NonNull SimpleRefreshLayout srlMusicHome,
      @NonNull TextView tvAllMusic, @NonNull TextView tvCarefullyChoose1,
      @NonNull TextView tvCarefullyChoose2, @NonNull TextView tvCarefullyChoose3,
      @NonNull TextView tvInstrument, @NonNull TextView tvMusician, @NonNull TextView tvPeriod,
      @NonNull TextView tvStyle, @NonNull View viewBackground, @NonNull ViewPager viewpagerMusicHome) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.layoutBillboard = layoutBillboard;
    this.layoutEntrance = layoutEntrance;
    this.layoutStatus = layoutStatus;
    this.recyclerviewMusicHome = recyclerviewMusicHome;
    this.srlMusicHome = srlMusicHome;
    this.tvAllMusic = tvAllMusic;
    this.tvCarefullyChoose1 = tvCarefullyChoose1;
    this.tvCarefullyChoose2 = tvCarefullyChoose2;
    this.tvCarefullyChoose3 = tvCarefullyChoose3;
    this.tvInstrument = tvInstrument;
    this.tvMusician = tvMusician;
    this.tvPeriod = tvPeriod;
    this.tvStyle = tvStyle;
    this.viewBackground = viewBackground;
    this.viewpagerMusicHome = viewpagerMusicHome;
  }

  /**
   * Narrows ViewBinding's getRoot to FrameLayout, so callers can use FrameLayout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root gets no layout params from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static MusicHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.brimemex.dls.marble.R, not from the imported R. The parent supplies
    // layout params only, and attaching waits for the explicit addView.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.fragment_music_homepage_chinese,
        parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws while the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static MusicHomepageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookups follow field order and stop at the first miss: with tv_musician and
    // viewpager_music_home both absent, the error names tv_musician only.
    missingId: {
      // The coordinator and view_background ids come from different constant sets than the other
      // fourteen; the lookup compares only int values, so each must match an id actually present
      // in the inflated tree.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.layout_billboard;
      FrameLayout layoutBillboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillboard == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.layout_entrance;
      LinearLayout layoutEntrance = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntrance == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.layout_status;
      NestedScrollView layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.recyclerview_music_home;
      RecyclerView recyclerviewMusicHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMusicHome == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.srl_music_home;
      SimpleRefreshLayout srlMusicHome = ViewBindings.findChildViewById(rootView, id);
      if (srlMusicHome == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_allMusic;
      TextView tvAllMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMusic == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_carefullyChoose1;
      TextView tvCarefullyChoose1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCarefullyChoose1 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_carefullyChoose2;
      TextView tvCarefullyChoose2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCarefullyChoose2 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_carefullyChoose3;
      TextView tvCarefullyChoose3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCarefullyChoose3 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_instrument;
      TextView tvInstrument = ViewBindings.findChildViewById(rootView, id);
      if (tvInstrument == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_musician;
      TextView tvMusician = ViewBindings.findChildViewById(rootView, id);
      if (tvMusician == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = com.folioreader.R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when all fifteen earlier views were found.
      id = com.brimemex.dls.marble.R.id.viewpager_music_home;
      ViewPager viewpagerMusicHome = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMusicHome == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups returned non-null, so every constructor argument is
      // set.
      return new MusicHomepageBinding((FrameLayout) rootView, coordinator, layoutBillboard,
          layoutEntrance, layoutStatus, recyclerviewMusicHome, srlMusicHome, tvAllMusic,
          tvCarefullyChoose1, tvCarefullyChoose2, tvCarefullyChoose3, tvInstrument, tvMusician,
          tvPeriod, tvStyle, viewBackground, viewpagerMusicHome);
    }
    // getResourceName gives a readable name for the failing id and throws
    // Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind before the constructor runs, so no partly filled binding is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
