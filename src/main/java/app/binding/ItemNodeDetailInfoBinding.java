/*
 * Wraps the item_node_detail_info_list layout, whose root is an InfoItemView, in a ViewBinding
 * with no child fields. inflate creates the view detached, attaches it if requested, and bind
 * simply casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.InfoItemView;
import androidx.viewbinding.ViewBinding;

public final class ItemNodeDetailInfoBinding implements ViewBinding {
  @NonNull
  public final InfoItemView rootView;

  public ItemNodeDetailInfoBinding(@NonNull InfoItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InfoItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodeDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodeDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the InfoItemView root, not the parent.
    View root = inflater.inflate(R.layout.item_node_detail_info_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodeDetailInfoBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an InfoItemView.
    return new ItemNodeDetailInfoBinding((InfoItemView) rootView);
  }
}
