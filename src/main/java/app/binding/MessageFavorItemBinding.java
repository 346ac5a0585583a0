/*
 * Holds references to the views of one favor message list item: a LinearLayout root, a comment
 * container, a deletion status label, a SpanBehindTextLayout for the comment body, a tips label,
 * an extra text label and a divider. bind finds the six children by id in layout order and fails
 * on the first absent one. inflate builds the item and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.R;

/**
 * ViewBinding for R.layout.message_list_favor_item
 **/
public final class MessageFavorItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView delStatus;

  @NonNull
  public final SpanBehindTextLayout commentText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView zanTips;

  @NonNull
  public final TextView extendText;

  /**
   * The parameter order, with zanTips and extendText before divider last, differs from the field
   * order, so a direct caller must follow the parameters, not the field list.
   */
  public MessageFavorItemBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout commentLayout, @NonNull TextView delStatus,
      @NonNull SpanBehindTextLayout commentText, @NonNull TextView zanTips,
      @NonNull TextView extendText, @NonNull View divider) {
    this.root = root;
    this.commentLayout = commentLayout;
    this.delStatus = delStatus;
    this.commentText = commentText;
    this.zanTips = zanTips;
    this.extendText = extendText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessageFavorItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out leaves it on the missing
    // view; a layout lacking only view_line passes five lookups and reports view_line.
    missingId: {
      id = R.id.lin_comment;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_del_status;
      TextView delStatus = ViewBindings.findChildViewById(rootView, id);
      if (delStatus == null) {
        break missingId;
      }

      id = R.id.tv_comment_text;
      SpanBehindTextLayout commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_zan_tips;
      TextView zanTips = ViewBindings.findChildViewById(rootView, id);
      if (zanTips == null) {
        break missingId;
      }

      id = R.id.txt_commentlist_item_extend;
      TextView extendText = ViewBindings.findChildViewById(rootView, id);
      if (extendText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order, with divider
      // passed last.
      return new MessageFavorItemBinding((LinearLayout) rootView, commentLayout, delStatus, commentText, zanTips, extendText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MessageFavorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFavorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added by hand only if requested, so parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.message_list_favor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
