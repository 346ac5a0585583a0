/*
 * Inflates the card_post_article_vote_content layout and holds typed references to its comment
 * area, favorite footer, content text, title text and vote widget. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order. bind either builds the binding or throws
 * naming the first id it did not find. All fields are final and set once in the constructor, so a
 * binding keeps the views that were found when bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.CopyToChangeSpanBehindTextView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.vote.VoteWidget;
import com.brimemex.dls.marble.moudle.community.circle.ui.CommentContentLayout;
import com.brimemex.dls.marble.moudle.user.favorite.FavorFooter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is a descendant of rootView found by bind; when built through bind, none of
 * them is null.
 */
public final class CardPostArticleVoteContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommentContentLayout commentLayout;

  @NonNull
  public final FavorFooter favorFooter;

  @NonNull
  public final CopyToChangeSpanBehindTextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final VoteWidget voteWidget;

  public CardPostArticleVoteContentBinding(@NonNull LinearLayout rootView,
      @NonNull CommentContentLayout commentLayout, @NonNull FavorFooter favorFooter,
      @NonNull CopyToChangeSpanBehindTextView contentText, @NonNull TextView titleText,
      @NonNull VoteWidget voteWidget) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.favorFooter = favorFooter;
    this.contentText = contentText;
    this.titleText = titleText;
    this.voteWidget = voteWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPostArticleVoteContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPostArticleVoteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while the returned view stays the layout's own root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.card_post_article_vote_content, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout. The final cast requires that type and
   * throws ClassCastException only after all five lookups succeed.
   */
  @NonNull
  public static CardPostArticleVoteContentBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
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
      CopyToChangeSpanBehindTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Only this id comes from com.folioreader.R; the others come from com.brimemex.dls.marble.R. The
      // lookup succeeds only if it matches the tv_title id in this layout.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vote;
      VoteWidget voteWidget = ViewBindings.findChildViewById(rootView, id);
      if (voteWidget == null) {
        break missingId;
      }

      return new CardPostArticleVoteContentBinding((LinearLayout) rootView, commentLayout,
          favorFooter, contentText, titleText, voteWidget);
    }
    // id still holds the value assigned just before the failed lookup. For example, if the comment
    // layout, favor footer and content text are found but tv_title is not, the message names the
    // folioreader tv_title resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
