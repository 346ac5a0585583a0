/*
 * Binds a sent-chat-message layout with a ConstraintLayout root to typed fields: a Group, a resend
 * image, an avatar, a progress bar, a text container and three text views. inflate creates the
 * view tree, optionally adds it to a parent, and then calls bind. bind fetches the eight children
 * in a fixed order. It returns the holder only when every child is present, and otherwise throws
 * an exception naming the first missing id. The holder exposes the views as final fields so
 * callers can update them without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class ChatTxtSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final ImageView imMsgResend;

  @NonNull
  public final RoundImageView imgUserAvatar;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlTextContainer;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvWithDraw;

  /**
   * The constructor stores the references as given and validates nothing. Only bind guarantees
   * that each field came from a real lookup.
   */
  public ChatTxtSendBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupContent,
      @NonNull ImageView imMsgResend, @NonNull RoundImageView imgUserAvatar,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlTextContainer,
      @NonNull TextView timestamp, @NonNull TextView tvChatContent, @NonNull TextView tvWithDraw) {
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.imMsgResend = imMsgResend;
    this.imgUserAvatar = imgUserAvatar;
    this.pbLoading = pbLoading;
    this.rlTextContainer = rlTextContainer;
    this.timestamp = timestamp;
    this.tvChatContent = tvChatContent;
    this.tvWithDraw = tvWithDraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTxtSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTxtSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent is used only for layout params. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_txt_send_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTxtSendBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks fixes which id is reported. For example, if both the Group and
      // the progress bar are absent, the message names the Group's id because it is checked first.
      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.im_msg_resend;
      ImageView imMsgResend = ViewBindings.findChildViewById(rootView, id);
      if (imMsgResend == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      RoundImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_text_container;
      RelativeLayout rlTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTextContainer == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      TextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_with_draw;
      TextView tvWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDraw == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view given to bind is not a
      // ConstraintLayout.
      return new ChatTxtSendBinding((ConstraintLayout) rootView, groupContent, imMsgResend,
          imgUserAvatar, pbLoading, rlTextContainer, timestamp, tvChatContent, tvWithDraw);
    }
    // The failing id is resolved to its resource name for the message. An id with no matching
    // resource makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
