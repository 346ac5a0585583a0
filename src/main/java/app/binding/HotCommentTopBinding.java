/*
 * Binds a small layout that holds a hot-comment text view and a divider under a ConstraintLayout
 * root. inflate produces the root and bind finds both children by id, throwing with the id's
 * resource name if either is absent.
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

import com.brimemex.dls.marble.R;

public final class HotCommentTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHotComment;

  /**
   * Typed as a plain View, so any view class that carries the divider id satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  public HotCommentTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHotComment,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvHotComment = tvHotComment;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotCommentTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotCommentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens below, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_community_hot_comment_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotCommentTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_hot_comment;
      TextView tvHotComment = ViewBindings.findChildViewById(rootView, id);
      if (tvHotComment == null) {
        break missingId;
      }

      // This id is read from another package's R class, not the app's own; the divider in this
      // layout must carry that id for the lookup to succeed.
      id = com.folioreader.R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new HotCommentTopBinding((ConstraintLayout) rootView, tvHotComment, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
