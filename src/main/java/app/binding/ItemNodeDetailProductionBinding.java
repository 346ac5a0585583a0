/*
 * Binds the item_nodedetail_production_normal layout, a LinearLayout root with a rounded image and
 * a title. inflate builds the tree and calls bind, which fails fast if either child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNodeDetailProductionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView title;

  public ItemNodeDetailProductionBinding(@NonNull LinearLayout root,
      @NonNull RoundImageView image, @NonNull TextView title) {
    this.root = root;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNodeDetailProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemNodeDetailProductionBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodeDetailProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is attached by the addView below, not by the inflater. A
    // null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.item_nodedetail_production_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemNodeDetailProductionBinding.bind(root);
  }

  @NonNull
  public static ItemNodeDetailProductionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // riv_img is checked first, so if it is missing the title is never searched.
      id = R.id.riv_img;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The title id is taken from com.folioreader.R, while the image id and the layout come from
      // the app's R. The layout's title view must use that same folioreader id for this lookup to
      // match.
      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNodeDetailProductionBinding((LinearLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
