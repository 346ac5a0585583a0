/*
 * Binds a redeem-input item: an XTabLayout wrapped in a SimpleOutlineLayout and a FrameLayout
 * container, in a ConstraintLayout root. The inflate overloads pass the created view to bind. bind
 * checks fl_container, sol_tab and tabLayout in that order and returns a holder of final fields.
 * If any is missing, it throws a NullPointerException with that id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

/** A binding-compatible implementation of {@link com.brimemex.dls.marble.R.layout#item_redeem_input}. */
public final class RedeemInputBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final FrameLayout containerFrame;

  /**
   * Looked up separately from tabLayout; bind requires both ids to be present.
   */
  @NonNull public final SimpleOutlineLayout solTab;

  @NonNull public final XTabLayout tabLayout;

  public RedeemInputBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerFrame,
      @NonNull SimpleOutlineLayout solTab,
      @NonNull XTabLayout tabLayout
) {
    this.rootView = rootView;
    this.containerFrame = containerFrame;
    this.solTab = solTab;
    this.tabLayout = tabLayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent yields fitting layout params, while attaching is done by addView. A null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_redeem_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each id is set just before its lookup, so after a break it holds the missing one. If sol_tab
    // is missing, tabLayout is not searched.
    missingId: {
      id = R.id.fl_container;
      FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = R.id.sol_tab;
      SimpleOutlineLayout solTab = ViewBindings.findChildViewById(rootView, id);
      if (solTab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new RedeemInputBinding((ConstraintLayout) rootView, containerFrame, solTab,
          tabLayout);
    }
    // Converts the failing id to package:id/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
