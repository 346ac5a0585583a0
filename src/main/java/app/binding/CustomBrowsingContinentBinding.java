/*
 * Wraps a row layout whose root is a ConstraintLayout holding two TextViews: a continent name and
 * an all-check control. Both inflate methods end in bind, and bind looks up each child by id to
 * build the object.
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

public final class CustomBrowsingContinentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContinentAllCheck;

  @NonNull
  public final TextView tvContinentName;

  public CustomBrowsingContinentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContinentAllCheck,
      @NonNull TextView tvContinentName) {
    this.rootView = rootView;
    this.tvContinentAllCheck = tvContinentAllCheck;
    this.tvContinentName = tvContinentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBrowsingContinentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBrowsingContinentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that suit it. Attaching
    // is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_custom_browing_continent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBrowsingContinentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves the block with id still set to the lookup that failed. So the first missing
    // view in lookup order is the one reported, and later ones are never searched.
    missingId: {
      id = R.id.tv_continent_all_check;
      TextView tvContinentAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvContinentAllCheck == null) {
        break missingId;
      }

      id = R.id.tv_continent_name;
      TextView tvContinentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContinentName == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new CustomBrowsingContinentBinding((ConstraintLayout) rootView, tvContinentAllCheck,
          tvContinentName);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
