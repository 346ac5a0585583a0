/*
 * Binds layout_ws_error, a LinearLayout root with two ImageViews and a TextView. bind looks up
 * img_errorView_head, img_errorView_retry and tv_errorView_tip, and also exposes the root under a
 * second name, llErrorViewContent. Construction succeeds only when all three lookups return views.
 * Otherwise a NullPointerException names the first id that was missing.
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

public final class WsErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgErrorViewHead;

  @NonNull
  public final ImageView imgErrorViewRetry;

  /**
   * This is the same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final LinearLayout llErrorViewContent;

  @NonNull
  public final TextView tvErrorViewTip;

  public WsErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgErrorViewHead,
      @NonNull ImageView imgErrorViewRetry, @NonNull LinearLayout llErrorViewContent,
      @NonNull TextView tvErrorViewTip) {
    this.rootView = rootView;
    this.imgErrorViewHead = imgErrorViewHead;
    this.imgErrorViewRetry = imgErrorViewRetry;
    this.llErrorViewContent = llErrorViewContent;
    this.tvErrorViewTip = tvErrorViewTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ws_error, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsErrorBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_errorView_head;
      ImageView imgErrorViewHead = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorViewHead == null) {
        break missingId;
      }

      id = R.id.img_errorView_retry;
      ImageView imgErrorViewRetry = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorViewRetry == null) {
        break missingId;
      }

      // The root is reused rather than searched for. id still holds R.id.img_errorView_retry at
      // this point, so this step never changes which id a failure reports.
      LinearLayout llErrorViewContent = (LinearLayout) rootView;

      // This is checked last. If img_errorView_retry and tv_errorView_tip are both absent, the
      // break at the retry lookup means only img_errorView_retry is named.
      id = R.id.tv_errorView_tip;
      TextView tvErrorViewTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorViewTip == null) {
        break missingId;
      }

      return new WsErrorBinding((LinearLayout) rootView, imgErrorViewHead, imgErrorViewRetry,
          llErrorViewContent, tvErrorViewTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
