/*
 * Binds the message_list_parent_comment_item layout: a ConstraintLayout root with a
 * SpanBehindTextLayout and a TextView. inflate loads the layout detached, adds it to a parent on
 * request, and bind resolves the two children by id before building the binding.
 * clMessageListParentCommentContent is filled from the root itself, so it and rootView are the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.R;

public final class MessageListParentCommentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field holds the root view, not a separate child, so changes made through it also affect
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clMessageListParentCommentContent;

  @NonNull
  public final SpanBehindTextLayout tvParentCommentText;

  @NonNull
  public final TextView txtParentCommentlistItemExtend;

  public MessageListParentCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessageListParentCommentContent,
      @NonNull SpanBehindTextLayout tvParentCommentText,
      @NonNull TextView txtParentCommentlistItemExtend) {
    this.rootView = rootView;
    this.clMessageListParentCommentContent = clMessageListParentCommentContent;
    this.tvParentCommentText = tvParentCommentText;
    this.txtParentCommentlistItemExtend = txtParentCommentlistItemExtend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListParentCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListParentCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_list_parent_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListParentCommentItemBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // This is assigned before any lookup and without setting id, so it cannot fail as a missing
      // view. If the root is not a ConstraintLayout, the cast throws ClassCastException here,
      // before any child is searched.
      ConstraintLayout clMessageListParentCommentContent = (ConstraintLayout) rootView;

      // tv_parent_comment_text is typed as the custom SpanBehindTextLayout, so the view found
      // under this id must be that class or a subclass. The assignment casts the generic result
      // and throws ClassCastException on any other type.
      id = R.id.tv_parent_comment_text;
      SpanBehindTextLayout tvParentCommentText = ViewBindings.findChildViewById(rootView, id);
      if (tvParentCommentText == null) {
        break missingId;
      }

      id = R.id.txt_parent_commentlist_item_extend;
      TextView txtParentCommentlistItemExtend = ViewBindings.findChildViewById(rootView, id);
      if (txtParentCommentlistItemExtend == null) {
        break missingId;
      }

      return new MessageListParentCommentItemBinding((ConstraintLayout) rootView,
          clMessageListParentCommentContent, tvParentCommentText, txtParentCommentlistItemExtend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
