/*
 * Binds the card_post_article_text_content layout, a LinearLayout root containing a
 * CommentContentLayout, a FavorFooter, a CopyToChangeSpanBehindTextView content view and a title
 * TextView. Inflating and binding are separate steps: inflate only creates and optionally attaches
 * the tree, and only bind does the id lookups. bind can therefore also wrap a tree inflated
 * elsewhere, as long as its root is a LinearLayout and it contains all four ids.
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
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.CopyToChangeSpanBehindTextView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.ui.CommentContentLayout;
import com.brimemex.dls.marble.moudle.user.favorite.FavorFooter;

public final class PostArticleTextContentBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, so it is the same object the caller inflated or supplied.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommentContentLayout commentLayout;

  @NonNull
  public final FavorFooter favorFooter;

  @NonNull
  public final CopyToChangeSpanBehindTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public PostArticleTextContentBinding(@NonNull LinearLayout root,
      @NonNull CommentContentLayout commentLayout, @NonNull FavorFooter favorFooter,
      @NonNull CopyToChangeSpanBehindTextView tvContent, @NonNull TextView tvTitle) {
    this.root = root;
    this.commentLayout = commentLayout;
    this.favorFooter = favorFooter;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PostArticleTextContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostArticleTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Getting back the inflated view rather than the parent depends on attachToRoot being false
    // here. Attaching happens next, and only works with a non-null parent.
    View root = inflater.inflate(R.layout.card_post_article_text_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostArticleTextContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run comment_layout, favor_footer, tv_content, tv_title in that order. The first
    // missing one ends the block, and its id is kept for the message.
    missingId: {
      id = R.id.comment_layout;
      CommentContentLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.favor_footer;
      FavorFooter favorFooter = ViewBindings.findChildViewById(rootView, id);
      if (favorFooter == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CopyToChangeSpanBehindTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PostArticleTextContentBinding((LinearLayout) rootView, commentLayout, favorFooter,
          tvContent, tvTitle);
    }
    // The resource name turns the numeric id into readable text, so the thrown message shows the
    // id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
