/*
 * Wraps the layout_audiobook_comment_top layout, whose FrameLayout root must contain one TextView
 * with id txt_view_more. inflate builds the tree and passes it to bind. bind checks that single
 * child and returns a binding that holds the root and that text view.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

public final class AudiobookCommentTopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView txtViewMore;

  public AudiobookCommentTopBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtViewMore) {
    this.rootView = rootView;
    this.txtViewMore = txtViewMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiobookCommentTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobookCommentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so the returned root is the
    // inflated view itself; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_audiobook_comment_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobookCommentTopBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.txt_view_more;
      TextView txtViewMore = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMore == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root class throws ClassCastException.
      return new AudiobookCommentTopBinding((FrameLayout) rootView, txtViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
