/*
 * Gives typed access to the views of the item_category_h2h3 layout, whose root is a
 * RelativeLayout. Both inflate overloads funnel into bind, which checks two children, img_more
 * then tv_category, in that order. bind stops at the first one it cannot find and reports it by
 * resource name. On success it returns an immutable binding in which root and container are the
 * same view object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class CategoryH2h3Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvCategory;

  public CategoryH2h3Binding(@NonNull RelativeLayout root, @NonNull ImageView imgMore,
      @NonNull RelativeLayout container, @NonNull TextView tvCategory) {
    this.root = root;
    this.imgMore = imgMore;
    this.container = container;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CategoryH2h3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryH2h3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the returned view equal to the layout root,
    // since the inflater would otherwise return parent; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_category_h2h3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryH2h3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      // container is not searched for; it is rootView itself, so container and root always refer
      // to one RelativeLayout, and id keeps holding img_more because no lookup happens here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // If both children are missing, img_more is the one reported, because its check runs first
      // and the block is left at that point.
      return new CategoryH2h3Binding((RelativeLayout) rootView, imgMore, container, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
