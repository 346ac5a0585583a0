/*
 * Binds the card_post_article_pic_content layout by inflating it and then looking up five child
 * views by ID, keeping them as final fields beside the LinearLayout root. Both inflate overloads
 * end in bind, which callers can also use directly on an existing view. bind builds a binding only
 * once every required child has been found. The lookups run in field order and stop at the first
 * absent ID, which is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.CopyToChangeSpanBehindTextView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.ui.CommentContentLayout;
import com.brimemex.dls.marble.moudle.user.favorite.FavorFooter;

public final class CardPostArticlePicContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommentContentLayout commentLayout;

  @NonNull
  public final FavorFooter favorFooter;

  @NonNull
  public final RecyclerView imageGrid;

  @NonNull
  public final CopyToChangeSpanBehindTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public CardPostArticlePicContentBinding(@NonNull LinearLayout rootView,
      @NonNull CommentContentLayout commentLayout, @NonNull FavorFooter favorFooter,
      @NonNull RecyclerView imageGrid, @NonNull CopyToChangeSpanBehindTextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.favorFooter = favorFooter;
    this.imageGrid = imageGrid;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPostArticlePicContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout params are not applied; use the three-argument
    // form when the view will go into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPostArticlePicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // is left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_post_article_pic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPostArticlePicContentBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so a break from the labelled block reports
    // exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.comment_layout;
      CommentContentLayout commentLayout = ViewBindings.findChildViewById(rootView, R.id.comment_layout);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.favor_footer;
      FavorFooter favorFooter = ViewBindings.findChildViewById(rootView, R.id.favor_footer);
      if (favorFooter == null) {
        break missingId;
      }

      id = R.id.image_grid;
      RecyclerView imageGrid = ViewBindings.findChildViewById(rootView, R.id.image_grid);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CopyToChangeSpanBehindTextView tvContent = ViewBindings.findChildViewById(rootView,
          R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // This ID comes from the com.folioreader R class rather than the app's own, so the layout's
      // view must carry that same resource entry for the lookup to succeed.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root fails
      // here with a ClassCastException.
      return new CardPostArticlePicContentBinding((LinearLayout) rootView, commentLayout,
          favorFooter, imageGrid, tvContent, tvTitle);
    }
    // Reached only through a break; getResourceName yields a package:type/entry string, so a
    // missing favor_footer is reported under its id/favor_footer entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
