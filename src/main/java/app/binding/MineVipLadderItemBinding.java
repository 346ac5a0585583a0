/*
 * Binds the item_mine_vip_and_ladder_land layout, exposing its background and left images, its
 * buy, info, name and price texts, and two more-ladder texts. inflate builds the layout and passes
 * the root to bind, which looks up eight children in order and throws, naming the first missing
 * id. The root ConstraintLayout is stored twice, as rootView and as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineVipLadderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView ivMoreLadder;

  @NonNull
  public final ImageView ivVipLeft;

  @NonNull
  public final ConstraintLayout container;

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

  /**
   * When built through bind, container is the same object as rootView. A direct caller can pass
   * two different layouts, and nothing here checks that.
   */
  public MineVipLadderItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView ivMoreLadder, @NonNull ImageView ivVipLeft,
      @NonNull ConstraintLayout container, @NonNull TextView tvMoreLadder,
      @NonNull TextView tvVipBuy, @NonNull TextView tvVipInfo, @NonNull TextView tvVipName,
      @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivMoreLadder = ivMoreLadder;
    this.ivVipLeft = ivVipLeft;
    this.container = container;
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
  public static MineVipLadderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineVipLadderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, parent.addView is called directly, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_mine_vip_and_ladder_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineVipLadderItemBinding bind(@NonNull View rootView) {
    // id records the current lookup. For example, if iv_bg and iv_more_ladder are found but
    // iv_vip_left is not, the break leaves id at iv_vip_left and the tv_ lookups never run.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // iv_more_ladder is read as a TextView, so the layout must declare a TextView under that id,
      // unlike the ImageView fields beside it.
      id = R.id.iv_more_ladder;
      TextView ivMoreLadder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreLadder == null) {
        break missingId;
      }

      id = R.id.iv_vip_left;
      ImageView ivVipLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipLeft == null) {
        break missingId;
      }

      // The root layout doubles as the container field.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_more_ladder;
      TextView tvMoreLadder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLadder == null) {
        break missingId;
      }

      id = R.id.tv_vip_buy;
      TextView tvVipBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipBuy == null) {
        break missingId;
      }

      id = R.id.tv_vip_info;
      TextView tvVipInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipInfo == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // container is passed here as the same object as rootView. It is taken without a lookup, so
      // no id check guards it; findChildViewById searches only below the root and would not find
      // the root itself.
      return new MineVipLadderItemBinding((ConstraintLayout) rootView, ivBg, ivMoreLadder,
          ivVipLeft, container, tvMoreLadder, tvVipBuy, tvVipInfo, tvVipName, tvVipPrice);
    }
    // Reached only by a break; the resource name of the id that failed is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
