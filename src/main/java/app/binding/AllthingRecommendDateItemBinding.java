/*
 * Gives typed access to the item_allthing_recommend_date layout, which has a LinearLayout root and
 * one TextView. Both inflate overloads load the layout detached and hand the root to bind. bind
 * finds the TextView by id and wraps it with the root, or throws a NullPointerException that names
 * the missing resource.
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

public final class AllthingRecommendDateItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRecommendDate;

  public AllthingRecommendDateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRecommendDate) {
    this.rootView = rootView;
    this.tvRecommendDate = tvRecommendDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllthingRecommendDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllthingRecommendDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets that parent's layout params. Attachment stays
    // false here and is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_allthing_recommend_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllthingRecommendDateItemBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_recommend_date;
      TextView tvRecommendDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AllthingRecommendDateItemBinding((LinearLayout) rootView, tvRecommendDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
