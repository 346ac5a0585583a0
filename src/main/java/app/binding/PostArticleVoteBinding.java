/*
 * Binds the vote-style article card layout: a LinearLayout root holding a CommentLayout, a
 * span-capable content text view, recommend and title TextViews, and a VoteWidget. The inflate
 * overloads build the view from card_post_article_vote and pass its root to bind. bind resolves
 * the five children in order and either returns the binding or throws, naming the first id it
 * failed to find.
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
import com.brimemex.dls.marble.common.view.vote.VoteWidget;
import com.brimemex.dls.marble.moudle.community.circle.ui.CommentLayout;

/**
 * A ViewBinding whose getRoot returns the card's LinearLayout root.
 */
public final class PostArticleVoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommentLayout commentLayout;

  @NonNull
  public final CopyToChangeSpanBehindTextView tvContent;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VoteWidget vote;

  /**
   * Stores the five children found by bind. Fields are final, so the binding cannot be repointed
   * at other views later.
   */
  public PostArticleVoteBinding(@NonNull LinearLayout root, @NonNull CommentLayout commentLayout,
      @NonNull CopyToChangeSpanBehindTextView tvContent, @NonNull TextView tvRecommend,
      @NonNull TextView tvTitle, @NonNull VoteWidget vote) {
    this.root = root;
    this.commentLayout = commentLayout;
    this.tvContent = tvContent;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
    this.vote = vote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PostArticleVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then adds to the parent only if asked, which requires parent to
   * be non-null in that case.
   */
  @NonNull
  public static PostArticleVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_post_article_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostArticleVoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in field order. The first null breaks out with id still holding that lookup's
    // id.
    missingId: {
      id = R.id.comment_layout;
      CommentLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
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

      // tv_title is taken from another library's R class. Only its integer value matters for the
      // lookup under rootView.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vote;
      VoteWidget vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // All five children exist here. The cast requires the card's root to be a LinearLayout or it
      // throws ClassCastException.
      return new PostArticleVoteBinding((LinearLayout) rootView, commentLayout, tvContent,
          tvRecommend, tvTitle, vote);
    }
    // Example: with comment_layout and tv_content present but tv_recommend absent, id equals
    // R.id.tv_recommend, so its resource name ends the message. tv_title and vote are not looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
