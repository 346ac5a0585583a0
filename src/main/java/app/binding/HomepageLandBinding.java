/*
 * Binds the landscape homepage layout: a ConstraintLayout root holding a search area with a
 * hot-word switcher and two icons, a tab layout, a nested top section, a background view and a
 * ViewPager2. Both inflate overloads create the tree from the layout resource and pass it to bind,
 * which finds all eight children by ID and returns them as one object. If any child is missing,
 * bind reports that child's resource name in a NullPointerException instead of returning a partial
 * binding.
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
import com.brimemex.dls.marble.moudle.bigsearch.view.HotWordSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomepageLandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HotWordSwitcher hotWordSwitcher;

  @NonNull
  public final ImageView imgMagnifier;

  @NonNull
  public final ImageView imgSquare;

  @NonNull
  public final View searchArea;

  @NonNull
  public final XTabLayout tabLayout;

  /**
   * This is a nested ConstraintLayout inside the layout, not the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout topSection;

  @NonNull
  public final View vTopBack;

  @NonNull
  public final ViewPager2 viewpager2;

  public HomepageLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull HotWordSwitcher hotWordSwitcher, @NonNull ImageView imgMagnifier,
      @NonNull ImageView imgSquare, @NonNull View searchArea, @NonNull XTabLayout tabLayout,
      @NonNull ConstraintLayout topSection, @NonNull View vTopBack, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.hotWordSwitcher = hotWordSwitcher;
    this.imgMagnifier = imgMagnifier;
    this.imgSquare = imgSquare;
    this.searchArea = searchArea;
    this.tabLayout = tabLayout;
    this.topSection = topSection;
    this.vTopBack = vTopBack;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so that adding to the parent stays under this method's control in
    // the next step; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.ah_fragment_homepage_homepage2_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageLandBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the block.
    int id;
    // The lookups follow a fixed order: hotWordSwitcher, img_magnifier, img_square, searchArea,
    // tabLayout, top_section, v_top_back, viewpager2. Because id is set just before each lookup, a
    // missing tab layout leaves id at R.id.tabLayout, and the later lookups never run.
    missingId: {
      id = R.id.hotWordSwitcher;
      // The result is typed by the variable, so a view with this ID that is not that class throws
      // ClassCastException rather than being treated as missing.
      HotWordSwitcher hotWordSwitcher = ViewBindings.findChildViewById(rootView, R.id.hotWordSwitcher);
      if (hotWordSwitcher == null) {
        break missingId;
      }

      id = R.id.img_magnifier;
      ImageView imgMagnifier = ViewBindings.findChildViewById(rootView, R.id.img_magnifier);
      if (imgMagnifier == null) {
        break missingId;
      }

      id = R.id.img_square;
      ImageView imgSquare = ViewBindings.findChildViewById(rootView, R.id.img_square);
      if (imgSquare == null) {
        break missingId;
      }

      id = R.id.searchArea;
      View searchArea = ViewBindings.findChildViewById(rootView, R.id.searchArea);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_section;
      ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, R.id.top_section);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.v_top_back;
      View vTopBack = ViewBindings.findChildViewById(rootView, R.id.v_top_back);
      if (vTopBack == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, R.id.viewpager2);
      if (viewpager2 == null) {
        break missingId;
      }

      // All eight references are known to be non-null here; the root must be a ConstraintLayout or
      // the cast throws.
      return new HomepageLandBinding((ConstraintLayout) rootView, hotWordSwitcher, imgMagnifier,
          imgSquare, searchArea, tabLayout, topSection, vTopBack, viewpager2);
    }
    // getResourceName converts the failed ID into its name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
