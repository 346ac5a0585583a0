/*
 * Binds a transparent loading layout with a top bar: a background image, a linear content
 * container and a TopbarLayout, all under a FrameLayout root. inflate creates the layout, adds it
 * to the parent only when asked, and passes the root to bind. bind checks the three children in
 * order and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found by the id iv_background, so the field name and the id differ.
   */
  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TopbarLayout topbar;

  public LoadingViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBackground,
      @NonNull LinearLayout linContent, @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.linContent = linContent;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only provides layout params. Attachment happens
    // through addView below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loadingview_transparent_with_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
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

      // The cast requires the bound root to be a FrameLayout. A view of another type throws
      // ClassCastException even when all three children were found.
      return new LoadingViewBinding((FrameLayout) rootView, imgBackground, linContent, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
