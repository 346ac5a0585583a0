/*
 * Binds the circle_comment_list_item_pic layout to typed fields: a ConstraintLayout root, a
 * CommentLayout, an ImageGridView, an ImageView and an AHLinkTextView. The inflate overloads
 * inflate the layout detached, attach it by hand if asked, and pass the root to bind. bind
 * resolves comment_layout, image_grid, img_boutique and tv_content in that order. It returns a
 * binding only when all four are present and otherwise throws with the first missing id.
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
import com.brimemex.dls.marble.ahcommon.grid.ImageGridView;
import com.brimemex.dls.marble.moudle.community.circle.ui.CommentLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircleCommentListItemPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView boutiqueImage;

  @NonNull
  public final CommentLayout commentLayout;

  @NonNull
  public final AHLinkTextView content;

  @NonNull
  public final ImageGridView imageGrid;

  /**
   * The parameters come in bind's lookup order (comment layout, grid, boutique image, content),
   * not in field order. The values are stored as given, without checks.
   */
  public CircleCommentListItemPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentLayout commentLayout, @NonNull ImageGridView imageGrid,
      @NonNull ImageView boutiqueImage, @NonNull AHLinkTextView content) {
    this.rootView = rootView;
    this.boutiqueImage = boutiqueImage;
    this.commentLayout = commentLayout;
    this.content = content;
    this.imageGrid = imageGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleCommentListItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCommentListItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs. Attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.circle_comment_list_item_pic, parent, false);
    // This runs only when attachToParent is true, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCommentListItemPicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.comment_layout;
      // A CommentLayout is required. If no child has comment_layout, the lookups after it are
      // skipped.
      CommentLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.image_grid;
      ImageGridView imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.img_boutique;
      ImageView boutiqueImage = ViewBindings.findChildViewById(rootView, id);
      if (boutiqueImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AHLinkTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new CircleCommentListItemPicBinding((ConstraintLayout) rootView, commentLayout,
          imageGrid, boutiqueImage, content);
    }
    // id holds whichever lookup failed last before the break. getResourceName expands it to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
