/*
 * Holds typed references to the comment sheet layout's root FrameLayout and its two child
 * FrameLayouts, so callers do not have to look them up again. Both inflate overloads build the
 * layout and pass the new root to bind. bind looks up each required child in turn and then either
 * builds the binding or throws, naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class CommentSheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout commentLayout;

  @NonNull
  public final FrameLayout commentDetailLayout;

  public CommentSheetBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout commentLayout,
      @NonNull FrameLayout commentDetailLayout) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.commentDetailLayout = commentDetailLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // happens by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.comment_sheet_dialog_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentSheetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being checked, so breaking out of this block leaves the first missing
    // ID in place for the error message.
    missingId: {
      id = R.id.ft_comment;
      FrameLayout commentLayout = ViewBindings.findChildViewById(rootView, R.id.ft_comment);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.ft_comment_detail;
      FrameLayout commentDetailLayout = ViewBindings.findChildViewById(rootView, R.id.ft_comment_detail);
      if (commentDetailLayout == null) {
        break missingId;
      }

      return new CommentSheetBinding((FrameLayout) rootView, commentLayout, commentDetailLayout);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
