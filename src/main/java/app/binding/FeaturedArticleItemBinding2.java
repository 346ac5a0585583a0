/*
 * Binds the featured article list item layout, whose root is a CardView, to typed fields for an
 * author avatar, a certification icon and five text views. inflate creates the layout and hands
 * the root to bind. bind finds the seven children in a fixed order, stops at the first one that is
 * absent and throws an exception naming it. A successful bind returns an instance whose fields are
 * all non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeaturedArticleItemBinding2 implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RoundImageView imgAuthorAvatar;

  @NonNull
  public final ImageView imgOfficialCertification;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that have already been found and does no lookups or checks of its own, so a caller
   * other than bind must pass views that match.
   */
  public FeaturedArticleItemBinding2(@NonNull CardView rootView,
      @NonNull RoundImageView imgAuthorAvatar, @NonNull ImageView imgOfficialCertification,
      @NonNull TextView tvAuthor, @NonNull TextView tvIntroduction, @NonNull TextView tvScore,
      @NonNull TextView tvScoreCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAuthorAvatar = imgAuthorAvatar;
    this.imgOfficialCertification = imgOfficialCertification;
    this.tvAuthor = tvAuthor;
    this.tvIntroduction = tvIntroduction;
    this.tvScore = tvScore;
    this.tvScoreCount = tvScoreCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedArticleItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedArticleItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated CardView itself, which bind needs
    // to receive. parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_node_featuredarticle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedArticleItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_author_avatar;
      // findChildViewById searches rootView's children and returns null when the id is not found.
      // If the avatar is missing, id is left as R.id.img_author_avatar and the error message names
      // that resource.
      RoundImageView imgAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.img_official_certification;
      ImageView imgOfficialCertification = ViewBindings.findChildViewById(rootView, id);
      if (imgOfficialCertification == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_count;
      TextView tvScoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCount == null) {
        break missingId;
      }

      // Unlike the other six lookups, this id is taken from a separate R class imported by its
      // full name, not from the app's own R.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException.
      return new FeaturedArticleItemBinding2((CardView) rootView, imgAuthorAvatar,
          imgOfficialCertification, tvAuthor, tvIntroduction, tvScore, tvScoreCount, tvTitle);
    }
    // getResourceName returns the id's full package:type/entry name, so the exception text reads
    // like "Missing required view with ID: pkg:id/tv_score".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
