/*
 * Binds an item layout with a ConstraintLayout root that holds two TextViews and a plain View
 * named as a gap, all found by id. inflate builds the views and hands the root to bind. bind
 * checks each id in turn and throws a NullPointerException naming the first absent view. Otherwise
 * it returns a binding whose fields are all non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * Binding
 */
public final class LadderAskListPointBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vGap;

  public LadderAskListPointBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPoint,
      @NonNull TextView tvTitle, @NonNull View vGap) {
    this.rootView = rootView;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderAskListPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderAskListPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ladder_ask_list_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderAskListPointBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, R.id.tv_point);
      if (tvPoint == null) {
        break missingId;
      }

      // tv_title is read from a different generated R class than the other two ids. The same
      // constant is assigned to id, so the error message names the correct view if it is missing.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, R.id.v_gap);
      if (vGap == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. For example, if tv_point and tv_title
      // exist but v_gap does not, id holds R.id.v_gap at the break and the exception names it.
      return new LadderAskListPointBinding((ConstraintLayout) rootView, tvPoint, tvTitle, vGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
