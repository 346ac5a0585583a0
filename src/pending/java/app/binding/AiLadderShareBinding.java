package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

/**
 * Binding for fragment_ai_ladder_custom_view_share. All ten child views are required, and bind
 * never returns a partial binding.
 */
public final class AiLadderShareBinding implements w7.b_2 {
  @d.o0_2
  public final ConstraintLayout root;

  @d.o0_2
  public final PressEffectButton closeButton;

  @d.o0_2
  public final LinearLayout qqButton;

  @d.o0_2
  public final LinearLayout saveButton;

  @d.o0_2
  public final LinearLayout weiboButton;

  @d.o0_2
  public final LinearLayout wxButton;

  @d.o0_2
  public final LinearLayout wxCircleButton;

  @d.o0_2
  public final ComposeView customViewContainer;

  @d.o0_2
  public final ImageView dividerImage;

  @d.o0_2
  public final NestedScrollView scrollView;

  @d.o0_2
  public final FrameLayout shareFrame;

  public AiLadderShareBinding(@d.o0_2 ConstraintLayout root,
      @d.o0_2 PressEffectButton closeButton, @d.o0_2 LinearLayout qqButton,
      @d.o0_2 LinearLayout saveButton, @d.o0_2 LinearLayout weiboButton,
      @d.o0_2 LinearLayout wxButton, @d.o0_2 LinearLayout wxCircleButton,
      @d.o0_2 ComposeView customViewContainer, @d.o0_2 ImageView dividerImage,
      @d.o0_2 NestedScrollView scrollView, @d.o0_2 FrameLayout shareFrame) {
    this.root = root;
    this.closeButton = closeButton;
    this.qqButton = qqButton;
    this.saveButton = saveButton;
    this.weiboButton = weiboButton;
    this.wxButton = wxButton;
    this.wxCircleButton = wxCircleButton;
    this.customViewContainer = customViewContainer;
    this.dividerImage = dividerImage;
    this.scrollView = scrollView;
    this.shareFrame = shareFrame;
  }

  @Override
  @d.o0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @d.o0_2
  public static AiLadderShareBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static AiLadderShareBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view unattached, so the method gets the layout root rather than
    // parent. parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ai_ladder_custom_view_share, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static AiLadderShareBinding bind(@d.o0_2 View rootView) {
    // Set before each lookup so the exception reports the lookup that failed. For example, a
    // layout lacking btn_weibo produces a message naming btn_weibo, even if later views are also
    // absent.
    int id;
    missingId: {
      id = R.id.btn_close;
      PressEffectButton closeButton = (PressEffectButton) w7.c_2.a(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      LinearLayout qqButton = (LinearLayout) w7.c_2.a(rootView, id);
      if (qqButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      LinearLayout saveButton = (LinearLayout) w7.c_2.a(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.btn_weibo;
      LinearLayout weiboButton = (LinearLayout) w7.c_2.a(rootView, id);
      if (weiboButton == null) {
        break missingId;
      }

      id = R.id.btn_wx;
      LinearLayout wxButton = (LinearLayout) w7.c_2.a(rootView, id);
      if (wxButton == null) {
        break missingId;
      }

      id = R.id.btn_wx_circle;
      LinearLayout wxCircleButton = (LinearLayout) w7.c_2.a(rootView, id);
      if (wxCircleButton == null) {
        break missingId;
      }

      id = R.id.fl_custom_view;
      // The view under fl_custom_view must be a ComposeView. Any other view type under this id
      // throws ClassCastException instead of the missing-view message.
      ComposeView customViewContainer = (ComposeView) w7.c_2.a(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView dividerImage = (ImageView) w7.c_2.a(rootView, id);
      if (dividerImage == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView scrollView = (NestedScrollView) w7.c_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sv;
      FrameLayout shareFrame = (FrameLayout) w7.c_2.a(rootView, id);
      if (shareFrame == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout.
      return new AiLadderShareBinding((ConstraintLayout) rootView, closeButton, qqButton,
          saveButton, weiboButton, wxButton, wxCircleButton, customViewContainer, dividerImage,
          scrollView, shareFrame);
    }
    // Reached only through a break, so id always holds the id of a failed lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
