package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brimemex.dls.marble.R;

/**
 * Holds the views of the ease_widget_chat_primary_menu layout. All of them are resolved once in
 * bind, and the fields never change afterwards.
 */
public final class ChatPrimaryMenuBinding implements w7.b_2 {
  @d.o0_2
  public final LinearLayout root;

  @d.o0_2
  public final Button btnMore;

  @d.o0_2
  public final LinearLayout pressToSpeak;

  @d.o0_2
  public final Button btnSend;

  @d.o0_2
  public final Button btnSetModeKeyboard;

  @d.o0_2
  public final Button btnSetModeVoice;

  @d.o0_2
  public final RelativeLayout editTextLayout;

  @d.o0_2
  public final EditText etSendMessage;

  @d.o0_2
  public final ImageView imSendImage;

  @d.o0_2
  public final ImageView ivFaceChecked;

  @d.o0_2
  public final ImageView ivFaceNormal;

  @d.o0_2
  public final LinearLayout rlBottom;

  @d.o0_2
  public final RelativeLayout rlFace;

  public ChatPrimaryMenuBinding(@d.o0_2 LinearLayout root, @d.o0_2 Button btnMore,
      @d.o0_2 LinearLayout pressToSpeak, @d.o0_2 Button btnSend,
      @d.o0_2 Button btnSetModeKeyboard, @d.o0_2 Button btnSetModeVoice,
      @d.o0_2 RelativeLayout editTextLayout, @d.o0_2 EditText etSendMessage,
      @d.o0_2 ImageView imSendImage, @d.o0_2 ImageView ivFaceChecked,
      @d.o0_2 ImageView ivFaceNormal, @d.o0_2 LinearLayout rlBottom,
      @d.o0_2 RelativeLayout rlFace) {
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
  @d.o0_2
  public LinearLayout getRoot() {
    return root;
  }

  @d.o0_2
  public static ChatPrimaryMenuBinding inflate(@d.o0_2 LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static ChatPrimaryMenuBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent only supplies layout params
    // here. Passing attachToParent through would make the inflater return the parent instead of
    // the layout root.
    View root = inflater.inflate(R.layout.ease_widget_chat_primary_menu, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static ChatPrimaryMenuBinding bind(@d.o0_2 View rootView) {
    // Holds the id of the last lookup attempted, so after a break it names the first view that was
    // not found.
    int id;
    // Every break leaves this block and falls through to the exception, so only a complete set of
    // views reaches the constructor. When several views are absent, the lookup order decides which
    // id gets reported.
    missingId: {
      id = R.id.btn_more;
      Button btnMore = (Button) w7.c_2.a(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_press_to_speak;
      LinearLayout pressToSpeak = (LinearLayout) w7.c_2.a(rootView, id);
      if (pressToSpeak == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = (Button) w7.c_2.a(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_set_mode_keyboard;
      Button btnSetModeKeyboard = (Button) w7.c_2.a(rootView, id);
      if (btnSetModeKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_set_mode_voice;
      Button btnSetModeVoice = (Button) w7.c_2.a(rootView, id);
      if (btnSetModeVoice == null) {
        break missingId;
      }

      id = R.id.edittext_layout;
      RelativeLayout editTextLayout = (RelativeLayout) w7.c_2.a(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.et_sendmessage;
      EditText etSendMessage = (EditText) w7.c_2.a(rootView, id);
      if (etSendMessage == null) {
        break missingId;
      }

      id = R.id.im_send_image;
      ImageView imSendImage = (ImageView) w7.c_2.a(rootView, id);
      if (imSendImage == null) {
        break missingId;
      }

      id = R.id.iv_face_checked;
      ImageView ivFaceChecked = (ImageView) w7.c_2.a(rootView, id);
      if (ivFaceChecked == null) {
        break missingId;
      }

      id = R.id.iv_face_normal;
      ImageView ivFaceNormal = (ImageView) w7.c_2.a(rootView, id);
      if (ivFaceNormal == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = (LinearLayout) w7.c_2.a(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_face;
      RelativeLayout rlFace = (RelativeLayout) w7.c_2.a(rootView, id);
      if (rlFace == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout. Any other type fails here with ClassCastException
      // instead of the missing-view message.
      return new ChatPrimaryMenuBinding((LinearLayout) rootView, btnMore, pressToSpeak, btnSend,
          btnSetModeKeyboard, btnSetModeVoice, editTextLayout, etSendMessage, imSendImage,
          ivFaceChecked, ivFaceNormal, rlBottom, rlFace);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
