/*
 * Binds a recycler view and a top switcher whose layout is inflated straight into a caller's
 * parent, and the parent itself becomes the binding's root. inflate needs a non-null parent,
 * attaches the layout's views to it, then calls bind on the parent, which finds both children by
 * id. bind accepts any View as root and does no cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.monument.monumentGuide.ui.TouchRecyclerView;

public final class TopFixedRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TouchRecyclerView recyclerview;

  @NonNull
  public final FrameLayout topSwitcher;

  public TopFixedRecyclerviewBinding(@NonNull View rootView,
      @NonNull TouchRecyclerView recyclerview, @NonNull FrameLayout topSwitcher) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.topSwitcher = topSwitcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopFixedRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check fails fast with a clear message
    // before inflation touches a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent, so
    // bind is given parent and searches the views just added along with any it already held.
    inflater.inflate(R.layout.layout_top_fixed_reyclerview, parent);
    return bind(parent);
  }

  @NonNull
  public static TopFixedRecyclerviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.recyclerview;
      TouchRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top_switcher;
      FrameLayout topSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (topSwitcher == null) {
        break missingId;
      }

      // rootView is stored uncast, so getRoot returns the caller's parent rather than a view
      // created by this layout.
      return new TopFixedRecyclerviewBinding(rootView, recyclerview, topSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
