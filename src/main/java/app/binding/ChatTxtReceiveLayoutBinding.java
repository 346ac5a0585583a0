/*
 * Wraps one inflated chat_txt_receive_layout view tree, keeping typed references to its
 * ConstraintLayout root and six child views so callers need no repeated lookups. Both inflate
 * overloads end in bind, which finds every child by id and either returns a fully populated
 * instance or throws. No field is null after a successful bind. All references are final and set
 * once in the constructor, so an instance never changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class ChatTxtReceiveLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout flReceiveContent;

  @NonNull
  public final Group groupReceiveContent;

  @NonNull
  public final RoundImageView imgUserAvatar;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvReceiveWithDraw;

  /**
   * Stores the views as given without checking them; only bind guarantees that each one was
   * actually found under the root.
   */
  public ChatTxtReceiveLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout flReceiveContent, @NonNull Group groupReceiveContent,
      @NonNull RoundImageView imgUserAvatar, @NonNull TextView timestamp,
      @NonNull TextView tvChatContent, @NonNull TextView tvReceiveWithDraw) {
    this.root = root;
    this.flReceiveContent = flReceiveContent;
    this.groupReceiveContent = groupReceiveContent;
    this.imgUserAvatar = imgUserAvatar;
    this.timestamp = timestamp;
    this.tvChatContent = tvChatContent;
    this.tvReceiveWithDraw = tvReceiveWithDraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatTxtReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached; the caller adds or sizes the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTxtReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the returned view is the layout's own root and not the
    // parent. The parent, when given, only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.chat_txt_receive_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws a NullPointerException, so
      // callers that ask to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTxtReceiveLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Children are checked in this fixed order; if several are missing, only the first one in
      // the sequence is reported.
      id = R.id.fl_receive_content;
      FrameLayout flReceiveContent = ViewBindings.findChildViewById(rootView, id);
      if (flReceiveContent == null) {
        break missingId;
      }

      id = R.id.group_receive_content;
      Group groupReceiveContent = ViewBindings.findChildViewById(rootView, id);
      if (groupReceiveContent == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      RoundImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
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

      id = R.id.tv_receive_with_draw;
      TextView tvReceiveWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveWithDraw == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException instead of the missing-view error.
      return new ChatTxtReceiveLayoutBinding((ConstraintLayout) rootView, flReceiveContent,
          groupReceiveContent, imgUserAvatar, timestamp, tvChatContent, tvReceiveWithDraw);
    }
    // id still holds the last id tried, the one whose lookup returned null. getResourceName turns
    // it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
