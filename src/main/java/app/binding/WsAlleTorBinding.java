/*
 * Gives named, typed access to the fourteen child views of activity_ws_star_exchange, a
 * ConstraintLayout screen with back controls, two exchange panels, two fragment containers,
 * AlphaEffectButton actions and several TextViews. inflate builds the tree and passes it to bind,
 * and bind is public so it can also take a root inflated elsewhere. bind searches for every child
 * in a fixed order and builds the holder only after all fourteen are found; the first missing one
 * aborts with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WsAlleTorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with id back_back satisfies the lookup.
   */
  @NonNull
  public final View backBack;

  @NonNull
  public final AlphaEffectButton btnBack;

  /**
   * The two exchange panels are typed as ConstraintLayout, so the layout must declare them as that
   * class or a subclass, or the result of the generic lookup fails a cast when assigned.
   */
  @NonNull
  public final ConstraintLayout flCertificationExchange;

  @NonNull
  public final ConstraintLayout flNormalExchange;

  /**
   * fullContainer and listContainer are only held here; nothing in this class places fragments
   * into them.
   */
  @NonNull
  public final FragmentContainerView fullContainer;

  @NonNull
  public final ImageView ivCertificationExchange;

  @NonNull
  public final ImageView ivNormalExchange;

  @NonNull
  public final FragmentContainerView listContainer;

  @NonNull
  public final TextView tvCertificationExchange;

  /**
   * Despite the tv prefix, typed as AlphaEffectButton, and the lookup casts to that class.
   */
  @NonNull
  public final AlphaEffectButton tvExchangeFlow;

  @NonNull
  public final AlphaEffectButton tvMyExchange;

  @NonNull
  public final TextView tvMyStarCoin;

  @NonNull
  public final TextView tvNormalExchange;

  @NonNull
  public final TextView txtStarNum;

  public WsAlleTorBinding(@NonNull ConstraintLayout rootView, @NonNull View backBack,
      @NonNull AlphaEffectButton btnBack,
      @NonNull ConstraintLayout flCertificationExchange,
      @NonNull ConstraintLayout flNormalExchange, @NonNull FragmentContainerView fullContainer,
      @NonNull ImageView ivCertificationExchange, @NonNull ImageView ivNormalExchange,
      @NonNull FragmentContainerView listContainer, @NonNull TextView tvCertificationExchange,
      @NonNull AlphaEffectButton tvExchangeFlow, @NonNull AlphaEffectButton tvMyExchange,
      @NonNull TextView tvMyStarCoin, @NonNull TextView tvNormalExchange,
      @NonNull TextView txtStarNum) {
    // Stores the references as given; unlike bind, the constructor checks nothing, so direct
    // callers must supply every view.
    this.rootView = rootView;
    this.backBack = backBack;
    this.btnBack = btnBack;
    this.flCertificationExchange = flCertificationExchange;
    this.flNormalExchange = flNormalExchange;
    this.fullContainer = fullContainer;
    this.ivCertificationExchange = ivCertificationExchange;
    this.ivNormalExchange = ivNormalExchange;
    this.listContainer = listContainer;
    this.tvCertificationExchange = tvCertificationExchange;
    this.tvExchangeFlow = tvExchangeFlow;
    this.tvMyExchange = tvMyExchange;
    this.tvMyStarCoin = tvMyStarCoin;
    this.tvNormalExchange = tvNormalExchange;
    this.txtStarNum = txtStarNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsAlleTorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsAlleTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent, when given, only provides LayoutParams, and
    // the addView below attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ws_star_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsAlleTorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // Checks run in field order, so a layout missing several views reports the earliest in this
    // sequence, e.g. back_back before txt_star_num.
    missingId: {
      id = R.id.back_back;
      View backBack = ViewBindings.findChildViewById(rootView, id);
      if (backBack == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AlphaEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fl_certification_exchange;
      ConstraintLayout flCertificationExchange = ViewBindings.findChildViewById(rootView, id);
      if (flCertificationExchange == null) {
        break missingId;
      }

      id = R.id.fl_normal_exchange;
      ConstraintLayout flNormalExchange = ViewBindings.findChildViewById(rootView, id);
      if (flNormalExchange == null) {
        break missingId;
      }

      id = R.id.full_container;
      // Only the container's presence in the layout is checked, so an empty FragmentContainerView
      // is still found.
      FragmentContainerView fullContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullContainer == null) {
        break missingId;
      }

      id = R.id.iv_certification_exchange;
      ImageView ivCertificationExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificationExchange == null) {
        break missingId;
      }

      id = R.id.iv_normal_exchange;
      ImageView ivNormalExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalExchange == null) {
        break missingId;
      }

      id = R.id.list_container;
      FragmentContainerView listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.tv_certification_exchange;
      TextView tvCertificationExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationExchange == null) {
        break missingId;
      }

      id = R.id.tv_exchange_flow;
      AlphaEffectButton tvExchangeFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeFlow == null) {
        break missingId;
      }

      id = R.id.tv_my_exchange;
      AlphaEffectButton tvMyExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvMyExchange == null) {
        break missingId;
      }

      id = R.id.tv_my_star_coin;
      TextView tvMyStarCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMyStarCoin == null) {
        break missingId;
      }

      id = R.id.tv_normal_exchange;
      TextView tvNormalExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalExchange == null) {
        break missingId;
      }

      id = R.id.txt_star_num;
      TextView txtStarNum = ViewBindings.findChildViewById(rootView, id);
      if (txtStarNum == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast throws ClassCastException
      // if the passed view is not a ConstraintLayout.
      return new WsAlleTorBinding((ConstraintLayout) rootView, backBack, btnBack,
          flCertificationExchange, flNormalExchange, fullContainer, ivCertificationExchange,
          ivNormalExchange, listContainer, tvCertificationExchange, tvExchangeFlow, tvMyExchange,
          tvMyStarCoin, tvNormalExchange, txtStarNum);
    }
    // Built from whichever id was assigned last, so a layout lacking only txt_star_num passes
    // thirteen checks and then reports txt_star_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
