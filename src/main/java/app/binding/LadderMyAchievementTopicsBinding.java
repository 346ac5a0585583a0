/*
 * Binds a cell layout whose SimpleOutlineLayout root contains a FlexboxLayout and exposes both as
 * final fields. inflate inflates without attaching, adds the root to the parent on request, then
 * calls bind. bind checks the single required child and either returns the binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class LadderMyAchievementTopicsBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout rootView;

  @NonNull
  public final FlexboxLayout flexBoxLayout;

  /**
   * No validation happens here; bind is what ensures flexBoxLayout was found under rootView.
   */
  public LadderMyAchievementTopicsBinding(@NonNull SimpleOutlineLayout rootView,
      @NonNull FlexboxLayout flexBoxLayout) {
    this.rootView = rootView;
    this.flexBoxLayout = flexBoxLayout;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderMyAchievementTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderMyAchievementTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_ladder_my_achievement_topics, parent, false);
    // Throws NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderMyAchievementTopicsBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    missingId: {
      id = R.id.flexBoxLayout;
      FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, R.id.flexBoxLayout);
      if (flexBoxLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a SimpleOutlineLayout.
      return new LadderMyAchievementTopicsBinding((SimpleOutlineLayout) rootView, flexBoxLayout);
    }
    // With only one lookup in the block, id here is always R.id.flexBoxLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
