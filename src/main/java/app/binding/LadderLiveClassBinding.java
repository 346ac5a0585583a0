/*
 * Binds the live class screen layout: a ConstraintLayout root with an AlphaEffectButton, an
 * ImageView, a SimpleOutlineLayout, an XTabLayout and a ViewPager2. inflate creates the tree, adds
 * it to the parent only when asked, and passes it to bind. bind looks up the five children in a
 * fixed order and throws on the first one missing. On success the binding keeps each view in a
 * final field for callers to use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderLiveClassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlphaEffectButton btnBack;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final SimpleOutlineLayout ivTop;

  @NonNull
  public final XTabLayout tabLayout;

  /**
   * Filled from the vp_semester ID, so the field name and the layout ID differ.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public LadderLiveClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaEffectButton btnBack, @NonNull ImageView imgBackground,
      @NonNull SimpleOutlineLayout ivTop, @NonNull XTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgBackground = imgBackground;
    this.ivTop = ivTop;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderLiveClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the view is attached by addView afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ws_ladder_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderLiveClassBinding bind(@NonNull View rootView) {
    // Each ID is kept before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run btn_back, img_background, iv_top, tab_layout, then vp_semester; the first null
    // breaks to the throw with id still set to that view's ID.
    missingId: {
      id = R.id.btn_back;
      AlphaEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      // This ID is read from a different package's generated R class than the imported one, so the
      // lookup finds the view only if the layout uses that same ID value.
      id = com.folioreader.R.id.iv_top;
      SimpleOutlineLayout ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_semester;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five views are found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new LadderLiveClassBinding((ConstraintLayout) rootView, btnBack, imgBackground, ivTop,
          tabLayout, viewPager);
    }
    // For example, if vp_semester is absent, the message ends with the vp_semester resource name,
    // not the viewPager field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
