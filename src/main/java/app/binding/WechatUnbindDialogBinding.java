/*
 * Binds dialog_wechat_unbind, a ConstraintLayout with a top ImageView and four TextViews for
 * title, subtitle, quit and sure. bind finds the five children in a fixed order and returns a
 * binding with every field set. If a child is absent, it throws a NullPointerException naming the
 * first missing id, so no field of a returned binding is null. Both inflate overloads create the
 * view tree and delegate to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class WechatUnbindDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views without checking them. Only bind guarantees they exist.
   */
  public WechatUnbindDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopIcon, @NonNull TextView tvQuit, @NonNull TextView tvSubTitle,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTopIcon = ivTopIcon;
    this.tvQuit = tvQuit;
    this.tvSubTitle = tvSubTitle;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatUnbindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatUnbindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the dialog root as the returned view while still taking layout
    // params from parent. With attachToParent true, a null parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_wechat_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatUnbindDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, id names it in the error.
    int id;
    // The lookups stop at the first absent view, so the error names only iv_top_icon when it and
    // later views are all missing.
    missingId: {
      id = R.id.iv_top_icon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // tv_title is read from com.folioreader.R, while the other ids use the imported
      // com.brimemex.dls.marble.R. Editing the qualifier changes which constant is used.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new WechatUnbindDialogBinding((ConstraintLayout) rootView, ivTopIcon, tvQuit,
          tvSubTitle, tvSure, tvTitle);
    }
    // An id that these resources cannot resolve makes getResourceName throw
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
