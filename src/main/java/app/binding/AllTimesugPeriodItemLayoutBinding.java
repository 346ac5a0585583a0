/*
 * Binds the all_timesug_period_item_layout views: a ConstraintLayout root, an image and three text
 * views. inflate creates the layout and delegates to bind, which finds the four children by ID and
 * builds the object. The root is stored twice, as rootView and as clAllTimsugPeriodItemLayout.
 * bind fills the second field by casting the root, not by searching for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class AllTimesugPeriodItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This refers to the same object as rootView; bind assigns it from the root cast rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clAllTimsugPeriodItemLayout;

  @NonNull
  public final ImageView imCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final TextView tvTitle;

  public AllTimesugPeriodItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAllTimsugPeriodItemLayout, @NonNull ImageView imCover,
      @NonNull TextView tvDesc, @NonNull TextView tvTimeDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAllTimsugPeriodItemLayout = clAllTimsugPeriodItemLayout;
    this.imCover = imCover;
    this.tvDesc = tvDesc;
    this.tvTimeDesc = tvTimeDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllTimesugPeriodItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllTimesugPeriodItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_timesug_period_item_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllTimesugPeriodItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check.
      ConstraintLayout cl_allTimsug_periodItem_layout = (ConstraintLayout) rootView;

      id = R.id.im_cover;
      ImageView imCover = ViewBindings.findChildViewById(rootView, id);
      if (imCover == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      // This ID is resolved through com.folioreader.R, so the TextView must carry that resource
      // ID.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AllTimesugPeriodItemLayoutBinding((ConstraintLayout) rootView,
          cl_allTimsug_periodItem_layout, imCover, tvDesc, tvTimeDesc, tvTitle);
    }
    // The message is built from the ID left in id by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
