/*
 * Gives the ah_fragment_homepage_homepage2 layout a typed holder for its ten child views, among
 * them the hot word switcher, the presale GIF image, the tab layout and the ViewPager2. Either
 * inflate overload inflates the layout and passes the root to bind. bind looks up every child in a
 * fixed order and returns a filled instance only when all ten exist. Otherwise it throws with the
 * name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.bigsearch.view.HotWordSwitcher;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomepageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HotWordSwitcher hotWordSwitcher;

  @NonNull
  public final ImageView imgMagnifier;

  @NonNull
  public final GifImageView imgPresale;

  @NonNull
  public final ImageView imgRedeem;

  @NonNull
  public final ImageView imgSquare;

  @NonNull
  public final View searchArea;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topSection;

  @NonNull
  public final View vTopBack;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the references without checking them; bind is the path that ensures each one was found
   * as a non-null view.
   */
  public HomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull HotWordSwitcher hotWordSwitcher, @NonNull ImageView imgMagnifier,
      @NonNull GifImageView imgPresale, @NonNull ImageView imgRedeem, @NonNull ImageView imgSquare,
      @NonNull View searchArea, @NonNull XTabLayout tabLayout,
      @NonNull ConstraintLayout topSection, @NonNull View vTopBack,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.hotWordSwitcher = hotWordSwitcher;
    this.imgMagnifier = imgMagnifier;
    this.imgPresale = imgPresale;
    this.imgRedeem = imgRedeem;
    this.imgSquare = imgSquare;
    this.searchArea = searchArea;
    this.tabLayout = tabLayout;
    this.topSection = topSection;
    this.vTopBack = vTopBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching, so the root gets no parent-derived layout parameters
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can resolve layout parameters, and false keeps the
    // inflater from attaching. With attachToParent true, parent.addView is called directly, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.ah_fragment_homepage_homepage2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so the throw at the end can report which view stopped the
    // lookup. For example, if img_redeem is absent, hotWordSwitcher, img_magnifier and img_presale
    // are found first and id is left at img_redeem.
    int id;
    missingId: {
      id = R.id.hotWordSwitcher;
      HotWordSwitcher hotWordSwitcher = (HotWordSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (hotWordSwitcher == null) {
        break missingId;
      }

      id = R.id.img_magnifier;
      ImageView imgMagnifier = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMagnifier == null) {
        break missingId;
      }

      id = R.id.img_presale;
      GifImageView imgPresale = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPresale == null) {
        break missingId;
      }

      id = R.id.img_redeem;
      ImageView imgRedeem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRedeem == null) {
        break missingId;
      }

      id = R.id.img_square;
      ImageView imgSquare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSquare == null) {
        break missingId;
      }

      id = R.id.searchArea;
      // searchArea and v_top_back are kept as plain View, so no cast is made and any view type in
      // the layout is accepted.
      View searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // A cast to a specific class throws ClassCastException when a non-null view of another type
      // sits under that id. A null result passes the cast and is caught by the check below.
      XTabLayout tabLayout = (XTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_section;
      ConstraintLayout topSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.v_top_back;
      View vTopBack = ViewBindings.findChildViewById(rootView, id);
      if (vTopBack == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new HomepageBinding((ConstraintLayout) rootView, hotWordSwitcher, imgMagnifier,
          imgPresale, imgRedeem, imgSquare, searchArea, tabLayout, topSection, vTopBack, viewPager);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package-qualified
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
