/*
 * Binds the comment item layout of a message list. Its LinearLayout root holds a deletion status
 * text, a span text layout, an extend text and a divider view. inflate builds the layout and
 * passes the root to bind. bind resolves the four children by id in a fixed order and returns a
 * binding only if all four are present; otherwise it throws naming the first id that was not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageListCommentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentDelStatus;

  /**
   * A SpanBehindTextLayout rather than a TextView, so the view with id tv_comment_text must be of
   * that type or the lookup fails with a ClassCastException.
   */
  @NonNull
  public final SpanBehindTextLayout tvCommentText;

  @NonNull
  public final TextView txtCommentlistItemExtend;

  /**
   * Kept as a plain View, so whatever view type carries id view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  public MessageListCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommentDelStatus, @NonNull SpanBehindTextLayout tvCommentText,
      @NonNull TextView txtCommentlistItemExtend, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvCommentDelStatus = tvCommentDelStatus;
    this.tvCommentText = tvCommentText;
    this.txtCommentlistItemExtend = txtCommentlistItemExtend;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, which leaves the root detached and without container
   * layout params.
   */
  @NonNull
  public static MessageListCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is this layout's root; with attachToParent
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.message_list_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups stop at the first absent child, so a tree missing tv_comment_text and view_line
   * reports only tv_comment_text.
   */
  @NonNull
  public static MessageListCommentItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.tv_comment_del_status;
      TextView tvCommentDelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDelStatus == null) {
        break missingId;
      }

      id = R.id.tv_comment_text;
      SpanBehindTextLayout tvCommentText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentText == null) {
        break missingId;
      }

      id = R.id.txt_commentlist_item_extend;
      TextView txtCommentlistItemExtend = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentlistItemExtend == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws a ClassCastException once every
      // child was found.
      return new MessageListCommentItemBinding((LinearLayout) rootView, tvCommentDelStatus,
          tvCommentText, txtCommentlistItemExtend, viewLine);
    }
    // The message uses the resource name of the failing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
