/*
 * Holds typed references to the views of a post card with pictures: a comment area, an image grid,
 * content text, a recommend label and a title. Both inflate overloads end in bind, which resolves
 * each child by id and throws if any is absent, so a returned object always has every field set.
 * The fields are final and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.CopyToChangeSpanBehindTextView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.ui.CommentLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardPostArticlePicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommentLayout commentLayout;

  @NonNull
  public final RecyclerView imageGrid;

  @NonNull
  public final CopyToChangeSpanBehindTextView tvContent;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  public CardPostArticlePicBinding(@NonNull LinearLayout rootView,
      @NonNull CommentLayout commentLayout, @NonNull RecyclerView imageGrid,
      @NonNull CopyToChangeSpanBehindTextView tvContent, @NonNull TextView tvRecommend,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.imageGrid = imageGrid;
    this.tvContent = tvContent;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPostArticlePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPostArticlePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and done by addView below when requested, so the returned
    // view is the layout's own root. The parent still lets the inflater build that root's layout
    // params.
    View root = inflater.inflate(R.layout.card_post_article_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPostArticlePicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id set.
    int id;
    // If comment_layout is found but image_grid is not, id holds R.id.image_grid at the break, the
    // message names that view, and the last three lookups never run; only a full pass reaches the
    // return.
    missingId: {
      id = R.id.comment_layout;
      CommentLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.image_grid;
      RecyclerView imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CopyToChangeSpanBehindTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // This id is com.folioreader.R.id.tv_title rather than one from the R imported at the top,
      // so the layout's title view must carry that id.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CardPostArticlePicBinding((LinearLayout) rootView, commentLayout, imageGrid,
          tvContent, tvRecommend, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
