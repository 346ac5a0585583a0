/*
 * Binds the item_node_detail_featured_article layout, a CardView holding an author avatar, author
 * name, introduction, score, score count and title. inflate builds the view tree and hands it to
 * bind. bind resolves the six children in a fixed order and returns a binding whose fields give
 * direct access to them. A layout missing any of these ids makes bind throw instead of returning a
 * partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeaturedArticleItemBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreCount;

  @NonNull
  public final TextView title;

  public FeaturedArticleItemBinding(@NonNull CardView root, @NonNull RoundImageView avatar,
      @NonNull TextView author, @NonNull TextView introduction, @NonNull TextView score,
      @NonNull TextView scoreCount, @NonNull TextView title) {
    this.root = root;
    this.avatar = avatar;
    this.author = author;
    this.introduction = introduction;
    this.score = score;
    this.scoreCount = scoreCount;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static FeaturedArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind sees the layout's own root. A given parent still
    // supplies layout params, and when attachToParent is true it must be non-null.
    View root = inflater.inflate(R.layout.item_node_detail_featured_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedArticleItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its id first and breaks out of this block on a miss, so the code after
    // the block sees the id of the first missing view. For example, if tv_score is absent, the
    // avatar, author and introduction lookups succeed, id is left at R.id.tv_score, and the
    // message names that entry.
    missingId: {
      id = R.id.riv_author_icon;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_score_count;
      TextView scoreCount = ViewBindings.findChildViewById(rootView, id);
      if (scoreCount == null) {
        break missingId;
      }

      // Unlike the other lookups, the title id is read from another package's R class rather than
      // the app's own R.
      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FeaturedArticleItemBinding((CardView) rootView, avatar, author, introduction, score, scoreCount, title);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
