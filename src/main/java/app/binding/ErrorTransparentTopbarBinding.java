/*
 * Gives typed access to a layout rooted in a FrameLayout that holds three ImageViews, a
 * LinearLayout, a TopbarLayout and a TextView. Both inflate overloads end in bind, which looks up
 * the six children by id under the root and builds the binding only when all six are found. If any
 * child is absent, bind throws a NullPointerException naming the first missing id, so a caller
 * gets either a fully filled binding or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorTransparentTopbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView imgErrorHead;

  @NonNull
  public final ImageView imgErrorRetry;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvErrorTip;

  public ErrorTransparentTopbarBinding(@NonNull FrameLayout root, @NonNull ImageView imgErrorHead,
      @NonNull ImageView imgErrorRetry, @NonNull ImageView ivBackground,
      @NonNull LinearLayout linContent, @NonNull TopbarLayout topbar,
      @NonNull TextView tvErrorTip) {
    this.root = root;
    this.imgErrorHead = imgErrorHead;
    this.imgErrorRetry = imgErrorRetry;
    this.ivBackground = ivBackground;
    this.linContent = linContent;
    this.topbar = topbar;
    this.tvErrorTip = tvErrorTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ErrorTransparentTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorTransparentTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies the root's layout
    // parameters; attaching is done by hand below, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_error_transparent_with_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorTransparentTopbarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this block leaves it holding the first id
    // that was not found; the lookup order decides which id is reported when several are missing.
    missingId: {
      id = R.id.img_errorView_head;
      ImageView imgErrorHead = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorHead == null) {
        break missingId;
      }

      id = R.id.img_errorView_retry;
      ImageView imgErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorRetry == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_errorView_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type fails with
      // ClassCastException.
      return new ErrorTransparentTopbarBinding((FrameLayout) rootView, imgErrorHead,
          imgErrorRetry, ivBackground, linContent, topbar, tvErrorTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
