/*
 * Binds a ConstraintLayout-rooted layout and exposes its children as typed final fields: three
 * PressEffectButton and AlphaEffectButton pairs, four InfoInputView inputs and a confirm TextView.
 * inflate creates the tree from one layout resource and delegates to bind. bind resolves the
 * eleven children by id one after another and stops at the first absent one with a
 * NullPointerException that names it. A binding that bind returns therefore has every field set.
 * The instance keeps no other state, and callers read its fields and getRoot directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;
import com.brimemex.dls.marble.moudle.alleTor.view.InfoInputView;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class FragmentAlleTorAddAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PressEffectButton btnBack;

  @NonNull
  public final AlphaEffectButton btnBackWs;

  @NonNull
  public final PressEffectButton btnConfirm;

  @NonNull
  public final AlphaEffectButton btnConfirmWs;

  @NonNull
  public final PressEffectButton btnDelete;

  @NonNull
  public final AlphaEffectButton btnDeleteWs;

  @NonNull
  public final InfoInputView inputAddress1;

  @NonNull
  public final InfoInputView inputAddress2;

  @NonNull
  public final InfoInputView inputName;

  @NonNull
  public final InfoInputView inputPhone;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Stores references only; it neither checks nor looks up views. Code that builds an instance
   * directly must supply all eleven views itself.
   */
  public FragmentAlleTorAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressEffectButton btnBack, @NonNull AlphaEffectButton btnBackWs,
      @NonNull PressEffectButton btnConfirm, @NonNull AlphaEffectButton btnConfirmWs,
      @NonNull PressEffectButton btnDelete, @NonNull AlphaEffectButton btnDeleteWs,
      @NonNull InfoInputView inputAddress1, @NonNull InfoInputView inputAddress2,
      @NonNull InfoInputView inputName, @NonNull InfoInputView inputPhone,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackWs = btnBackWs;
    this.btnConfirm = btnConfirm;
    this.btnConfirmWs = btnConfirmWs;
    this.btnDelete = btnDelete;
    this.btnDeleteWs = btnDeleteWs;
    this.inputAddress1 = inputAddress1;
    this.inputAddress2 = inputAddress2;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlleTorAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root receives matching layout params. Attachment
   * happens in the next step and only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static FragmentAlleTorAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_star_exchange_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlleTorAddAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    // Lookup order matches field order, and the first absent id in that order is the one reported.
    // For example, with both input_name and input_phone missing, the message names input_name.
    missingId: {
      id = R.id.btn_back;
      PressEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back_ws;
      AlphaEffectButton btnBackWs = ViewBindings.findChildViewById(rootView, id);
      if (btnBackWs == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      PressEffectButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_confirm_ws;
      AlphaEffectButton btnConfirmWs = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmWs == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      PressEffectButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_delete_ws;
      AlphaEffectButton btnDeleteWs = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteWs == null) {
        break missingId;
      }

      id = R.id.input_address1;
      InfoInputView inputAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress1 == null) {
        break missingId;
      }

      id = R.id.input_address2;
      InfoInputView inputAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress2 == null) {
        break missingId;
      }

      id = R.id.input_name;
      InfoInputView inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_phone;
      InfoInputView inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      // This id comes from com.folioreader.R.id rather than the app's R.id, so the view in this layout
      // must carry that exact id value for the lookup to succeed.
      id = com.folioreader.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root is cast to ConstraintLayout here,
      // so a root of another type throws ClassCastException instead of the missing-view error.
      return new FragmentAlleTorAddAddressBinding((ConstraintLayout) rootView, btnBack,
          btnBackWs, btnConfirm, btnConfirmWs, btnDelete, btnDeleteWs, inputAddress1, inputAddress2,
          inputName, inputPhone, tvConfirm);
    }
    // id still holds the value from the failing lookup, which is the com.folioreader.R value when
    // tv_confirm is missing. getResourceName resolves it against the root view's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
