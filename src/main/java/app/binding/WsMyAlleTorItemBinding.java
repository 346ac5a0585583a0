/*
 * Binds item_ws_my_star_exchange, a ConstraintLayout root holding an AlphaEffectButton, a
 * ShapeableImageView and six TextViews. inflate creates the tree, adds it to the parent only when
 * asked, and hands it to bind. bind looks up the eight children in field order. It either
 * constructs the binding or throws a NullPointerException that names the first id it could not
 * find. The binding class name and the layout name differ, so the layout constant is the one to
 * follow when editing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WsMyAlleTorItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlphaEffectButton btnConfirm;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  public WsMyAlleTorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaEffectButton btnConfirm, @NonNull ShapeableImageView ivCover,
      @NonNull TextView tvConfirm, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivCover = ivCover;
    this.tvConfirm = tvConfirm;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsMyAlleTorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsMyAlleTorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here because attachToRoot is false. Attaching
    // happens through addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ws_my_star_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsMyAlleTorItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // Only the first absent child is reported. For example, with both tv_price and tv_time
    // missing, the loop stops at tv_price and the message names it.
    missingId: {
      id = R.id.btn_confirm;
      AlphaEffectButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // This id is taken from com.folioreader.R, while the rest use the imported R. It must match
      // the id in the inflated layout, or the lookup returns null and bind throws.
      id = com.folioreader.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All eight children were found by this point. The cast still requires the root to be a
      // ConstraintLayout.
      return new WsMyAlleTorItemBinding((ConstraintLayout) rootView, btnConfirm, ivCover,
          tvConfirm, tvInfo, tvName, tvPrice, tvStatus, tvTime);
    }
    // id is the last constant assigned before the break, so the message names the child whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
