/*
 * Wraps an inflated name-input dialog layout, holding references to its background view, its
 * cancel and save buttons, two EditText inputs with their TextView labels and a tips TextView.
 * Both inflate methods build the view tree from R.layout.dialog_star_exchange_name_input and hand
 * its root to bind. bind looks up each required child by id in a fixed order and either returns a
 * fully filled instance or throws, naming the first id it could not find. Every field is final and
 * set only by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAlleTorNameInputBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View background;

  @NonNull
  public final PressEffectButton btnCancel;

  @NonNull
  public final PressEffectButton btnSave;

  @NonNull
  public final EditText etEnName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvEnName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  public DialogAlleTorNameInputBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull View background, @NonNull PressEffectButton btnCancel,
      @NonNull PressEffectButton btnSave, @NonNull EditText etEnName, @NonNull EditText etName,
      @NonNull TextView tvEnName, @NonNull TextView tvName, @NonNull TextView tvTips) {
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

  /**
   * Returns the ConstraintLayout that bind received as the root view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAlleTorNameInputBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlleTorNameInputBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root itself rather than the parent, and bind
    // needs that root. A parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_star_exchange_name_input, parent, false);
    // Because attaching is done by hand, parent must be non-null whenever attachToParent is true,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlleTorNameInputBinding2 bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      // Each lookup searches below rootView, and id is set before the search so the code after the
      // block can report which view was missing. For example, if btn_save is absent, id still
      // holds R.id.btn_save when the break happens.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      PressEffectButton btnCancel = (PressEffectButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      PressEffectButton btnSave = (PressEffectButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_en_name;
      EditText etEnName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEnName == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_en_name;
      TextView tvEnName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all eight children were found. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogAlleTorNameInputBinding2((ConstraintLayout) rootView, background,
          btnCancel, btnSave, etEnName, etName, tvEnName, tvName, tvTips);
    }
    // Turns the raw id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
