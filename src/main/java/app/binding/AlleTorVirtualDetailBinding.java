/*
 * Wraps the views of one inflated layout in typed final fields, so callers reach them without
 * repeated lookups. Callers either call an inflate overload, which inflates
 * R.layout.fragment_star_exchange_virtual_detail and hands its root to bind, or call bind directly
 * on a root they already hold. bind checks ten child ids one at a time and builds the binding only
 * when all of them are found. Otherwise it throws a NullPointerException that names the first
 * missing id, so a partly filled binding is never returned. getRoot returns the same
 * ConstraintLayout that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class AlleTorVirtualDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PressEffectButton btnClose;

  @NonNull
  public final PressEffectButton btnConfirm;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvValidDate;

  @NonNull
  public final UserAvatarView uavPreview;

  @NonNull
  public final View viewTop;

  public AlleTorVirtualDetailBinding(@NonNull ConstraintLayout root,
      @NonNull PressEffectButton btnClose, @NonNull PressEffectButton btnConfirm,
      @NonNull ImageView ivBackground, @NonNull ImageView ivDate, @NonNull ScrollView scrollView,
      @NonNull TextView tvItemName, @NonNull TextView tvPrice, @NonNull TextView tvValidDate,
      @NonNull UserAvatarView uavPreview, @NonNull View viewTop) {
    // The constructor only stores references, so each field keeps pointing at the view that bind
    // found, and changes made through a field show up in the displayed layout.
    this.root = root;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.ivBackground = ivBackground;
    this.ivDate = ivDate;
    this.scrollView = scrollView;
    this.tvItemName = tvItemName;
    this.tvPrice = tvPrice;
    this.tvValidDate = tvValidDate;
    this.uavPreview = uavPreview;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlleTorVirtualDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlleTorVirtualDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the inflater build layout params from parent,
    // and makes inflate return the layout's own root instead of parent, which is what bind needs.
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_star_exchange_virtual_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlleTorVirtualDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found, and the first missing view in this order is the one reported. For example, if
    // btn_close exists but btn_confirm does not, the second check breaks, the constructor is
    // skipped, and id is R.id.btn_confirm.
    missingId: {
      id = R.id.btn_close;
      PressEffectButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      PressEffectButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_valid_date;
      TextView tvValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDate == null) {
        break missingId;
      }

      id = R.id.uav_preview;
      UserAvatarView uavPreview = ViewBindings.findChildViewById(rootView, id);
      if (uavPreview == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, after every lookup has already succeeded.
      return new AlleTorVirtualDetailBinding((ConstraintLayout) rootView, btnClose, btnConfirm,
          ivBackground, ivDate, scrollView, tvItemName, tvPrice, tvValidDate, uavPreview, viewTop);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
