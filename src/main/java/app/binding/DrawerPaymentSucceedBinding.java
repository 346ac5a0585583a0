/*
 * Inflates drawer_payment_succeed and binds three text views under fields named actual, complete
 * and content. The fields are filled from the ids txt_actual, txt_complete and txt_content.
 * inflate produces the root and bind performs the lookups, throwing on the first id it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrawerPaymentSucceedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actual;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView content;

  public DrawerPaymentSucceedBinding(@NonNull LinearLayout rootView, @NonNull TextView actual,
      @NonNull TextView complete, @NonNull TextView content) {
    this.rootView = rootView;
    this.actual = actual;
    this.complete = complete;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerPaymentSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerPaymentSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params and then attached only if
    // attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_payment_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerPaymentSucceedBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. After a break, the statement below can
    // therefore report exactly which of the three text views is missing.
    missingId: {
      id = R.id.txt_actual;
      TextView actual = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actual == null) {
        break missingId;
      }

      id = R.id.txt_complete;
      TextView complete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // All three arguments are TextViews, so their order must match the constructor's parameters.
      // Otherwise fields point at the wrong text views without any compile error.
      return new DrawerPaymentSucceedBinding((LinearLayout) rootView, actual, complete, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
