/*
 * Turns the item_star_coin_product_detail_desc_content layout into a holder of its root
 * LinearLayout and two text views, one for the title and one for the content. The inflate
 * overloads create the tree and call bind, which looks up tv_content_content before
 * tv_content_title and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the {@code item_star_coin_product_detail_desc_content.xml} layout file.
 */
public final class StarCoinProductDetailDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public StarCoinProductDetailDescBinding(@NonNull LinearLayout root,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.root = root;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StarCoinProductDetailDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarCoinProductDetailDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the root, while parent still supplies its layout
    // params. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_star_coin_product_detail_desc_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarCoinProductDetailDescBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.tv_content_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Both fields are TextViews, so their order here must match the constructor, with
      // contentText first; swapping them would compile and mix up title and content.
      return new StarCoinProductDetailDescBinding((LinearLayout) rootView, contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
