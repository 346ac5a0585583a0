/*
 * Binds one item of the item_categorylist_recommend layout. inflate builds the FrameLayout tree,
 * bind finds its image view and two text views by id, and the constructor keeps them in final
 * fields, with getRoot giving the frame back. A view that cannot be found stops binding with an
 * exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class ItemCategorylistRecommendBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundImageView background;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView paintingNum;

  public ItemCategorylistRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView background, @NonNull TextView name,
      @NonNull TextView paintingNum) {
    this.rootView = rootView;
    this.background = background;
    this.name = name;
    this.paintingNum = paintingNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorylistRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent only shapes the root's LayoutParams. When attachToParent
   * is true the root is added here, and parent must then be non-null or addView throws.
   */
  @NonNull
  public static ItemCategorylistRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_categorylist_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the three ids in order and reports the first one missing. A root that is not a
   * FrameLayout passes the lookups but fails the cast below with ClassCastException.
   */
  @NonNull
  public static ItemCategorylistRecommendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Field names drop the riv_/txt_ prefixes and the categoryList_recommend part of their ids,
      // so search for the id to find a field in the layout.
      id = R.id.riv_categoryList_recommend_background;
      RoundImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.txt_categoryList_recommend_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.txt_categoryList_recommend_paintingNum;
      TextView paintingNum = ViewBindings.findChildViewById(rootView, id);
      if (paintingNum == null) {
        break missingId;
      }

      return new ItemCategorylistRecommendBinding((FrameLayout) rootView, background, name,
          paintingNum);
    }
    // id is the value from the failed lookup, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
