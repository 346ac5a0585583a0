/*
 * Binds the path-relation item layout, a RelativeLayout root containing another RelativeLayout and
 * a text view. Creation goes through inflate into bind, which either returns a fully populated
 * binding or throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPathRelationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * This child must be a RelativeLayout under id ll_relation_direction; a view of another class
   * there throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout relationDirection;

  @NonNull
  public final TextView pathRelation;

  public ItemPathRelationBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout relationDirection, @NonNull TextView pathRelation) {
    this.root = root;
    this.relationDirection = relationDirection;
    this.pathRelation = pathRelation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPathRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemPathRelationBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPathRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent when one is given. The inflater never attaches; the
    // addView below does so when asked.
    View root = inflater.inflate(R.layout.item_path_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemPathRelationBinding.bind(root);
  }

  @NonNull
  public static ItemPathRelationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The direction container is looked up before the text, so a layout missing both reports
      // ll_relation_direction.
      id = R.id.ll_relation_direction;
      RelativeLayout relationDirection = ViewBindings.findChildViewById(rootView, id);
      if (relationDirection == null) {
        break missingId;
      }

      id = R.id.tv_path_relation;
      TextView pathRelation = ViewBindings.findChildViewById(rootView, id);
      if (pathRelation == null) {
        break missingId;
      }

      return new ItemPathRelationBinding((RelativeLayout) rootView, relationDirection,
          pathRelation);
    }
    // Only reached by a break, when one of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
