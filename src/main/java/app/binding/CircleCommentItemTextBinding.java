/*
 * Holds typed references to the views of the circle comment text row layout: a ConstraintLayout
 * root, a CommentLayout, an ImageView and an AHLinkTextView. Callers can call inflate, which
 * inflates the layout and passes its root to bind, or they can call bind on a view that is already
 * inflated. bind looks up each child by id and throws if any one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;
import com.brimemex.dls.marble.moudle.community.circle.ui.CommentLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircleCommentItemTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommentLayout commentLayout;

  @NonNull
  public final ImageView imgBoutique;

  @NonNull
  public final AHLinkTextView tvContent;

  public CircleCommentItemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentLayout commentLayout, @NonNull ImageView imgBoutique,
      @NonNull AHLinkTextView tvContent) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.imgBoutique = imgBoutique;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleCommentItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCommentItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // parent still supplies the layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.circle_comment_list_item_text, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      // inflate(inflater) always passes false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCommentItemTextBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up. Breaking out of this block therefore lets the code
    // after it report exactly which view was missing.
    missingId: {
      id = R.id.comment_layout;
      CommentLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.img_boutique;
      ImageView imgBoutique = ViewBindings.findChildViewById(rootView, id);
      if (imgBoutique == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AHLinkTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new CircleCommentItemTextBinding((ConstraintLayout) rootView, commentLayout,
          imgBoutique, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
