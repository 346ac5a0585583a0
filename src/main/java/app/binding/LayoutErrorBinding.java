package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds an error layout whose LinearLayout root holds a head image, a retry image, an inner
 * LinearLayout and two text views, one for a tip and one for a network check. Both inflate
 * overloads end in bind. bind looks up the five views by id in order, stops at the first one not
 * found and throws a NullPointerException with its resource name. Otherwise it stores them and
 * returns a binding whose getRoot gives the outer LinearLayout.
 */
public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imgErrorHead;

  @NonNull
  public final ImageView imgErrorRetry;

  /**
   * An inner container found by id; it is a different view from root, which is the layout's outer
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvNetCheck;

  /**
   * Holds references only; click handling or text for these views is set elsewhere through the
   * fields.
   */
  public LayoutErrorBinding(@NonNull LinearLayout root, @NonNull ImageView imgErrorHead,
      @NonNull ImageView imgErrorRetry, @NonNull LinearLayout linContent,
      @NonNull TextView tvErrorTip, @NonNull TextView tvNetCheck) {
    this.root = root;
    this.imgErrorHead = imgErrorHead;
    this.imgErrorRetry = imgErrorRetry;
    this.linContent = linContent;
    this.tvErrorTip = tvErrorTip;
    this.tvNetCheck = tvNetCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the parent may be null only when attachToParent is false, since
    // addView is called on it otherwise.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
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

      // Found as a LinearLayout; if the layout gives this id to a view of another type, the
      // assignment throws ClassCastException instead of breaking out.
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

      id = R.id.tv_net_check;
      TextView tvNetCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvNetCheck == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; the inner linContent is a separate view found by id above.
      return new LayoutErrorBinding((LinearLayout) rootView, imgErrorHead, imgErrorRetry,
          linContent, tvErrorTip, tvNetCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
