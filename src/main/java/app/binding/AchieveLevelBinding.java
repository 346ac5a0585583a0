/*
 * Wraps an inflated item_achieve_level tree whose root is a ConstraintLayout and gives typed
 * access to its hook image and level text. Both inflate overloads end in bind, and a view inflated
 * elsewhere can be passed to bind directly. bind resolves each child once and stores it in a final
 * field, so the binding reflects the tree as it was at bind time.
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

import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AchieveLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivHook;

  @NonNull
  public final TextView tvLevel;

  public AchieveLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivHook, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivHook = ivHook;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchieveLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchieveLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters and attaching is
    // done by hand below. A true flag with a null parent fails on addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_achieve_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchieveLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // layout is the root itself cast, so rootView and layout are the same object. A root that is
      // not a ConstraintLayout throws ClassCastException here, before any child is looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.iv_hook;
      ImageView ivHook = ViewBindings.findChildViewById(rootView, id);
      if (ivHook == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new AchieveLevelBinding((ConstraintLayout) rootView, layout, ivHook, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
