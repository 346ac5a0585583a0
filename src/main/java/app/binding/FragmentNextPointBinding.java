/*
 * Wraps the fragment_next_point layout, a ConstraintLayout with a press-effect button, a
 * back-to-home image, cover and top views, a RecyclerView and two text views. inflate builds the
 * tree and passes its root to bind, which checks eight children in a fixed order and fails on the
 * first absent one. The returned object holds every found view in a final field, so later code
 * uses them without calling findViewById again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNextPointBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PressEffectButton button;

  @NonNull
  public final View fakeTop;

  @NonNull
  public final ImageView ivBackToHome;

  @NonNull
  public final View ivCover;

  @NonNull
  public final View ivTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPointFinish;

  @NonNull
  public final TextView tvPointFinishTips;

  public FragmentNextPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressEffectButton button, @NonNull View fakeTop, @NonNull ImageView ivBackToHome,
      @NonNull View ivCover, @NonNull View ivTop, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvPointFinish, @NonNull TextView tvPointFinishTips) {
    this.rootView = rootView;
    this.button = button;
    this.fakeTop = fakeTop;
    this.ivBackToHome = ivBackToHome;
    this.ivCover = ivCover;
    this.ivTop = ivTop;
    this.recyclerView = recyclerView;
    this.tvPointFinish = tvPointFinish;
    this.tvPointFinishTips = tvPointFinishTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNextPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNextPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. The single-argument overload passes
    // null with false, so it never reaches that call.
    View root = inflater.inflate(R.layout.fragment_next_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNextPointBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The lookups run from button to tvPointFinishTips. If both fake_top and iv_cover are missing,
    // only fake_top is reported, because the block is left at the first null.
    missingId: {
      id = R.id.button;
      PressEffectButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.fake_top;
      View fakeTop = ViewBindings.findChildViewById(rootView, id);
      if (fakeTop == null) {
        break missingId;
      }

      id = R.id.iv_back_to_home;
      ImageView ivBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToHome == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      View ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // This ID is read from a different R class than the others. The lookup only succeeds if that
      // constant equals the ID the layout assigns, and a failure is still named through rootView's
      // resources.
      id = com.folioreader.R.id.iv_top;
      View ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_point_finish;
      TextView tvPointFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvPointFinish == null) {
        break missingId;
      }

      id = R.id.tv_point_finish_tips;
      TextView tvPointFinishTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPointFinishTips == null) {
        break missingId;
      }

      // fakeTop, ivCover and ivTop are kept as plain View, so callers must cast them before using
      // type-specific methods.
      return new FragmentNextPointBinding((ConstraintLayout) rootView, button, fakeTop,
          ivBackToHome, ivCover, ivTop, recyclerView, tvPointFinish, tvPointFinishTips);
    }
    // If the ID itself is unknown to these resources, getResourceName throws
    // Resources.NotFoundException instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
