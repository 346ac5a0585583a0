/*
 * Gives typed access to the activity_black_user layout: a FrameLayout, a RecyclerView, a
 * SimpleRefreshLayout and a TopbarLayout under a LinearLayout root. Both inflate overloads load
 * the layout detached and route through bind. bind resolves the four children in a fixed order and
 * builds the binding only when all of them are found. Callers then read the public final fields,
 * and getRoot returns the root view so it can be shown or added to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class BlackUserActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView recyclerviewBlackUsers;

  @NonNull
  public final SimpleRefreshLayout srlBlackUsers;

  @NonNull
  public final TopbarLayout topbar;

  public BlackUserActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RecyclerView recyclerviewBlackUsers,
      @NonNull SimpleRefreshLayout srlBlackUsers, @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.recyclerviewBlackUsers = recyclerviewBlackUsers;
    this.srlBlackUsers = srlBlackUsers;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackUserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_black_user, parent, false);
    // Attaching by hand means bind always receives the layout root itself. With attach set to
    // true, inflate would instead return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackUserActivityBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // Lookups run in the order fl_container, recyclerview_blackUsers, srl_blackUsers, topbar. The
    // first lookup that returns null breaks out while id still holds its value, so only that one
    // id is reported even if later views are also absent.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview_blackUsers;
      RecyclerView recyclerviewBlackUsers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBlackUsers == null) {
        break missingId;
      }

      id = R.id.srl_blackUsers;
      SimpleRefreshLayout srlBlackUsers = ViewBindings.findChildViewById(rootView, id);
      if (srlBlackUsers == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new BlackUserActivityBinding((LinearLayout) rootView, flContainer,
          recyclerviewBlackUsers, srlBlackUsers, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
