/*
 * Binds a bar layout with a LinearLayout root and two text views, found by the ids txt_comment and
 * txt_view_comment. The inflate overloads build the tree and pass it to bind. bind returns a
 * holder of final references or throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewAudiobookBottomBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtViewComment;

  public ViewAudiobookBottomBarBinding(@NonNull LinearLayout root, @NonNull TextView txtComment,
      @NonNull TextView txtViewComment) {
    this.root = root;
    this.txtComment = txtComment;
    this.txtViewComment = txtViewComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewAudiobookBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudiobookBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for LayoutParams, then added explicitly. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_audiobook_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudiobookBottomBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // txt_comment is checked first, so if both ids are absent the exception names txt_comment.
      id = R.id.txt_comment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_view_comment;
      TextView txtViewComment = ViewBindings.findChildViewById(rootView, id);
      if (txtViewComment == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout for this cast to succeed.
      return new ViewAudiobookBottomBarBinding((LinearLayout) rootView, txtComment, txtViewComment);
    }
    // Reached only through a break, so id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
