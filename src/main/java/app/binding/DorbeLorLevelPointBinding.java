/*
 * Holds typed references to the views of the item_teen_ladder_level_point layout: a
 * ConstraintLayout root with an ImageView, a RecyclerView and two TextViews. Both inflate methods
 * end in bind, and bind can also be called directly on a root inflated elsewhere. bind resolves
 * each child by id and builds the instance only when all four exist; otherwise it throws, so a
 * constructed binding never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class DorbeLorLevelPointBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUpdated;

  @NonNull
  public final RecyclerView actionStateList;

  @NonNull
  public final TextView txtPointName;

  @NonNull
  public final TextView txtSortNo;

  public DorbeLorLevelPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUpdated, @NonNull RecyclerView actionStateList,
      @NonNull TextView txtPointName, @NonNull TextView txtSortNo) {
    this.rootView = rootView;
    this.ivUpdated = ivUpdated;
    this.actionStateList = actionStateList;
    this.txtPointName = txtPointName;
    this.txtSortNo = txtSortNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorbeLorLevelPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorbeLorLevelPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can size the root's layout
    // params from it; attaching happens below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_teen_ladder_level_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorbeLorLevelPointBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The first missing view breaks out and skips the rest, so if both the RecyclerView and
    // txt_sortNo were absent, only recyclerview_action_state is reported.
    missingId: {
      id = R.id.iv_updated;
      ImageView ivUpdated = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdated == null) {
        break missingId;
      }

      id = R.id.recyclerview_action_state;
      RecyclerView actionStateList = ViewBindings.findChildViewById(rootView, id);
      if (actionStateList == null) {
        break missingId;
      }

      id = R.id.txt_point_name;
      TextView txtPointName = ViewBindings.findChildViewById(rootView, id);
      if (txtPointName == null) {
        break missingId;
      }

      id = R.id.txt_sortNo;
      TextView txtSortNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSortNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a
      // ConstraintLayout.
      return new DorbeLorLevelPointBinding((ConstraintLayout) rootView, ivUpdated,
          actionStateList, txtPointName, txtSortNo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
