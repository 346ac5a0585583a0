/*
 * Binds the activity_premium_for_free layout: inflate inflates it and passes the root to bind.
 * bind looks up the back image, the XTabLayout and the ViewPager by id and hands them, with the
 * ConstraintLayout root, to the constructor. If any of the three is absent, bind throws, naming
 * the first missing id in lookup order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;

public final class ActivityPremiumForFreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final XTabLayout tabLayoutPremium;

  @NonNull
  public final ViewPager vpPremium;

  public ActivityPremiumForFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull XTabLayout tabLayoutPremium,
      @NonNull ViewPager vpPremium) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabLayoutPremium = tabLayoutPremium;
    this.vpPremium = vpPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumForFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumForFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and handled by addView below, so bind always gets the
    // layout's root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_premium_for_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumForFreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookup order iv_back, tabLayout_premium, vp_premium decides which id is reported when more
    // than one is missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tabLayout_premium;
      XTabLayout tabLayoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPremium == null) {
        break missingId;
      }

      id = R.id.vp_premium;
      ViewPager vpPremium = ViewBindings.findChildViewById(rootView, id);
      if (vpPremium == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even after
      // all three children were found.
      return new ActivityPremiumForFreeBinding((ConstraintLayout) rootView, ivBack,
          tabLayoutPremium, vpPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
