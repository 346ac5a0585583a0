/*
 * Binds the history_fragment_philosopher layout: a ConstraintLayout root with a PhilosopherView, a
 * LottieAnimationView, an XTabLayout, and three text labels, each paired with a background
 * ImageView, for levels 1 to 3. inflate builds the layout and passes it to bind, which resolves
 * all nine children in one fixed order. bind constructs the binding only when every child is
 * present. Any absent child ends the search early and raises a NullPointerException naming that
 * child's id, so a caller never receives a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview.PhilosopherView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhilosopherFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PhilosopherView philosopherView;

  /**
   * Typed as a LottieAnimationView. bind requires it to be present like every other child, so it
   * is never null once the binding is constructed.
   */
  @NonNull
  public final LottieAnimationView stubHelp;

  @NonNull
  public final XTabLayout tabLayout;

  /**
   * bind resolves all three level labels before any of the vBgLevel backgrounds, so a layout
   * missing both tv_level2 and v_bg_level1 reports tv_level2.
   */
  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvLevel3;

  @NonNull
  public final ImageView vBgLevel1;

  @NonNull
  public final ImageView vBgLevel2;

  @NonNull
  public final ImageView vBgLevel3;

  public PhilosopherFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull PhilosopherView philosopherView, @NonNull LottieAnimationView stubHelp,
      @NonNull XTabLayout tabLayout, @NonNull TextView tvLevel1, @NonNull TextView tvLevel2,
      @NonNull TextView tvLevel3, @NonNull ImageView vBgLevel1, @NonNull ImageView vBgLevel2,
      @NonNull ImageView vBgLevel3) {
    this.rootLayout = rootLayout;
    this.philosopherView = philosopherView;
    this.stubHelp = stubHelp;
    this.tabLayout = tabLayout;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvLevel3 = tvLevel3;
    this.vBgLevel1 = vBgLevel1;
    this.vBgLevel2 = vBgLevel2;
    this.vBgLevel3 = vBgLevel3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PhilosopherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhilosopherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater itself;
    // attachment happens only in the branch below.
    View root = inflater.inflate(R.layout.history_fragment_philosopher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhilosopherFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.philosopher;
      // The field is named philosopherView, but the id it reads is R.id.philosopher, so an error
      // message for it names philosopher.
      PhilosopherView philosopherView = ViewBindings.findChildViewById(rootView, R.id.philosopher);
      if (philosopherView == null) {
        break missingId;
      }

      id = R.id.stub_help;
      LottieAnimationView stubHelp = ViewBindings.findChildViewById(rootView, R.id.stub_help);
      if (stubHelp == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_level1;
      TextView tvLevel1 = ViewBindings.findChildViewById(rootView, R.id.tv_level1);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_level2;
      TextView tvLevel2 = ViewBindings.findChildViewById(rootView, R.id.tv_level2);
      if (tvLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_level3;
      TextView tvLevel3 = ViewBindings.findChildViewById(rootView, R.id.tv_level3);
      if (tvLevel3 == null) {
        break missingId;
      }

      id = R.id.v_bg_level1;
      ImageView vBgLevel1 = ViewBindings.findChildViewById(rootView, R.id.v_bg_level1);
      if (vBgLevel1 == null) {
        break missingId;
      }

      id = R.id.v_bg_level2;
      ImageView vBgLevel2 = ViewBindings.findChildViewById(rootView, R.id.v_bg_level2);
      if (vBgLevel2 == null) {
        break missingId;
      }

      id = R.id.v_bg_level3;
      ImageView vBgLevel3 = ViewBindings.findChildViewById(rootView, R.id.v_bg_level3);
      if (vBgLevel3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown even though all children were found.
      return new PhilosopherFragmentBinding((ConstraintLayout) rootView, philosopherView, stubHelp,
          tabLayout, tvLevel1, tvLevel2, tvLevel3, vBgLevel1, vBgLevel2, vBgLevel3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
