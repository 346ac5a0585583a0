/*
 * Binds fragment_teen_ladder_record_share, which holds a close button, five LinearLayout action
 * rows, a middle row, a NestedScrollView, an outline container, two TextViews and an included
 * share layout. inflate builds the view tree, and bind walks twelve IDs in a fixed order. It fails
 * with NullPointerException at the first ID not found among the root's descendants. The included
 * layout is exposed as its own DorbeLorShareBinding rather than as a View, so callers reach its
 * children through shareView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class DorbeLorRecordShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PressEffectButton btnClose;

  /**
   * Like btnSave, btnWeibo, btnWx and btnWxCircle, this is a LinearLayout, not a button class, so
   * only View and LinearLayout methods apply to it without a cast.
   */
  @NonNull
  public final LinearLayout btnQq;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final LinearLayout btnWeibo;

  @NonNull
  public final LinearLayout btnWx;

  @NonNull
  public final LinearLayout btnWxCircle;

  @NonNull
  public final LinearLayout llMiddle;

  /**
   * Looked up under the ID nsv; the field name and the layout ID differ.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Nested binding for the included share layout; its root is the view that the share_view lookup
   * found.
   */
  @NonNull
  public final DorbeLorShareBinding shareView;

  @NonNull
  public final SimpleOutlineLayout sol;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvShareTitle;

  public DorbeLorRecordShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressEffectButton btnClose, @NonNull LinearLayout btnQq,
      @NonNull LinearLayout btnSave, @NonNull LinearLayout btnWeibo, @NonNull LinearLayout btnWx,
      @NonNull LinearLayout btnWxCircle, @NonNull LinearLayout llMiddle,
      @NonNull NestedScrollView scrollView, @NonNull DorbeLorShareBinding shareView,
      @NonNull SimpleOutlineLayout sol, @NonNull TextView tvContent,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnQq = btnQq;
    this.btnSave = btnSave;
    this.btnWeibo = btnWeibo;
    this.btnWx = btnWx;
    this.btnWxCircle = btnWxCircle;
    this.llMiddle = llMiddle;
    this.scrollView = scrollView;
    this.shareView = shareView;
    this.sol = sol;
    this.tvContent = tvContent;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorbeLorRecordShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorbeLorRecordShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, which is what bind must receive;
    // parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_teen_ladder_record_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorbeLorRecordShareBinding bind(@NonNull View rootView) {
    // id tracks the ID of the current lookup, so the code after the labeled block can name the
    // view that was missing. If both btn_wx and sol were absent, only btn_wx is reported, because
    // lookups stop at the first failure.
    int id;
    missingId: {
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

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_view;
      // The included layout is found as a plain View and then wrapped by
      // DorbeLorShareBinding.bind. The field stores that nested binding, not this View.
      View shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }
      // The nested bind runs before sol, tv_content and tv_share_title are checked, so any
      // exception it throws surfaces before those three are examined.
      DorbeLorShareBinding binding_shareView = DorbeLorShareBinding.bind(shareView);

      id = R.id.sol;
      SimpleOutlineLayout sol = ViewBindings.findChildViewById(rootView, id);
      if (sol == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded.
      // binding_shareView, not the raw shareView View, fills the shareView field.
      return new DorbeLorRecordShareBinding((ConstraintLayout) rootView, btnClose, btnQq, btnSave,
          btnWeibo, btnWx, btnWxCircle, llMiddle, scrollView, binding_shareView, sol, tvContent,
          tvShareTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
