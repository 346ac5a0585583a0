/*
 * Binds a title and number pair that is inflated directly into a caller-supplied parent. inflate
 * requires the parent, attaches the layout to it, then binds using the parent as root, so the root
 * field holds the caller's ViewGroup. bind finds the two TextViews by id in order and throws a
 * NullPointerException with the missing id's name if either one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class RentaFenNodeTitleNumBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  public RentaFenNodeTitleNumBinding(@NonNull View rootView, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RentaFenNodeTitleNumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here, unlike the other bindings, because the layout is always inflated
    // straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they become part of the
    // caller's hierarchy at once.
    inflater.inflate(R.layout.layout_rentafen_node_title_num, parent);
    // Binding against parent rather than the returned view means both lookups search within
    // parent, and getRoot later returns parent itself.
    return bind(parent);
  }

  @NonNull
  public static RentaFenNodeTitleNumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // rootView is stored with no cast, so any View type is accepted as the root.
      return new RentaFenNodeTitleNumBinding(rootView, tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
