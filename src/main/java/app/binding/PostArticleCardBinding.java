/*
 * Binds the card_post_article_text layout, exposing a CommentLayout, a
 * CopyToChangeSpanBehindTextView for the content, and recommend and title texts under a
 * LinearLayout root. Both inflate overloads end in bind. bind needs all four children and reports
 * the first missing one by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.CopyToChangeSpanBehindTextView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.ui.CommentLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostArticleCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommentLayout commentLayout;

  @NonNull
  public final CopyToChangeSpanBehindTextView tvContent;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  public PostArticleCardBinding(@NonNull LinearLayout rootView,
      @NonNull CommentLayout commentLayout, @NonNull CopyToChangeSpanBehindTextView tvContent,
      @NonNull TextView tvRecommend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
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
  public static PostArticleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostArticleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches. Attaching is done by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_post_article_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostArticleCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comment_layout;
      CommentLayout commentLayout = (CommentLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The content view must be the CopyToChangeSpanBehindTextView class, not just any TextView,
      // or this cast throws.
      CopyToChangeSpanBehindTextView tvContent =
          (CopyToChangeSpanBehindTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // The title id is taken from com.folioreader.R, the same id the ladder practice and
      // production music bindings use for their tv_title lookups.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the card layout's top element must be one, or a
      // ClassCastException is thrown.
      return new PostArticleCardBinding((LinearLayout) rootView, commentLayout, tvContent,
          tvRecommend, tvTitle);
    }
    // Only reached after a break; id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
