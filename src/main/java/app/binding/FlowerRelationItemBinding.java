/*
 * Binds the item_flower_relation layout: a root LinearLayout containing a RoundImageView, a name
 * TextView and a selection View. inflate creates the tree and defers to bind. bind resolves the
 * three children in the order image, tv_name, v_select and throws a NullPointerException naming
 * the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.lihang.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlowerRelationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView tvName;

  /**
   * vSelect is held as a plain View, so only View methods are available on it without a cast, and
   * any view class under v_select satisfies bind.
   */
  @NonNull
  public final View vSelect;

  public FlowerRelationItemBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView image,
      @NonNull TextView tvName, @NonNull View vSelect) {
    this.rootView = rootView;
    this.image = image;
    this.tvName = tvName;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowerRelationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowerRelationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachment, when asked for, happens through
    // addView, so bind always receives the inflated root itself.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_flower_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowerRelationItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The image id comes from com.lihang.R, while the layout and the other two ids come from the
      // app's own R class.
      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.v_select;
      View vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which is what lets the @NonNull
      // fields hold.
      return new FlowerRelationItemBinding((LinearLayout) rootView, image, tvName, vSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
