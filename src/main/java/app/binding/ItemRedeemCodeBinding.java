/*
 * Binds the item_redeem_code layout, a FrameLayout root containing a FadingEdgeLayout and five
 * TextViews, to typed fields. Both inflate overloads inflate the layout detached, attach it if
 * asked, and call bind. bind resolves fadingEdgeLayout, txt_code, txt_footer, txt_name, txt_redeem
 * and txt_valid_period in order. It builds the binding only when all six exist and otherwise
 * throws with the first missing id. Here the constructor parameters and the fields follow the same
 * order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRedeemCodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView redeem;

  @NonNull
  public final TextView validPeriod;

  /**
   * Five of the parameters are TextViews, so swapping any two compiles and binds the wrong text.
   * The order must match bind's call.
   */
  public ItemRedeemCodeBinding(@NonNull FrameLayout rootView,
      @NonNull FadingEdgeLayout fadingEdgeLayout, @NonNull TextView code, @NonNull TextView footer,
      @NonNull TextView name, @NonNull TextView redeem, @NonNull TextView validPeriod) {
    this.rootView = rootView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.code = code;
    this.footer = footer;
    this.name = name;
    this.redeem = redeem;
    this.validPeriod = validPeriod;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedeemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedeemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the FrameLayout root is returned. With true, the
    // inflater would return the parent.
    View root = inflater.inflate(R.layout.item_redeem_code, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedeemCodeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fadingEdgeLayout;
      // ViewBindings.findChildViewById looks only below rootView and returns null if no view there
      // has this id.
      FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLayout == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.txt_footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.txt_redeem;
      TextView redeem = ViewBindings.findChildViewById(rootView, id);
      if (redeem == null) {
        break missingId;
      }

      id = R.id.txt_valid_period;
      TextView validPeriod = ViewBindings.findChildViewById(rootView, id);
      if (validPeriod == null) {
        break missingId;
      }

      // This cast requires the layout root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new ItemRedeemCodeBinding((FrameLayout) rootView, fadingEdgeLayout, code, footer, name,
          redeem, validPeriod);
    }
    // For example, if txt_name is missing, code and footer were found, id is txt_name at the
    // break, and redeem and validPeriod are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
