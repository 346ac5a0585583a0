/*
 * Wraps the dialog_star_exchange_prompt layout as a ViewBinding whose non-null final fields hold
 * its background view, two PressEffectButton buttons and two TextViews. Callers either use
 * inflate, which inflates the layout, optionally attaches it to a parent and then hands the root
 * to bind, or call bind directly on a root they already have. bind looks up each child id in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names it, so a binding is only returned when every view was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAlleTorPromptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View background;

  @NonNull
  public final PressEffectButton btnCancel;

  @NonNull
  public final PressEffectButton btnConfirm;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as passed and checks nothing itself; the presence checks happen in
   * bind.
   */
  public DialogAlleTorPromptBinding(@NonNull ConstraintLayout root,
      @NonNull View background, @NonNull PressEffectButton btnCancel,
      @NonNull PressEffectButton btnConfirm, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.root = root;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAlleTorPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlleTorPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the parent's type, but
    // false is always given here and attaching is done with addView instead; with attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_star_exchange_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlleTorPromptBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves this block id still holds the
    // view that was missing. Example: if btn_cancel is absent, the block exits with id =
    // R.id.btn_cancel and btn_confrim, tv_info and tv_title are never looked up.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      PressEffectButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confrim;
      PressEffectButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // tv_title is resolved through com.folioreader.R, while the other ids here come from the
      // module's own R.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogAlleTorPromptBinding((ConstraintLayout) rootView, background, btnCancel,
          btnConfirm, tvInfo, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
