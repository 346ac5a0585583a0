package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import w7.b_2;
import w7.c_2;

/**
 * Holds the views of the name input dialog layout. Instances come from bind, which has already
 * checked every child view for null before calling the constructor.
 */
public final class DialogAlleTorNameInputBinding2 implements b_2 {
  @o0_2
  public final ConstraintLayout rootLayout;

  @o0_2
  public final View background;

  @o0_2
  public final PressEffectButton btnCancel;

  @o0_2
  public final PressEffectButton btnSave;

  @o0_2
  public final EditText etEnName;

  @o0_2
  public final EditText etName;

  @o0_2
  public final TextView tvEnName;

  @o0_2
  public final TextView tvName;

  @o0_2
  public final TextView tvTips;

  public DialogAlleTorNameInputBinding2(@o0_2 ConstraintLayout rootLayout,
      @o0_2 View background, @o0_2 PressEffectButton btnCancel,
      @o0_2 PressEffectButton btnSave, @o0_2 EditText etEnName, @o0_2 EditText etName,
      @o0_2 TextView tvEnName, @o0_2 TextView tvName, @o0_2 TextView tvTips) {
    this.rootLayout = rootLayout;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etEnName = etEnName;
    this.etName = etName;
    this.tvEnName = tvEnName;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @o0_2
  public static DialogAlleTorNameInputBinding2 inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DialogAlleTorNameInputBinding2 inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, while a
    // non-null parent still supplies layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_star_exchange_name_input, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DialogAlleTorNameInputBinding2 bind(@o0_2 View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.background;
      View background = c_2.a(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      PressEffectButton btnCancel = (PressEffectButton) c_2.a(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      PressEffectButton btnSave = (PressEffectButton) c_2.a(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_en_name;
      EditText etEnName = (EditText) c_2.a(rootView, id);
      if (etEnName == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) c_2.a(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_en_name;
      TextView tvEnName = (TextView) c_2.a(rootView, id);
      if (tvEnName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) c_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) c_2.a(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogAlleTorNameInputBinding2((ConstraintLayout) rootView, background,
          btnCancel, btnSave, etEnName, etName, tvEnName, tvName, tvTips);
    }
    // Only the first missing view is reported, for example "Missing required view with ID:
    // <package>:id/btn_save" when btn_save is absent. getResourceName throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
