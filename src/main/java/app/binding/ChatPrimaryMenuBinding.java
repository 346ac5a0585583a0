/*
 * Inflates or binds ease_widget_chat_primary_menu, a LinearLayout root with twelve required
 * children: buttons, an EditText, image views and nested layouts. inflate builds the view tree and
 * passes it to bind. bind resolves each child by id in the same order the fields are declared, and
 * throws a NullPointerException naming the first id it does not find. Callers then read the public
 * final fields; nothing here changes after construction.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brimemex.dls.marble.R;

public final class ChatPrimaryMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnMore;

  /**
   * Typed LinearLayout although it is bound from btn_press_to_speak, so a change of that view's
   * class in the layout needs a matching change here and in bind.
   */
  @NonNull
  public final LinearLayout pressToSpeak;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSetModeKeyboard;

  @NonNull
  public final Button btnSetModeVoice;

  @NonNull
  public final RelativeLayout editTextLayout;

  @NonNull
  public final EditText etSendMessage;

  @NonNull
  public final ImageView imSendImage;

  @NonNull
  public final ImageView ivFaceChecked;

  @NonNull
  public final ImageView ivFaceNormal;

  /**
   * Bound from rl_bottom but cast to LinearLayout, so the layout element must be a LinearLayout
   * whatever its id prefix suggests.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlFace;

  /**
   * Stores the references as given; only bind checks that none of them is null.
   */
  public ChatPrimaryMenuBinding(@NonNull LinearLayout root, @NonNull Button btnMore,
      @NonNull LinearLayout pressToSpeak, @NonNull Button btnSend,
      @NonNull Button btnSetModeKeyboard, @NonNull Button btnSetModeVoice,
      @NonNull RelativeLayout editTextLayout, @NonNull EditText etSendMessage,
      @NonNull ImageView imSendImage, @NonNull ImageView ivFaceChecked,
      @NonNull ImageView ivFaceNormal, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlFace) {
    this.root = root;
    this.btnMore = btnMore;
    this.pressToSpeak = pressToSpeak;
    this.btnSend = btnSend;
    this.btnSetModeKeyboard = btnSetModeKeyboard;
    this.btnSetModeVoice = btnSetModeVoice;
    this.editTextLayout = editTextLayout;
    this.etSendMessage = etSendMessage;
    this.imSendImage = imSendImage;
    this.ivFaceChecked = ivFaceChecked;
    this.ivFaceNormal = ivFaceNormal;
    this.rlBottom = rlBottom;
    this.rlFace = rlFace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatPrimaryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false, which leaves the
    // returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPrimaryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attachment happens at most once, through
    // the addView below.
    View root = inflater.inflate(R.layout.ease_widget_chat_primary_menu, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPrimaryMenuBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error path can report which id failed.
    int id;
    missingId: {
      id = R.id.btn_more;
      Button btnMore = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_press_to_speak;
      LinearLayout pressToSpeak = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pressToSpeak == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_set_mode_keyboard;
      Button btnSetModeKeyboard = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSetModeKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_set_mode_voice;
      Button btnSetModeVoice = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSetModeVoice == null) {
        break missingId;
      }

      id = R.id.edittext_layout;
      RelativeLayout editTextLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      // etSendMessage is resolved after editTextLayout, so a layout missing both reports
      // edittext_layout.
      id = R.id.et_sendmessage;
      EditText etSendMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSendMessage == null) {
        break missingId;
      }

      id = R.id.im_send_image;
      ImageView imSendImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imSendImage == null) {
        break missingId;
      }

      id = R.id.iv_face_checked;
      ImageView ivFaceChecked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFaceChecked == null) {
        break missingId;
      }

      id = R.id.iv_face_normal;
      ImageView ivFaceNormal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFaceNormal == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_face;
      RelativeLayout rlFace = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFace == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; getRoot returns that
      // same object.
      return new ChatPrimaryMenuBinding((LinearLayout) rootView, btnMore, pressToSpeak, btnSend,
          btnSetModeKeyboard, btnSetModeVoice, editTextLayout, etSendMessage, imSendImage,
          ivFaceChecked, ivFaceNormal, rlBottom, rlFace);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
