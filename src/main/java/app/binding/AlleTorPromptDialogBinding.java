/*
 * Holds direct references to the eight views of a prompt dialog layout that has cancel and confirm
 * buttons, so callers need no further id lookups. Either inflate overload turns the layout into a
 * view tree and passes it to bind. bind resolves every child by id and only then calls the
 * constructor, and it can also be used on a tree inflated elsewhere. Once built, the object only
 * exposes these view references and keeps no other state.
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
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 币种兑换弹窗
 */
public final class AlleTorPromptDialogBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind casts the passed view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final AlphaEffectButton btnCancel;

  @NonNull
  public final AlphaEffectButton btnConfrim;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  public AlleTorPromptDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull AlphaEffectButton btnCancel,
      @NonNull AlphaEffectButton btnConfrim, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnConfrim = btnConfrim;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlleTorPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlleTorPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and because
    // adding is done by hand below, bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_ws_star_exchange_prompt, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends in a NullPointerException here, so callers
      // must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlleTorPromptDialogBinding bind(@NonNull View rootView) {
    // Looks up each child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AlphaEffectButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confrim;
      AlphaEffectButton btnConfrim = ViewBindings.findChildViewById(rootView, id);
      if (btnConfrim == null) {
        break missingId;
      }

      // The cancel, confirm and title text ids are read from com.folioreader.R; the other ids come
      // from the app's own R.
      id = com.folioreader.R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AlleTorPromptDialogBinding((ConstraintLayout) rootView, background,
          btnCancel, btnConfrim, tvCancel, tvConfirm, tvInfo, tvTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
