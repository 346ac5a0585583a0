/*
 * Binds the views of the item_insight_article_list layout to final fields: a ConstraintLayout row
 * with a barrier, a circular head image, a rounded hot image, and like-count, name and title
 * texts. inflate builds the tree and hands it to bind. bind finds each child by id in order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InsightArticleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final RoundImageView hotImage;

  @NonNull
  public final TextView likeNumText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the views unchecked; only bind verifies that they exist.
   */
  public InsightArticleItemBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull CircleImageView headImage, @NonNull RoundImageView hotImage,
      @NonNull TextView likeNumText, @NonNull TextView nameText, @NonNull TextView titleText) {
    this.root = root;
    this.barrier = barrier;
    this.headImage = headImage;
    this.hotImage = hotImage;
    this.likeNumText = likeNumText;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InsightArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsightArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards, so inflate returns the row's own root, which the
    // ConstraintLayout cast in bind needs.
    View root = inflater.inflate(R.layout.item_insight_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsightArticleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The barrier is required like the visible views, so a row layout without this id fails
      // binding even though a ConstraintLayout Barrier only positions other views.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.civ_head;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      RoundImageView hotImage = ViewBindings.findChildViewById(rootView, id);
      if (hotImage == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView likeNumText = ViewBindings.findChildViewById(rootView, id);
      if (likeNumText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // This id comes from the folioreader library's resources.
      id = com.folioreader.R.id.tv_title;
      // The lookup is by integer id under rootView, so the row must contain a TextView carrying
      // that id; otherwise bind throws naming tv_title.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new InsightArticleItemBinding((ConstraintLayout) rootView, barrier, headImage,
          hotImage, likeNumText, nameText, titleText);
    }
    // id still holds the failed lookup's id here, for example civ_head when only the head image is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
