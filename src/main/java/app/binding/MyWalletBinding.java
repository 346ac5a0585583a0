/*
 * Wraps the wallet screen layout, whose root is a ConstraintLayout holding a topbar, a flexbox, an
 * exchange-code indicator image and nine TextViews for coin amount, name, notes and actions. Both
 * inflate methods produce a detached view tree, optionally add it to the given parent, and hand it
 * to bind. bind resolves twelve child ids in a fixed order; if any is absent, it throws a
 * NullPointerException naming the first one missing. Otherwise it returns a binding whose final
 * fields give typed access to each view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.brimemex.dls.marble.R;

public final class MyWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An ImageFilterView found under the id dot_exchange_code.
   */
  @NonNull
  public final ImageFilterView dotExchangeCode;

  /**
   * The FlexboxLayout container found under the id flexbox.
   */
  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView txtAtLeast;

  @NonNull
  public final TextView txtCoinAmount;

  @NonNull
  public final TextView txtCoinName;

  @NonNull
  public final TextView txtCoinNote;

  @NonNull
  public final TextView txtCommonProblem;

  @NonNull
  public final TextView txtExchangeCode;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtRecharge;

  @NonNull
  public final TextView txtSecurity;

  /**
   * Assigns the views as passed without checking them; bind is the route that guarantees each one
   * was found under rootView.
   */
  public MyWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView dotExchangeCode,
      @NonNull FlexboxLayout flexbox, @NonNull TopbarLayout topbar,
      @NonNull TextView txtAtLeast, @NonNull TextView txtCoinAmount,
      @NonNull TextView txtCoinName, @NonNull TextView txtCoinNote,
      @NonNull TextView txtCommonProblem, @NonNull TextView txtExchangeCode,
      @NonNull TextView txtNote, @NonNull TextView txtRecharge,
      @NonNull TextView txtSecurity) {
    this.rootView = rootView;
    this.dotExchangeCode = dotExchangeCode;
    this.flexbox = flexbox;
    this.topbar = topbar;
    this.txtAtLeast = txtAtLeast;
    this.txtCoinAmount = txtCoinAmount;
    this.txtCoinName = txtCoinName;
    this.txtCoinNote = txtCoinNote;
    this.txtCommonProblem = txtCommonProblem;
    this.txtExchangeCode = txtExchangeCode;
    this.txtNote = txtNote;
    this.txtRecharge = txtRecharge;
    this.txtSecurity = txtSecurity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes the root's layout params. Attaching is
    // done explicitly by addView when requested.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a bind failure still leaves the root added to the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every lookup below writes its id first. A break then leaves the block with the id of the
    // view that was not found.
    missingId: {
      id = R.id.dot_exchange_code;
      ImageFilterView dotExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (dotExchangeCode == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      // The topbar is found by the same child search as the other views. It must be a
      // TopbarLayout, or the generic findChildViewById result fails its cast.
      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txt_at_least;
      TextView txtAtLeast = ViewBindings.findChildViewById(rootView, id);
      if (txtAtLeast == null) {
        break missingId;
      }

      // For example, if txt_coin_amount is absent, the three earlier views were already found, and
      // the search stops here without looking at the remaining eight.
      id = R.id.txt_coin_amount;
      TextView txtCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinAmount == null) {
        break missingId;
      }

      id = R.id.txt_coin_name;
      TextView txtCoinName = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinName == null) {
        break missingId;
      }

      id = R.id.txt_coin_note;
      TextView txtCoinNote = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinNote == null) {
        break missingId;
      }

      id = R.id.txt_common_problem;
      TextView txtCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (txtCommonProblem == null) {
        break missingId;
      }

      id = R.id.txt_exchange_code;
      TextView txtExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (txtExchangeCode == null) {
        break missingId;
      }

      id = R.id.txt_note;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txt_recharge;
      TextView txtRecharge = ViewBindings.findChildViewById(rootView, id);
      if (txtRecharge == null) {
        break missingId;
      }

      id = R.id.txt_security;
      TextView txtSecurity = ViewBindings.findChildViewById(rootView, id);
      if (txtSecurity == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views. The root must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new MyWalletBinding((ConstraintLayout) rootView, dotExchangeCode, flexbox, topbar,
          txtAtLeast, txtCoinAmount, txtCoinName, txtCoinNote, txtCommonProblem, txtExchangeCode,
          txtNote, txtRecharge, txtSecurity);
    }
    // The failed id is turned into its full resource name, so the exception shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
