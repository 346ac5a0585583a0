/*
 * Holds typed references to the views of a name-input dialog: two text fields with their labels, a
 * tips text, a background view, and cancel and save buttons. Both inflate overloads end in bind,
 * and callers can also pass an already inflated root to bind directly. bind looks up each required
 * child by ID and throws if any is absent, so an instance returned by bind or inflate has every
 * field set.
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
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWsAlleTorNameInputBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final AlphaEffectButton cancelButton;

  @NonNull
  public final AlphaEffectButton saveButton;

  @NonNull
  public final EditText enNameInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView enNameLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView tipsText;

  public DialogWsAlleTorNameInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull AlphaEffectButton cancelButton,
      @NonNull AlphaEffectButton saveButton, @NonNull EditText enNameInput,
      @NonNull EditText nameInput, @NonNull TextView enNameLabel, @NonNull TextView nameLabel,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.background = background;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.enNameInput = enNameInput;
    this.nameInput = nameInput;
    this.enNameLabel = enNameLabel;
    this.nameLabel = nameLabel;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWsAlleTorNameInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container is used for the root's layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWsAlleTorNameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout root. When attachToParent
    // is true the root is added afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ws_star_exchange_name_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWsAlleTorNameInputBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it still holds the ID of the first view not found.
    // The checks run in the order shown and stop at the first miss.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      // The cast assumes this ID is an AlphaEffectButton in the layout. Any other view class
      // raises ClassCastException instead of the missing-view error.
      AlphaEffectButton cancelButton = (AlphaEffectButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AlphaEffectButton saveButton = (AlphaEffectButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.et_en_name;
      EditText enNameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (enNameInput == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.tv_en_name;
      TextView enNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new DialogWsAlleTorNameInputBinding((ConstraintLayout) rootView, background,
          cancelButton, saveButton, enNameInput, nameInput, enNameLabel, nameLabel, tipsText);
    }
    // Example: if only btn_save is absent, id holds R.id.btn_save and the message ends with its
    // package:id/btn_save name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
