/*
 * Wraps the item_conversation_layout views for a conversation row whose root is a SwipeLayout. The
 * root holds a content ConstraintLayout, a head image, a delete label and labels for message,
 * time, unread count and user name. inflate builds the tree and calls bind. bind finds the seven
 * children one by one and throws a NullPointerException naming the first absent id; otherwise it
 * hands every view to the constructor.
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
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.common.view.SwipeLayout;
import com.brimemex.dls.marble.R;

public final class ConversationItemBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout ctLayout;

  @NonNull
  public final RoundImageView imHead;

  /**
   * Refers to the same SwipeLayout as rootView; bind fills both fields from the one root object.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnreadMsgNumber;

  @NonNull
  public final TextView tvUserName;

  public ConversationItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout ctLayout, @NonNull RoundImageView imHead,
      @NonNull SwipeLayout swipe, @NonNull TextView tvDelete, @NonNull TextView tvMsg,
      @NonNull TextView tvTime, @NonNull TextView tvUnreadMsgNumber,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ctLayout = ctLayout;
    this.imHead = imHead;
    this.swipe = swipe;
    this.tvDelete = tvDelete;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
    this.tvUnreadMsgNumber = tvUnreadMsgNumber;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the row root itself; parent only
    // shapes its layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_conversation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is updated before each one, so a break reports
      // exactly the child that was not found.
      id = R.id.ct_layout;
      ConstraintLayout ctLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctLayout == null) {
        break missingId;
      }

      id = R.id.im_head;
      RoundImageView imHead = ViewBindings.findChildViewById(rootView, id);
      if (imHead == null) {
        break missingId;
      }

      // The root itself is the swipe view, so no lookup is needed. A root that is not a
      // SwipeLayout fails here with ClassCastException instead of the missing-view error.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unread_msg_number;
      TextView tvUnreadMsgNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMsgNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ConversationItemBinding((SwipeLayout) rootView, ctLayout, imHead, swipe,
          tvDelete, tvMsg, tvTime, tvUnreadMsgNumber, tvUserName);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a view
    // name, such as one ending in id/tv_time, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
