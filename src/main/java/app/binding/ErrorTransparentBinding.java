/*
 * Inflates or wraps the transparent error layout and exposes its root LinearLayout, two image
 * views, inner LinearLayout and tip text as final public fields. Both inflate overloads end in
 * bind. bind finds each required child under the root and passes them, with the cast root, to the
 * constructor. A binding is built only when every child is found; otherwise bind throws instead of
 * returning a partial object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout R.layout.layout_error_transparent.
 */
public final class ErrorTransparentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imgErrorHead;

  @NonNull
  public final ImageView imgErrorRetry;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView tvErrorTip;

  public ErrorTransparentBinding(@NonNull LinearLayout root, @NonNull ImageView imgErrorHead,
      @NonNull ImageView imgErrorRetry, @NonNull LinearLayout linContent,
      @NonNull TextView tvErrorTip) {
    this.root = root;
    this.imgErrorHead = imgErrorHead;
    this.imgErrorRetry = imgErrorRetry;
    this.linContent = linContent;
    this.tvErrorTip = tvErrorTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ErrorTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false even when the caller asks to attach, so parent only
   * supplies layout parameters; the view is then added explicitly, so a true flag needs a non-null
   * parent.
   */
  @NonNull
  public static ErrorTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorTransparentBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // The labelled block sends each failed lookup to the shared error path with id still holding
    // the view not found; e.g. if img_errorView_retry is absent, the message names it even when
    // tv_errorView_tip is also absent.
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

      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.tv_errorView_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      // The cast runs only after all four lookups pass, so a root that is not a LinearLayout fails
      // with ClassCastException rather than the missing-view error.
      return new ErrorTransparentBinding((LinearLayout) rootView, imgErrorHead, imgErrorRetry,
          linContent, tvErrorTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
