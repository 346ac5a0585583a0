/*
 * Holds the views of the category details screen: a top background image, a refresh layout, a
 * zoom-header list, a top bar and a background view. inflate builds the screen from its layout and
 * passes the root to bind, which finds each child by id once and keeps it in a final field for as
 * long as the binding lives. getRoot returns the top ConstraintLayout as the view to display. A
 * missing child stops bind with an exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.recyclerview.ZoomHeadRecyclerView;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class CategoryDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView imTopBg;

  @NonNull
  public final ZoomHeadRecyclerView recyclerView;

  @NonNull
  public final SimpleRefreshLayout simpleRefreshLayout;

  @NonNull
  public final TopbarLayout topbarCategory;

  /**
   * Parameter order differs from field order: backgroundView is declared second but passed last,
   * matching the order bind finds views in, so a direct caller must supply it sixth.
   */
  public CategoryDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imTopBg,
      @NonNull ZoomHeadRecyclerView recyclerView, @NonNull SimpleRefreshLayout simpleRefreshLayout,
      @NonNull TopbarLayout topbarCategory, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imTopBg = imTopBg;
    this.recyclerView = recyclerView;
    this.simpleRefreshLayout = simpleRefreshLayout;
    this.topbarCategory = topbarCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated by a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.im_top_bg;
      ImageView imTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imTopBg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findChildViewById is generic, so the declared type decides the cast: a view with this id
      // that is not a ZoomHeadRecyclerView throws ClassCastException instead of yielding null.
      ZoomHeadRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simpleRefreshLayout;
      SimpleRefreshLayout simpleRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (simpleRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topbar_category;
      TopbarLayout topbarCategory = ViewBindings.findChildViewById(rootView, id);
      if (topbarCategory == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      return new CategoryDetailsBinding((ConstraintLayout) rootView, imTopBg, recyclerView,
          simpleRefreshLayout, topbarCategory, backgroundView);
    }
    // id still holds the value whose lookup failed, because each step assigns it before searching;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
