/*
 * Binds an item layout with a LinearLayout root that holds a FrameLayout, a SeparateView and a
 * TextView. inflate builds the views and passes the root to bind. bind finds each child by id in
 * order and stops at the first missing one with a NullPointerException naming it. periodContainer
 * is not looked up at all: it is the root itself, so it and rootView are one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorleDor.ui.adapter.SeparateView;

/**
 * Binding
 */
public final class IndexWidthMatchParentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPeriodName;

  /**
   * Same object as rootView, so changes made through either field affect the root.
   */
  @NonNull
  public final LinearLayout periodContainer;

  @NonNull
  public final SeparateView separateView;

  @NonNull
  public final TextView tvPeriodName;

  public IndexWidthMatchParentItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPeriodName, @NonNull LinearLayout periodContainer,
      @NonNull SeparateView separateView, @NonNull TextView tvPeriodName) {
    this.rootView = rootView;
    this.flPeriodName = flPeriodName;
    this.periodContainer = periodContainer;
    this.separateView = separateView;
    this.tvPeriodName = tvPeriodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexWidthMatchParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true a parent is required, or addView throws a NullPointerException.
   * The root is added by hand so that bind always receives the layout's own root.
   */
  @NonNull
  public static IndexWidthMatchParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_width_match_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexWidthMatchParentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_period_name;
      FrameLayout flPeriodName = ViewBindings.findChildViewById(rootView, R.id.fl_period_name);
      if (flPeriodName == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by findChildViewById, which searches only below
      // the root. It cannot be missing, so id is not updated here and it never appears in the
      // error message.
      LinearLayout periodContainer = (LinearLayout) rootView;

      id = R.id.separate_view;
      SeparateView separateView = ViewBindings.findChildViewById(rootView, R.id.separate_view);
      if (separateView == null) {
        break missingId;
      }

      // If both earlier lookups succeed and this one fails, id is R.id.tv_period_name at the
      // break, and the message names that view.
      id = R.id.tv_period_name;
      TextView tvPeriodName = ViewBindings.findChildViewById(rootView, R.id.tv_period_name);
      if (tvPeriodName == null) {
        break missingId;
      }

      return new IndexWidthMatchParentItemBinding((LinearLayout) rootView, flPeriodName,
          periodContainer, separateView, tvPeriodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
