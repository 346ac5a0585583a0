/*
 * Binds activity_history_rule, whose root is a RelativeLayout holding a container frame, a
 * background image, a list, a refresh layout and a topbar. Both inflate overloads end in bind,
 * which needs all five children, looked up in declaration order. If any is missing, bind throws a
 * NullPointerException naming the first one it could not find. The resulting fields are fixed
 * references into that single tree.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryRuleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final RecyclerView rvHistoryRules;

  @NonNull
  public final SimpleRefreshLayout srlHistoryRules;

  @NonNull
  public final TopbarLayout topbar;

  public HistoryRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView imgBackground,
      @NonNull RecyclerView rvHistoryRules,
      @NonNull SimpleRefreshLayout srlHistoryRules, @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.imgBackground = imgBackground;
    this.rvHistoryRules = rvHistoryRules;
    this.srlHistoryRules = srlHistoryRules;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent layout parameters
    // are generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater returns the inflated root, not the parent, which is
    // what bind needs. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_history_rule, parent, false);
    if (attachToParent) {
      // parent must be non-null in this branch, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryRuleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The lookup order decides which ID the error names when several are missing. With both
    // img_background and topbar absent, the lookup stops at img_background and topbar is never
    // checked.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.rv_history_rules;
      RecyclerView rvHistoryRules = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryRules == null) {
        break missingId;
      }

      id = R.id.srl_history_rules;
      SimpleRefreshLayout srlHistoryRules = ViewBindings.findChildViewById(rootView, id);
      if (srlHistoryRules == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child was found; any other root
      // type gives ClassCastException.
      return new HistoryRuleBinding((RelativeLayout) rootView, flContainer, imgBackground,
          rvHistoryRules, srlHistoryRules, topbar);
    }
    // Reachable only through a break, so id is the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
