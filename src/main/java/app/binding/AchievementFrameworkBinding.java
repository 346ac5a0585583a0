/*
 * Inflates the achievement framework fragment layout and exposes its tab strip, two text buttons
 * and pager as typed fields. Both inflate overloads end in bind. bind looks up each required child
 * by id in a fixed order and builds the binding only after all four are found. The first id it
 * cannot find stops the lookup and raises a NullPointerException naming that resource, so callers
 * never get a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AchievementFrameworkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView learnButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public AchievementFrameworkBinding(@NonNull FrameLayout rootView,
      @NonNull XTabLayout tabLayout, @NonNull TextView learnButton, @NonNull TextView shareButton,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.learnButton = learnButton;
    this.shareButton = shareButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementFrameworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementFrameworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout parameters to the inflated root,
    // while the check below does the actual attaching.
    View root = inflater.inflate(R.layout.fragment_achievement_framework, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent combined with true fails with a
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementFrameworkBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the view being
    // searched for, so the code after the block reports exactly that one.
    missingId: {
      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_go_to_learn;
      TextView learnButton = ViewBindings.findChildViewById(rootView, id);
      if (learnButton == null) {
        break missingId;
      }

      id = R.id.tv_go_to_share;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type raises
      // ClassCastException here, after all four children were found.
      return new AchievementFrameworkBinding((FrameLayout) rootView, tabLayout, learnButton,
          shareButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
