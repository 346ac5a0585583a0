/*
 * Binds fragment_teen_activity, a ConstraintLayout root with a LottieAnimationView, a
 * PressEffectButton, a LinearLayout and a RecyclerView. inflate builds the tree unattached, adds
 * it to the parent only on request, and always finishes in bind. bind looks up the four children
 * in order and either returns the binding or throws, naming the first id it could not resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeenActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up with R.id.background, so a child with that id must exist and be a
   * LottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView background;

  @NonNull
  public final PressEffectButton btnBack;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvTeenActivity;

  public TeenActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView background, @NonNull PressEffectButton btnBack,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rvTeenActivity) {
    this.rootView = rootView;
    this.background = background;
    this.btnBack = btnBack;
    this.llTop = llTop;
    this.rvTeenActivity = rvTeenActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params because attachToRoot is false. The explicit
    // addView attaches the tree, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_teen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // Each failed lookup breaks out with id still set to its constant. For example, a layout
    // without ll_top leaves id at R.id.ll_top, and the NullPointerException names that entry.
    missingId: {
      id = R.id.background;
      LottieAnimationView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_back;
      PressEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_teen_activity;
      RecyclerView rvTeenActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvTeenActivity == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Any other root type throws ClassCastException
      // after all four children were found.
      return new TeenActivityBinding((ConstraintLayout) rootView, background, btnBack, llTop,
          rvTeenActivity);
    }
    // Runs only after a break, so the name is resolved just for the id whose view was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
