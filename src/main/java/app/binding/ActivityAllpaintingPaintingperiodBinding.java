/*
 * Inflates the activity_allpainting_paintingperiod layout, or takes a tree that is already
 * inflated, and keeps typed references to its LinearLayout root and to four child views found by
 * id. Both inflate overloads end in bind. bind looks the children up in a fixed order and either
 * builds the binding or throws at the first id it cannot find. All fields are final, so each
 * binding stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.scrollRelated.FullScrollView;
import com.bratelor.dls.marble.baseui.view.locLayout.LocLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAllpaintingPaintingperiodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FullScrollView fullScrollView;

  @NonNull
  public final FrameLayout colTitleLayout;

  @NonNull
  public final LocLayout locLayout;

  @NonNull
  public final TopbarLayout topbar;

  /**
   * Stores the views as given, with no checks; only bind confirms that each one was found under
   * the root.
   */
  public ActivityAllpaintingPaintingperiodBinding(@NonNull LinearLayout rootView,
      @NonNull FullScrollView fullScrollView, @NonNull FrameLayout colTitleLayout,
      @NonNull LocLayout locLayout, @NonNull TopbarLayout topbar) {
    this.root = rootView;
    this.fullScrollView = fullScrollView;
    this.colTitleLayout = colTitleLayout;
    this.locLayout = locLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAllpaintingPaintingperiodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached to anything, and its layout attributes are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllpaintingPaintingperiodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, since attaching is done separately by
    // addView; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_allpainting_paintingperiod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllpaintingPaintingperiodBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break jumps past the block with id still holding the failed id. For example, if
    // fullScrollView and topbar are both absent, only fullScrollView is reported, because the
    // first failed check ends the search.
    missingId: {
      id = R.id.fullScrollView;
      FullScrollView fullScrollView = (FullScrollView)ViewBindings.findChildViewById(rootView, id);
      if (fullScrollView == null) {
        break missingId;
      }

      id = R.id.layout_painitingPeriodColTitle;
      FrameLayout colTitleLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
      if (colTitleLayout == null) {
        break missingId;
      }

      id = R.id.locLayout;
      LocLayout locLayout = (LocLayout)ViewBindings.findChildViewById(rootView, id);
      if (locLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = (TopbarLayout)ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityAllpaintingPaintingperiodBinding((LinearLayout) rootView, fullScrollView,
          colTitleLayout, locLayout, topbar);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
