/*
 * Binds a screen layout whose root is a MultiApplyWindowConstraintLayout holding a plain View, a
 * MultiApplyWindowFrameLayout, two ImageViews, an XTabLayout and a ViewPager. inflate creates the
 * tree, adds it to the parent only when asked, and passes it to bind. bind resolves the six
 * children in a fixed order and throws a NullPointerException naming the first missing ID. The
 * returned binding holds all seven views in final fields, set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowFrameLayout;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZalreVioBinding implements ViewBinding {
  @NonNull
  public final MultiApplyWindowConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only the base View API for it without a cast.
   */
  @NonNull
  public final View backTop;

  @NonNull
  public final MultiApplyWindowFrameLayout flFragmentContainer;

  /**
   * Filled from the music_history_bm ID, so the field name and the layout ID differ.
   */
  @NonNull
  public final ImageView zalreVioBm;

  @NonNull
  public final ImageView pageBack;

  @NonNull
  public final XTabLayout tabLayoutFragmentSwitch;

  @NonNull
  public final ViewPager viewpagerFragmentSwitch;

  /**
   * Arguments follow the order bind finds the views in, which callers of this constructor must
   * keep.
   */
  public ZalreVioBinding(@NonNull MultiApplyWindowConstraintLayout rootView,
      @NonNull View backTop, @NonNull MultiApplyWindowFrameLayout flFragmentContainer,
      @NonNull ImageView zalreVioBm, @NonNull ImageView pageBack,
      @NonNull XTabLayout tabLayoutFragmentSwitch, @NonNull ViewPager viewpagerFragmentSwitch) {
    this.rootView = rootView;
    this.backTop = backTop;
    this.flFragmentContainer = flFragmentContainer;
    this.zalreVioBm = zalreVioBm;
    this.pageBack = pageBack;
    this.tabLayoutFragmentSwitch = tabLayoutFragmentSwitch;
    this.viewpagerFragmentSwitch = viewpagerFragmentSwitch;
  }

  @Override
  @NonNull
  public MultiApplyWindowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalreVioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalreVioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView gives the same tree either way; attachToParent true
    // calls addView on parent, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.music_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalreVioBinding bind(@NonNull View rootView) {
    // Each ID is kept before its lookup so a missing view can be named in the exception.
    int id;
    // Order is back_top, fl_fragmentContainer, music_history_bm, pageBack,
    // tabLayout_fragment_switch, viewpager_fragment_switch; the first null stops the block, so
    // later IDs are never checked.
    missingId: {
      id = R.id.back_top;
      View backTop = ViewBindings.findChildViewById(rootView, id);
      if (backTop == null) {
        break missingId;
      }

      id = R.id.fl_fragmentContainer;
      MultiApplyWindowFrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.music_history_bm;
      ImageView zalreVioBm = ViewBindings.findChildViewById(rootView, id);
      if (zalreVioBm == null) {
        break missingId;
      }

      id = R.id.pageBack;
      ImageView pageBack = ViewBindings.findChildViewById(rootView, id);
      if (pageBack == null) {
        break missingId;
      }

      id = R.id.tabLayout_fragment_switch;
      XTabLayout tabLayoutFragmentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutFragmentSwitch == null) {
        break missingId;
      }

      id = R.id.viewpager_fragment_switch;
      ViewPager viewpagerFragmentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerFragmentSwitch == null) {
        break missingId;
      }

      // Runs only after all six views are found; the cast requires the root to be a
      // MultiApplyWindowConstraintLayout.
      return new ZalreVioBinding((MultiApplyWindowConstraintLayout) rootView, backTop,
          flFragmentContainer, zalreVioBm, pageBack, tabLayoutFragmentSwitch,
          viewpagerFragmentSwitch);
    }
    // For example, a layout missing pageBack leaves id at R.id.pageBack, and the exception message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
