/*
 * Inflates or wraps the fragment_ai_ladder_custom_view_share layout and gives typed references to
 * its ten required child views plus the ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks up every child by id in a fixed order and either builds the holder or throws with the
 * resource name of the first id it could not find. The instance keeps nothing beyond these final
 * view references, so it is valid only while the view tree it was bound from is in use.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

public final class AiLadderShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PressEffectButton closeButton;

  @NonNull
  public final LinearLayout qqButton;

  @NonNull
  public final LinearLayout saveButton;

  @NonNull
  public final LinearLayout weiboButton;

  @NonNull
  public final LinearLayout wxButton;

  @NonNull
  public final LinearLayout wxCircleButton;

  /**
   * Typed as ComposeView, so bind fails with ClassCastException if the fl_custom_view element in
   * the layout is any other class.
   */
  @NonNull
  public final ComposeView customViewContainer;

  @NonNull
  public final ImageView dividerImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout shareFrame;

  public AiLadderShareBinding(@NonNull ConstraintLayout root,
      @NonNull PressEffectButton closeButton, @NonNull LinearLayout qqButton,
      @NonNull LinearLayout saveButton, @NonNull LinearLayout weiboButton,
      @NonNull LinearLayout wxButton, @NonNull LinearLayout wxCircleButton,
      @NonNull ComposeView customViewContainer, @NonNull ImageView dividerImage,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout shareFrame) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no layout params from a parent
   * and stays detached until the caller adds it.
   */
  @NonNull
  public static AiLadderShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call below
   * dereferences it.
   */
  @NonNull
  public static AiLadderShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets the inflater still use parent to
    // build layout params, while the attach decision stays in this method.
    View root = inflater.inflate(R.layout.fragment_ai_ladder_custom_view_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout inflated from this layout, because the cast at the end
   * throws ClassCastException for any other root type.
   */
  @NonNull
  public static AiLadderShareBinding bind(@NonNull View rootView) {
    // id holds the id of the most recent lookup, so after a break it names exactly the view that
    // was absent.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, so reaching the
    // return means all ten views were found.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches the descendants of rootView; a view found with the wrong class
      // fails the cast with ClassCastException rather than the missing-view error.
      PressEffectButton closeButton = (PressEffectButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      LinearLayout qqButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (qqButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      LinearLayout saveButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.btn_weibo;
      LinearLayout weiboButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (weiboButton == null) {
        break missingId;
      }

      id = R.id.btn_wx;
      LinearLayout wxButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wxButton == null) {
        break missingId;
      }

      id = R.id.btn_wx_circle;
      LinearLayout wxCircleButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wxCircleButton == null) {
        break missingId;
      }

      id = R.id.fl_custom_view;
      ComposeView customViewContainer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView dividerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dividerImage == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sv;
      FrameLayout shareFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareFrame == null) {
        break missingId;
      }

      return new AiLadderShareBinding((ConstraintLayout) rootView, closeButton, qqButton,
          saveButton, weiboButton, wxButton, wxCircleButton, customViewContainer, dividerImage,
          scrollView, shareFrame);
    }
    // Example: if btn_close exists but btn_qq does not, id equals R.id.btn_qq here and the message
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
