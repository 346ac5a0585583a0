/*
 * Binds the fragment_my_dress layout. The inflate overloads build the tree and pass its root to
 * bind, which resolves twelve children by id and then calls the constructor with them. The lookups
 * run in a fixed order and stop at the first absent id, which bind reports in a
 * NullPointerException instead of returning a partial object. The fields are final and never
 * reassigned, and getRoot hands back the root ConstraintLayout for the caller to display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyDressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PressEffectButton btnBack;

  @NonNull
  public final PressEffectButton btnUse;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to the views it references, not just
   * to itself.
   */
  @NonNull
  public final Group groupRight;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Bound from the iv_star_exchange_bar id. The field name and the id differ, so search the layout
   * by the id.
   */
  @NonNull
  public final ImageView ivAlleTorBar;

  @NonNull
  public final RecyclerView rvMyDress;

  @NonNull
  public final TextView tvStarCoin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final UserAvatarView uavMyDress;

  public MyDressBinding(@NonNull ConstraintLayout rootView, @NonNull PressEffectButton btnBack,
      @NonNull PressEffectButton btnUse, @NonNull LinearLayout emptyView,
      @NonNull Group groupRight, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivAlleTorBar, @NonNull RecyclerView rvMyDress,
      @NonNull TextView tvStarCoin, @NonNull TextView tvTitle, @NonNull TextView tvUserName,
      @NonNull TextView tvValidTime, @NonNull UserAvatarView uavMyDress) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnUse = btnUse;
    this.emptyView = emptyView;
    this.groupRight = groupRight;
    this.ivEmpty = ivEmpty;
    this.ivAlleTorBar = ivAlleTorBar;
    this.rvMyDress = rvMyDress;
    this.tvStarCoin = tvStarCoin;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvValidTime = tvValidTime;
    this.uavMyDress = uavMyDress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so on this path the overload below
    // never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_dress, parent, false);
    if (attachToParent) {
      // Runs after the inflater has returned the detached root. Calling with a null parent and
      // true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDressBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the throw below.
    missingId: {
      id = R.id.btn_back;
      PressEffectButton btnBack = (PressEffectButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_use;
      PressEffectButton btnUse = (PressEffectButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.group_right;
      Group groupRight = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupRight == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_star_exchange_bar;
      ImageView ivAlleTorBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlleTorBar == null) {
        break missingId;
      }

      id = R.id.rv_my_dress;
      RecyclerView rvMyDress = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMyDress == null) {
        break missingId;
      }

      id = R.id.tv_star_coin;
      TextView tvStarCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStarCoin == null) {
        break missingId;
      }

      // tv_title is read from a different R; findChildViewById compares only the int value.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      id = R.id.uav_my_dress;
      UserAvatarView uavMyDress = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (uavMyDress == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, so every constructor argument
      // meets its @NonNull mark.
      return new MyDressBinding((ConstraintLayout) rootView, btnBack, btnUse, emptyView, groupRight,
          ivEmpty, ivAlleTorBar, rvMyDress, tvStarCoin, tvTitle, tvUserName, tvValidTime,
          uavMyDress);
    }
    // For example, a layout lacking btn_use passes the first lookup and stops at the second,
    // leaving id set to btn_use for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
