/*
 * Wraps one inflated layout whose LinearLayout root holds a round icon and two text views, so
 * callers reach those children through final fields instead of repeating lookups. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child by ID in a
 * fixed order, then either builds the binding or throws, naming the first ID it could not find.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

/**
 * The constructor sets each reference once, and nothing here searches the view tree again after
 * bind.
 */
public final class CellNodeDetailRelationshipsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivRelationshipIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelationship;

  public CellNodeDetailRelationshipsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivRelationshipIcon, @NonNull TextView tvName,
      @NonNull TextView tvRelationship) {
    this.rootView = rootView;
    this.ivRelationshipIcon = ivRelationshipIcon;
    this.tvName = tvName;
    this.tvRelationship = tvRelationship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNodeDetailRelationshipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without layout parameters from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNodeDetailRelationshipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply the root's layout parameters. The call
    // returns the layout root rather than the parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.cell_nodedetail_relationships_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNodeDetailRelationshipsItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so a missing one can be reported.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the ID that failed. For example, if the icon and name are found but tv_relationship is not,
    // id is R.id.tv_relationship when the block exits.
    missingId: {
      id = R.id.iv_relationshipIcon;
      RoundImageView ivRelationshipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationshipIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new CellNodeDetailRelationshipsItemBinding((LinearLayout) rootView, ivRelationshipIcon, tvName, tvRelationship);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
