/*
 * Binds a grouped search result entry: a LinearLayout root with a rounded icon, an item container,
 * a view-more frame and three text labels. inflate builds it from
 * item_bigmap_searchresult_nospatio_group_entry and hands it to bind. bind resolves six children
 * in order and returns a binding only if all exist; otherwise it throws naming the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

/**
 * 没有时空信息的搜索聚集图标和数量
 *
 */

public final class ItemBigmapSearchresultNospatioGroupEntryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final FrameLayout viewMoreLayout;

  @NonNull
  public final TextView sumText;

  @NonNull
  public final TextView titleText;

  /**
   * icon comes first among the parameters although descText is declared first. The three TextView
   * parameters (desc, sum, title) must stay in the order bind passes them, or labels get swapped
   * without a compile error.
   */
  public ItemBigmapSearchresultNospatioGroupEntryBinding(@NonNull LinearLayout root,
      @NonNull RoundImageView icon, @NonNull ConstraintLayout itemLayout,
      @NonNull FrameLayout viewMoreLayout, @NonNull TextView descText,
      @NonNull TextView sumText, @NonNull TextView titleText) {
    this.root = root;
    this.descText = descText;
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.viewMoreLayout = viewMoreLayout;
    this.sumText = sumText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBigmapSearchresultNospatioGroupEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigmapSearchresultNospatioGroupEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the root is added to parent afterward,
    // which then must be non-null.
    View root = inflater.inflate(R.layout.item_bigmap_searchresult_nospatio_group_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigmapSearchresultNospatioGroupEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_icon;
      RoundImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_item;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.layout_viewMore;
      FrameLayout viewMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_nospatioSum;
      TextView sumText = ViewBindings.findChildViewById(rootView, id);
      if (sumText == null) {
        break missingId;
      }

      // Unlike the other ids, this one is taken from a different R class. The lookup still
      // searches rootView, so the inflated layout must contain a view carrying that exact id
      // value.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemBigmapSearchresultNospatioGroupEntryBinding((LinearLayout) rootView,
          icon, itemLayout, viewMoreLayout, descText, sumText, titleText);
    }
    // Only the id that caused the break is named; views after it in the order are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
