/*
 * Wraps the activity_allregime layout, exposing its scroll view, two frame containers, LocLayout
 * and top bar as final fields fixed at construction. inflate creates the tree, then bind looks up
 * the five children in declaration order. bind either returns a complete binding or throws, so a
 * binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.scrollRelated.FullScrollView;
import com.bratelor.dls.marble.baseui.view.locLayout.LocLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class AllRegimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FullScrollView fullScrollView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutStatusContainer;

  @NonNull
  public final LocLayout locLayout;

  @NonNull
  public final TopbarLayout topbar;

  public AllRegimeBinding(@NonNull LinearLayout rootView,
      @NonNull FullScrollView fullScrollView, @NonNull FrameLayout layoutContainer,
      @NonNull FrameLayout layoutStatusContainer, @NonNull LocLayout locLayout,
      @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.fullScrollView = fullScrollView;
    this.layoutContainer = layoutContainer;
    this.layoutStatusContainer = layoutStatusContainer;
    this.locLayout = locLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllRegimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllRegimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies layout params here. Attaching is done by hand just
    // below, so a null parent with attachToParent false is allowed.
    View root = inflater.inflate(R.layout.activity_allregime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllRegimeBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    // Lookups run in the order fullScrollView, layout_container, layout_status_container,
    // locLayout, topbar. If, say, both locLayout and topbar are missing, only locLayout is
    // reported, because the block is left at the first failure.
    missingId: {
      id = R.id.fullScrollView;
      FullScrollView fullScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fullScrollView == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_status_container;
      FrameLayout layoutStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusContainer == null) {
        break missingId;
      }

      id = R.id.locLayout;
      LocLayout locLayout = ViewBindings.findChildViewById(rootView, id);
      if (locLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new AllRegimeBinding((LinearLayout) rootView, fullScrollView, layoutContainer,
          layoutStatusContainer, locLayout, topbar);
    }
    // getResourceName gives the full package:type/entry name rather than the integer, so a missing
    // topbar is reported by its id/topbar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
