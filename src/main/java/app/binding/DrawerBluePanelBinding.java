/*
 * Binds the drawer_blue_panel layout: a ConstraintLayout root holding a back image, three
 * dividers, a Lottie animation view, an outside view, an XTabLayout and a ViewPager2. inflate
 * creates the tree and passes it to bind, which resolves each child by id in a fixed order and
 * stops at the first one it cannot find. The finished binding exposes those references plus the
 * root twice, as rootView and root. Nothing is cached or shared between bindings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.folioreader.R;
import com.brimemex.dls.marble.common.view.RoundImageView2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for drawer_blue_panel. Ids come from two R classes: back from the imported
 * com.folioreader.R, and the layout and all other ids from com.brimemex.dls.marble.R, written out in
 * full.
 */
public final class DrawerBluePanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView2 back;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final View outside;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  public DrawerBluePanelBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView2 back,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull LottieAnimationView lottie, @NonNull View outside, @NonNull ConstraintLayout root,
      @NonNull XTabLayout tabLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.lottie = lottie;
    this.outside = outside;
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerBluePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerBluePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.drawer_blue_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerBluePanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup so a break reports the view that failed; the order is back,
    // divider1 to divider3, lottie, outside, tabLayout, viewpager, so with lottie and viewpager
    // both absent only lottie is reported.
    missingId: {
      id = R.id.back;
      // back is cast to RoundImageView2, so a view of another type under this id throws
      // ClassCastException instead of taking the missing-id path.
      RoundImageView2 back = (RoundImageView2) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.lottie;
      LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.outside;
      View outside = ViewBindings.findChildViewById(rootView, id);
      if (outside == null) {
        break missingId;
      }

      // root is the same object as rootView, obtained by cast rather than lookup, so it can never
      // take the missing-id path; a non-ConstraintLayout root throws ClassCastException here, only
      // after the six lookups above succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = com.brimemex.dls.marble.R.id.tabLayout;
      XTabLayout tabLayout = (XTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new DrawerBluePanelBinding((ConstraintLayout) rootView, back, divider1, divider2,
          divider3, lottie, outside, root, tabLayout, viewpager);
    }
    // For example, a missing viewpager gives "Missing required view with ID: " followed by its
    // package:id/viewpager name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
