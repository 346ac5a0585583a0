package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Binding for dialog_cancel_black_layout. All three child views must exist under the root, or bind
 * throws.
 */
public final class DialogCancelBlackBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final CheckBox chNoShow;

  @o0_2
  public final TextView txtCancel;

  @o0_2
  public final TextView txtConfirm;

  public DialogCancelBlackBinding(@o0_2 LinearLayout rootView, @o0_2 CheckBox chNoShow,
      @o0_2 TextView txtCancel, @o0_2 TextView txtConfirm) {
    this.rootView = rootView;
    this.chNoShow = chNoShow;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static DialogCancelBlackBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DialogCancelBlackBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching while parent still supplies layout params. addView
    // below attaches only when asked, and fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_cancel_black_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DialogCancelBlackBinding bind(@o0_2 View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in the order chNoShow, txtCancel, txtConfirm, and the error names the first one
    // absent.
    missingId: {
      id = R.id.ch_no_show;
      CheckBox chNoShow = (CheckBox) c_2.a(rootView, id);
      if (chNoShow == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = (TextView) c_2.a(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = (TextView) c_2.a(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogCancelBlackBinding((LinearLayout) rootView, chNoShow, txtCancel, txtConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
