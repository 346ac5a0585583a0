/*
 * Connects the fragment_teen_board layout to typed fields for its root ConstraintLayout and 23
 * child views. The inflate methods create the view tree and pass it to bind. bind looks up each
 * child by id in a fixed order and builds the binding only if every lookup succeeds; otherwise it
 * throws and names the first missing id. The binding holds only view references and adds no
 * listeners or state, so any behaviour comes from callers working on these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class FragmentTeenBoardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout boardPanel;

  @NonNull
  public final PressEffectButton btnClose;

  @NonNull
  public final LinearLayout btnQq;

  @NonNull
  public final LinearLayout btnSave;

  /**
   * Unlike the other btn fields, which are LinearLayouts, this one is an ImageView, so code that
   * treats every share button the same way must allow for both types.
   */
  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final LinearLayout btnWeibo;

  @NonNull
  public final LinearLayout btnWx;

  @NonNull
  public final LinearLayout btnWxCircle;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RecyclerView rvLike;

  @NonNull
  public final RecyclerView rvUp;

  @NonNull
  public final SimpleRefreshLayout srlLike;

  @NonNull
  public final ImageView tabAll;

  @NonNull
  public final ImageView tabUp;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTips;

  /**
   * The arguments must follow the order bind passes them. Many share a type, such as seven
   * ImageViews and six LinearLayouts, so swapping two of the same type still compiles but binds
   * the wrong views.
   */
  public FragmentTeenBoardBinding(@NonNull ConstraintLayout root, @NonNull View background,
      @NonNull ConstraintLayout boardPanel, @NonNull PressEffectButton btnClose,
      @NonNull LinearLayout btnQq, @NonNull LinearLayout btnSave, @NonNull ImageView btnShare,
      @NonNull LinearLayout btnWeibo, @NonNull LinearLayout btnWx,
      @NonNull LinearLayout btnWxCircle, @NonNull ImageView imgShare, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivTips, @NonNull ImageView ivTitle, @NonNull LinearLayout llTips,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rvAll, @NonNull RecyclerView rvLike,
      @NonNull RecyclerView rvUp, @NonNull SimpleRefreshLayout srlLike, @NonNull ImageView tabAll,
      @NonNull ImageView tabUp, @NonNull TextView tvEmpty, @NonNull TextView tvTips) {
    this.root = root;
    this.background = background;
    this.boardPanel = boardPanel;
    this.btnClose = btnClose;
    this.btnQq = btnQq;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.btnWeibo = btnWeibo;
    this.btnWx = btnWx;
    this.btnWxCircle = btnWxCircle;
    this.imgShare = imgShare;
    this.ivEmpty = ivEmpty;
    this.ivTips = ivTips;
    this.ivTitle = ivTitle;
    this.llTips = llTips;
    this.nsv = nsv;
    this.rvAll = rvAll;
    this.rvLike = rvLike;
    this.rvUp = rvUp;
    this.srlLike = srlLike;
    this.tabAll = tabAll;
    this.tabUp = tabUp;
    this.tvEmpty = tvEmpty;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as the root field, typed as ConstraintLayout rather than the plain
    // View that ViewBinding declares.
    return root;
  }

  @NonNull
  public static FragmentTeenBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeenBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params here; attaching happens in the
    // addView call below, when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_teen_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the missing-view check happen in bind, so both inflate paths fail in the
    // same way if the layout lacks an id.
    return bind(root);
  }

  @NonNull
  public static FragmentTeenBoardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched for, so a break from this labeled block
    // leaves the failing id in it for the error message.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.board_panel;
      ConstraintLayout boardPanel = ViewBindings.findChildViewById(rootView, id);
      if (boardPanel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      PressEffectButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      LinearLayout btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_save;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The found view is cast to the declared type on assignment, so a view of another type under
      // this id throws ClassCastException here rather than taking the null path.
      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_weibo;
      LinearLayout btnWeibo = ViewBindings.findChildViewById(rootView, id);
      if (btnWeibo == null) {
        break missingId;
      }

      id = R.id.btn_wx;
      LinearLayout btnWx = ViewBindings.findChildViewById(rootView, id);
      if (btnWx == null) {
        break missingId;
      }

      id = R.id.btn_wx_circle;
      LinearLayout btnWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnWxCircle == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_all;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.rv_like;
      RecyclerView rvLike = ViewBindings.findChildViewById(rootView, id);
      if (rvLike == null) {
        break missingId;
      }

      id = R.id.rv_up;
      RecyclerView rvUp = ViewBindings.findChildViewById(rootView, id);
      if (rvUp == null) {
        break missingId;
      }

      id = R.id.srl_like;
      SimpleRefreshLayout srlLike = ViewBindings.findChildViewById(rootView, id);
      if (srlLike == null) {
        break missingId;
      }

      id = R.id.tab_all;
      ImageView tabAll = ViewBindings.findChildViewById(rootView, id);
      if (tabAll == null) {
        break missingId;
      }

      id = R.id.tab_up;
      ImageView tabUp = ViewBindings.findChildViewById(rootView, id);
      if (tabUp == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed; the cast expects the layout root to be a
      // ConstraintLayout.
      return new FragmentTeenBoardBinding((ConstraintLayout) rootView, background, boardPanel,
          btnClose, btnQq, btnSave, btnShare, btnWeibo, btnWx, btnWxCircle, imgShare, ivEmpty,
          ivTips, ivTitle, llTips, nsv, rvAll, rvLike, rvUp, srlLike, tabAll, tabUp, tvEmpty,
          tvTips);
    }
    // Only the first missing id is reported: if rv_like and tab_up are both absent, the message
    // names rv_like because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
