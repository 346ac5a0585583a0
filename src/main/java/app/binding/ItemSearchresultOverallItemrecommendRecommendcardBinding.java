/*
 * Gives typed access to a recommendation-card layout whose root is an AutoAnimateLayout, holding a
 * title row with an expand image, a title text view and a RecyclerView of items. The inflate
 * overloads inflate that layout and pass the root to bind. bind casts the root, then looks up four
 * children in order, and throws naming the first ID it cannot find. root and autoAnimateLayout
 * both refer to the same root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.AutoAnimateLayout;
import com.brimemex.dls.marble.R;

public final class ItemSearchresultOverallItemrecommendRecommendcardBinding implements ViewBinding {
  @NonNull
  public final AutoAnimateLayout root;

  /**
   * The same object as root, taken by casting rootView rather than by an ID lookup.
   */
  @NonNull
  public final AutoAnimateLayout autoAnimateLayout;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView rvRecommendItems;

  @NonNull
  public final TextView tvTitle;

  public ItemSearchresultOverallItemrecommendRecommendcardBinding(
      @NonNull AutoAnimateLayout root, @NonNull AutoAnimateLayout autoAnimateLayout,
      @NonNull ImageView imgExpand, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView rvRecommendItems, @NonNull TextView tvTitle) {
    this.root = root;
    this.autoAnimateLayout = autoAnimateLayout;
    this.imgExpand = imgExpand;
    this.layoutTitle = layoutTitle;
    this.rvRecommendItems = rvRecommendItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AutoAnimateLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchresultOverallItemrecommendRecommendcardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind always receives the inflated root; a true attachToParent
   * adds it afterwards with addView and needs a non-null parent.
   */
  @NonNull
  public static ItemSearchresultOverallItemrecommendRecommendcardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_searchresult_overall_itemrecommend_recommendcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchresultOverallItemrecommendRecommendcardBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any ID is assigned, so a root that is not an AutoAnimateLayout throws
      // ClassCastException at once and never reaches the missing-ID path. Each break below happens
      // only after id is set.
      AutoAnimateLayout autoAnimateLayout = (AutoAnimateLayout) rootView;

      // Each lookup stores its ID first, so a break leaves id holding the ID that was not found.
      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_recommendItems;
      RecyclerView rvRecommendItems = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendItems == null) {
        break missingId;
      }

      // The title ID comes from the com.folioreader R class, while the other child IDs come from
      // the app's R.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again to fill root, so both fields end up holding the same view.
      return new ItemSearchresultOverallItemrecommendRecommendcardBinding((AutoAnimateLayout) rootView,
          autoAnimateLayout, imgExpand, layoutTitle, rvRecommendItems, tvTitle);
    }
    // getResourceName converts the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
