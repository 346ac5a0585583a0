/*
 * Binds item_mine_vip_and_ladder, a ConstraintLayout root with three ImageViews and five
 * TextViews, plus constraintRoot, which is the root itself under a second name. inflate builds the
 * views and passes the root to bind. bind looks up the eight children in field order and throws a
 * NullPointerException naming the first ID it cannot find. Because rootView and constraintRoot
 * refer to the same object, changes made through either one affect the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ItemMineVipAndLadderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMoreLadder;

  @NonNull
  public final ImageView ivVipLeft;

  /**
   * Filled from the root view rather than by a child lookup, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView tvMoreLadder;

  @NonNull
  public final TextView tvVipBuy;

  @NonNull
  public final TextView tvVipInfo;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipPrice;

  public ItemMineVipAndLadderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivMoreLadder, @NonNull ImageView ivVipLeft,
      @NonNull ConstraintLayout constraintRoot, @NonNull TextView tvMoreLadder,
      @NonNull TextView tvVipBuy, @NonNull TextView tvVipInfo, @NonNull TextView tvVipName,
      @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivMoreLadder = ivMoreLadder;
    this.ivVipLeft = ivVipLeft;
    this.constraintRoot = constraintRoot;
    this.tvMoreLadder = tvMoreLadder;
    this.tvVipBuy = tvVipBuy;
    this.tvVipInfo = tvVipInfo;
    this.tvVipName = tvVipName;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineVipAndLadderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineVipAndLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below attaches on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_mine_vip_and_ladder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineVipAndLadderBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error after the block reports the right view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_more_ladder;
      ImageView ivMoreLadder = ViewBindings.findChildViewById(rootView, R.id.iv_more_ladder);
      if (ivMoreLadder == null) {
        break missingId;
      }

      id = R.id.iv_vip_left;
      ImageView ivVipLeft = ViewBindings.findChildViewById(rootView, R.id.iv_vip_left);
      if (ivVipLeft == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only beneath the root. This
      // cast runs before the later lookups, so a non-ConstraintLayout root throws
      // ClassCastException before any missing TextView is reported.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.tv_more_ladder;
      TextView tvMoreLadder = ViewBindings.findChildViewById(rootView, R.id.tv_more_ladder);
      if (tvMoreLadder == null) {
        break missingId;
      }

      id = R.id.tv_vip_buy;
      TextView tvVipBuy = ViewBindings.findChildViewById(rootView, R.id.tv_vip_buy);
      if (tvVipBuy == null) {
        break missingId;
      }

      id = R.id.tv_vip_info;
      TextView tvVipInfo = ViewBindings.findChildViewById(rootView, R.id.tv_vip_info);
      if (tvVipInfo == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, R.id.tv_vip_name);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, R.id.tv_vip_price);
      if (tvVipPrice == null) {
        break missingId;
      }

      // The same cast fills rootView, so both ConstraintLayout arguments are one object;
      // constraintRoot must stay fifth to match the constructor.
      return new ItemMineVipAndLadderBinding((ConstraintLayout) rootView, ivBg, ivMoreLadder,
          ivVipLeft, constraintRoot, tvMoreLadder, tvVipBuy, tvVipInfo, tvVipName, tvVipPrice);
    }
    // For example, a missing tv_vip_price passes all seven earlier checks and is reported under
    // its id/tv_vip_price entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
