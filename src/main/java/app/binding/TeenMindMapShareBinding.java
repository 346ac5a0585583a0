/*
 * Binds a layout whose root ConstraintLayout contains sixteen referenced views: a
 * PressEffectButton, five LinearLayouts, a ComposeView, four ImageViews, a NestedScrollView, an
 * inner ConstraintLayout, a ScrollView and two plain Views. Callers get an instance through
 * inflate, which builds the tree from the layout resource, or by calling bind on an existing view.
 * Both paths end in bind's sequential id lookups. The result is a set of final fields, and getRoot
 * returns the top view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

/**
 * Field types must match the view classes in the layout. findChildViewById is generic, so a view
 * of another class would fail with ClassCastException at the assignment in bind, not at the null
 * check.
 */
public final class TeenMindMapShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PressEffectButton btnClose;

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

  /**
   * ComposeView is an ordinary Android View that hosts Compose content; this binding only exposes
   * it, and setting its content is left to the caller.
   */
  @NonNull
  public final ComposeView composeBg;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivMindMap;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * This is a second ConstraintLayout, separate from root: it is found by id beneath the root,
   * while root is the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout shareContent;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final View topArea;

  @NonNull
  public final View vBottom;

  /**
   * Takes seventeen views in field order. The argument order must match the call in bind, because
   * neighbouring parameters share types (five LinearLayouts, four ImageViews) and a swap would
   * still compile.
   */
  public TeenMindMapShareBinding(@NonNull ConstraintLayout root,
      @NonNull PressEffectButton btnClose, @NonNull LinearLayout btnQq,
      @NonNull LinearLayout btnSave, @NonNull LinearLayout btnWeibo, @NonNull LinearLayout btnWx,
      @NonNull LinearLayout btnWxCircle, @NonNull ComposeView composeBg, @NonNull ImageView ivBottom,
      @NonNull ImageView ivDivider, @NonNull ImageView ivMindMap, @NonNull ImageView ivQrCode,
      @NonNull NestedScrollView nsv, @NonNull ConstraintLayout shareContent, @NonNull ScrollView sv,
      @NonNull View topArea, @NonNull View vBottom) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnQq = btnQq;
    this.btnSave = btnSave;
    this.btnWeibo = btnWeibo;
    this.btnWx = btnWx;
    this.btnWxCircle = btnWxCircle;
    this.composeBg = composeBg;
    this.ivBottom = ivBottom;
    this.ivDivider = ivDivider;
    this.ivMindMap = ivMindMap;
    this.ivQrCode = ivQrCode;
    this.nsv = nsv;
    this.shareContent = shareContent;
    this.sv = sv;
    this.topArea = topArea;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeenMindMapShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and its XML layout params are not applied
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenMindMapShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attachToRoot stays false
    // so that inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_teen_mind_map_share_ai_ladder, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null, since addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenMindMapShareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup so that after a break it names the view that was not
    // found. For example, if btn_weibo is missing, the lookups of btn_close, btn_qq and btn_save
    // have already succeeded and id equals R.id.btn_weibo.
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

      id = R.id.compose_bg;
      ComposeView composeBg = ViewBindings.findChildViewById(rootView, id);
      if (composeBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_mind_map;
      ImageView ivMindMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMindMap == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, not only its direct children, so
      // these scroll containers and the views inside them can sit at any depth.
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.share_content;
      ConstraintLayout shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.top_area;
      View topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; rootView is cast to ConstraintLayout for
      // the root field.
      return new TeenMindMapShareBinding((ConstraintLayout) rootView, btnClose, btnQq, btnSave,
          btnWeibo, btnWx, btnWxCircle, composeBg, ivBottom, ivDivider, ivMindMap, ivQrCode, nsv,
          shareContent, sv, topArea, vBottom);
    }
    // If the id cannot be resolved to a name, getResourceName throws Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
