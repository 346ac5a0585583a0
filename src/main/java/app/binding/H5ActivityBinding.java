/*
 * Inflates the H5 screen layout and holds its FrameLayout root and five named children: a
 * CommentBar, a favour icon, a bottom LinearLayout, a TopbarLayout and a FragmentContainerView.
 * inflate creates the root detached, optionally adds it to the parent, then calls bind. bind
 * resolves each child by id in a fixed order and aliases the root as contentLayout. The first id
 * not found is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.social.widget.CommentBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class H5ActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommentBar commentBar;

  /**
   * This field is filled from the root itself in bind, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView ivFavor;

  @NonNull
  public final LinearLayout llTeenModeBottom;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final FragmentContainerView webview;

  public H5ActivityBinding(@NonNull FrameLayout rootView, @NonNull CommentBar commentBar,
      @NonNull FrameLayout contentLayout, @NonNull ImageView ivFavor,
      @NonNull LinearLayout llTeenModeBottom, @NonNull TopbarLayout topbar,
      @NonNull FragmentContainerView webview) {
    this.rootView = rootView;
    this.commentBar = commentBar;
    this.contentLayout = contentLayout;
    this.ivFavor = ivFavor;
    this.llTeenModeBottom = llTeenModeBottom;
    this.topbar = topbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root rather than the parent; the
    // optional manual addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5ActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still set to that view, so only the first missing child
    // is reported. If commentBar is absent, even the root cast below never runs.
    missingId: {
      id = R.id.commentBar;
      CommentBar commentBar = ViewBindings.findChildViewById(rootView, id);
      if (commentBar == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only the root's
      // children. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.iv_favor;
      ImageView ivFavor = ViewBindings.findChildViewById(rootView, id);
      if (ivFavor == null) {
        break missingId;
      }

      id = R.id.ll_teen_mode_bottom;
      LinearLayout llTeenModeBottom = ViewBindings.findChildViewById(rootView, id);
      if (llTeenModeBottom == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.webview;
      FragmentContainerView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new H5ActivityBinding((FrameLayout) rootView, commentBar, contentLayout, ivFavor,
          llTeenModeBottom, topbar, webview);
    }
    // The id left from the failed lookup is converted to its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
