/*
 * Binds the activity_star_coin_add_address layout: four InfoInputPortraitView fields, a bottom
 * ConstraintLayout, a TopbarLayout and three text views. inflate builds the tree and passes it to
 * bind, which looks up all nine ids in a fixed order and constructs the binding only when each one
 * is present. The first absent id stops the search and goes into the exception message, and views
 * after it are never looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.alleTor.view.InfoInputPortraitView;

/**
 * Holds references only; the views keep their own state, and this object neither reads nor changes
 * them.
 */
public final class StarCoinAddAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final InfoInputPortraitView inputAddress1;

  @NonNull
  public final InfoInputPortraitView inputAddress2;

  @NonNull
  public final InfoInputPortraitView inputName;

  @NonNull
  public final InfoInputPortraitView inputPhone;

  /**
   * Typed ConstraintLayout, so the view with id ll_bottom must be one; any other class there
   * throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  /**
   * BigMapBinding binds the same R.id.topbar as a plain ConstraintLayout; here it must be a
   * TopbarLayout, because each binding's field type follows its own layout.
   */
  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtTip;

  public StarCoinAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull InfoInputPortraitView inputAddress1, @NonNull InfoInputPortraitView inputAddress2,
      @NonNull InfoInputPortraitView inputName, @NonNull InfoInputPortraitView inputPhone,
      @NonNull ConstraintLayout llBottom, @NonNull TopbarLayout topbar,
      @NonNull TextView txtDelete, @NonNull TextView txtSave, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.inputAddress1 = inputAddress1;
    this.inputAddress2 = inputAddress2;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.llBottom = llBottom;
    this.topbar = topbar;
    this.txtDelete = txtDelete;
    this.txtSave = txtSave;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarCoinAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false gives the root parent-specific layout params without
   * adding it; true also adds it, and then parent must be non-null.
   */
  @NonNull
  public static StarCoinAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_star_coin_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarCoinAddAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order decides which missing view gets reported: if both input_address1 and txt_save
      // were absent, the message names input_address1.
      id = R.id.input_address1;
      InfoInputPortraitView inputAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress1 == null) {
        break missingId;
      }

      id = R.id.input_address2;
      InfoInputPortraitView inputAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress2 == null) {
        break missingId;
      }

      id = R.id.input_name;
      InfoInputPortraitView inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_phone;
      InfoInputPortraitView inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_save;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root throws ClassCastException instead
      // of the missing-view error.
      return new StarCoinAddAddressBinding((ConstraintLayout) rootView, inputAddress1, inputAddress2,
          inputName, inputPhone, llBottom, topbar, txtDelete, txtSave, txtTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
