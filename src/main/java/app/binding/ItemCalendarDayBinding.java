/*
 * Gives typed access to the views of item_calendar_day: bind finds two ImageViews, a LinearLayout
 * and two TextViews by id under the ConstraintLayout root and keeps them in final fields, and both
 * inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come from bind or inflate; the public constructor takes already-found views and checks
 * nothing.
 */
public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivCompletedStatus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llHasStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDay;

  public ItemCalendarDayBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivCompletedStatus, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llHasStatus, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusDay) {
    this.rootLayout = rootLayout;
    this.ivCompletedStatus = ivCompletedStatus;
    this.ivStatus = ivStatus;
    this.llHasStatus = llHasStatus;
    this.tvStatus = tvStatus;
    this.tvStatusDay = tvStatusDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the item root is returned detached and
    // without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root because attachToRoot is false; an addView on parent
    // follows only when attachToParent is true, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The five lookups run in field order; the first missing view stops the rest, and id then
    // names it in the exception text built from its resource name.
    missingId: {
      id = R.id.iv_completed_status;
      ImageView ivCompletedStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCompletedStatus == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_has_status;
      LinearLayout llHasStatus = ViewBindings.findChildViewById(rootView, id);
      if (llHasStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_day;
      TextView tvStatusDay = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDay == null) {
        break missingId;
      }

      // The root is cast without checking, so it must be a ConstraintLayout in the layout file or
      // ClassCastException follows.
      return new ItemCalendarDayBinding((ConstraintLayout) rootView, ivCompletedStatus, ivStatus,
          llHasStatus, tvStatus, tvStatusDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
