/*
 * Binds the fragment_western_music_periods layout, whose root is a
 * MultiApplyWindowConstraintLayout holding a RecyclerView and a TopbarLayout. inflate creates the
 * tree and passes its root to bind. bind resolves both children by id, checking rv_period before
 * topbar, and throws with the name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWesternMusicPeriodsBinding implements ViewBinding {
  @NonNull
  public final MultiApplyWindowConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPeriod;

  @NonNull
  public final TopbarLayout topbar;

  public FragmentWesternMusicPeriodsBinding(@NonNull MultiApplyWindowConstraintLayout rootView,
      @NonNull RecyclerView rvPeriod, @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.rvPeriod = rvPeriod;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public MultiApplyWindowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWesternMusicPeriodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWesternMusicPeriodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, not the parent; attaching is done below only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_western_music_periods, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWesternMusicPeriodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_period;
      RecyclerView rvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rvPeriod == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast to MultiApplyWindowConstraintLayout, so a root of any other type throws
      // ClassCastException instead of producing a binding.
      return new FragmentWesternMusicPeriodsBinding((MultiApplyWindowConstraintLayout) rootView,
          rvPeriod, topbar);
    }
    // If both children are absent, only rv_period is named, because the block is left at the first
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
