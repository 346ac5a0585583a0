/*
 * Binds the views of the error layout: a head image, a retry image and a tip text, plus the root
 * LinearLayout itself. inflate inflates the layout and passes its root to bind, which looks up the
 * three children in order and throws an exception naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ErrorMarginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgErrorHead;

  @NonNull
  public final ImageView imgErrorRetry;

  /**
   * Refers to the same object as rootView; bind fills both fields from the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvErrorTip;

  public ErrorMarginBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgErrorHead,
      @NonNull ImageView imgErrorRetry, @NonNull LinearLayout container,
      @NonNull TextView tvErrorTip) {
    this.rootView = rootView;
    this.imgErrorHead = imgErrorHead;
    this.imgErrorRetry = imgErrorRetry;
    this.container = container;
    this.tvErrorTip = tvErrorTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind receives this layout's root even when
    // attaching; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_error_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorMarginBinding bind(@NonNull View rootView) {
    int id;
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

      // The root is the container itself, so it needs no id lookup and can never be reported
      // missing; the cast throws if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_errorView_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      return new ErrorMarginBinding((LinearLayout) rootView, imgErrorHead, imgErrorRetry, container,
          tvErrorTip);
    }
    // Only reached through a break, with id still holding the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
