/*
 * Gives typed access to the cell_nodedetail_relatedproduction layout, rooted in a ConstraintLayout
 * that holds a Button, a LinearLayout, an XTabLayout, a TextView and a ViewPager2. Inflating
 * builds the tree and hands its root to bind. bind requires all five children and otherwise throws
 * a NullPointerException naming the first id it failed to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;

public final class CellNodeDetailRelatedProductionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Several field names differ from their ids; for example, showAllButton comes from
   * btn_product_show_all and productionPager from vp_production.
   */
  @NonNull
  public final Button showAllButton;

  @NonNull
  public final LinearLayout products;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final TextView achievementTitle;

  @NonNull
  public final ViewPager2 productionPager;

  /**
   * Keeps the references as given; only bind verifies that the views exist.
   */
  public CellNodeDetailRelatedProductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button showAllButton, @NonNull LinearLayout products,
      @NonNull XTabLayout tabLayout, @NonNull TextView achievementTitle,
      @NonNull ViewPager2 productionPager) {
    this.rootView = rootView;
    this.showAllButton = showAllButton;
    this.products = products;
    this.tabLayout = tabLayout;
    this.achievementTitle = achievementTitle;
    this.productionPager = productionPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNodeDetailRelatedProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static CellNodeDetailRelatedProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. Attaching happens in the step below, so the
    // inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.cell_nodedetail_relatedproduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNodeDetailRelatedProductionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, with tab_layout absent,
    // id still holds R.id.tab_layout when the block is left, and tv_achievement_title is never
    // searched.
    missingId: {
      id = R.id.btn_product_show_all;
      Button showAllButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllButton == null) {
        break missingId;
      }

      id = R.id.ll_products;
      LinearLayout products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_achievement_title;
      TextView achievementTitle = ViewBindings.findChildViewById(rootView, id);
      if (achievementTitle == null) {
        break missingId;
      }

      id = R.id.vp_production;
      ViewPager2 productionPager = ViewBindings.findChildViewById(rootView, id);
      if (productionPager == null) {
        break missingId;
      }

      // Casting requires the bound root to be a ConstraintLayout.
      return new CellNodeDetailRelatedProductionBinding((ConstraintLayout) rootView, showAllButton,
          products, tabLayout, achievementTitle, productionPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
