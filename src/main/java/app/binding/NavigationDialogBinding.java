/*
 * Binds a navigation dialog made of a ViewPager2, a BannerIndicator, a close icon and a
 * LinearLayout show view in a ConstraintLayout root. The inflate overloads produce the root and
 * pass it to bind. bind looks up each child in a fixed order and stops at the first missing one,
 * throwing a NullPointerException with its resource name. Otherwise it returns a holder whose
 * fields are all final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator;

/** A binding-compatible implementation of {@link com.brimemex.dls.marble.R.layout#dialog_navigation}. */
public final class NavigationDialogBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final BannerIndicator indicator;

  @NonNull public final ImageView closeIcon;

  /**
   * Refers to the same object as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final LinearLayout showView;

  @NonNull public final ViewPager2 viewPager;

  public NavigationDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull BannerIndicator indicator,
      @NonNull ImageView closeIcon,
      @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout showView,
      @NonNull ViewPager2 viewPager
) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.showView = showView;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Order matters for which error appears: indicator and navigation_close are looked up before
    // the root is cast. A layout missing indicator therefore reports a NullPointerException even
    // if its root is not a ConstraintLayout.
    missingId: {
      id = R.id.indicator;
      BannerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.navigation_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // No id is set for this cast, so a ClassCastException here carries no resource name.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.show_view;
      LinearLayout showView = ViewBindings.findChildViewById(rootView, id);
      if (showView == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new NavigationDialogBinding((ConstraintLayout) rootView, indicator, closeIcon,
          contentLayout, showView, viewPager);
    }
    // The id left from the last assignment is the missing one; getResourceName renders it as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
