/*
 * Binds cell_navigation_select_title_plan_a, whose top view is a LinearLayout holding three text
 * views found by id. The root itself is also exposed as selectContainer, so two fields share one
 * object. bind casts the root first, then looks up the texts in order, returning the holder or
 * throwing for the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class NavigationSelectTitleBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView. It is not looked up by id, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout selectContainer;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWelcome;

  public NavigationSelectTitleBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectContainer, @NonNull TextView tvSelect, @NonNull TextView tvTips,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.selectContainer = selectContainer;
    this.tvSelect = tvSelect;
    this.tvTips = tvTips;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationSelectTitleBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationSelectTitleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. Attaching requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cell_navigation_select_title_plan_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationSelectTitleBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child can be reported.
      LinearLayout selectContainer = (LinearLayout) rootView;

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // rootView is cast again here. The result is the same reference already held in
      // selectContainer.
      return new NavigationSelectTitleBinding2((LinearLayout) rootView, selectContainer, tvSelect,
          tvTips, tvWelcome);
    }
    // Only the three text lookups can reach this point, and id still holds the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
