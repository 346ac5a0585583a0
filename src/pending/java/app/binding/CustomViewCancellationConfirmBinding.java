package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

/**
 * Reference to the single text view of custom_view_cancellation_confirm. The root is a
 * SimpleOutlineLayout.
 */
public final class CustomViewCancellationConfirmBinding implements w7.b_2 {
  @d.o0_2
  public final SimpleOutlineLayout rootView;

  @d.o0_2
  public final TextView txtAccountCancelConfirm;

  public CustomViewCancellationConfirmBinding(@d.o0_2 SimpleOutlineLayout rootView,
      @d.o0_2 TextView txtAccountCancelConfirm) {
    this.rootView = rootView;
    this.txtAccountCancelConfirm = txtAccountCancelConfirm;
  }

  @Override
  @d.o0_2
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached view with no parent.
   */
  @d.o0_2
  public static CustomViewCancellationConfirmBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static CustomViewCancellationConfirmBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so bind gets the inflated root. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_view_cancellation_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static CustomViewCancellationConfirmBinding bind(@d.o0_2 View rootView) {
    // Holds the ID of the view being looked up, so a missing one can be reported.
    int id;
    // With only one lookup, a miss always reports txt_account_cancel_confirm.
    missingId: {
      id = R.id.txt_account_cancel_confirm;
      TextView txtAccountCancelConfirm = w7.c_2.a(rootView, id);
      if (txtAccountCancelConfirm == null) {
        break missingId;
      }

      // The root must be a SimpleOutlineLayout, or the cast throws.
      return new CustomViewCancellationConfirmBinding((SimpleOutlineLayout) rootView,
          txtAccountCancelConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
