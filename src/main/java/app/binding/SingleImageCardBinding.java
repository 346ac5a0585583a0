/*
 * Binds history_card_single_image, a ConstraintLayout card with a title image and texts, a more
 * label, a ViewPager2 of articles and a BannerIndicator. inflate creates the hierarchy and bind
 * resolves seven children in order, throwing with the resource name of the first one it cannot
 * find. Every ID comes from the imported marble R except tv_title, which is taken from
 * com.folioreader.R.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator;

public final class SingleImageCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgTitle;

  /**
   * Typed as the project's BannerIndicator. The view under indicator must be of that class for
   * bind to succeed.
   */
  @NonNull
  public final BannerIndicator indicator;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * The ViewPager2 found under vp2_article. It is the last child checked, so its absence is
   * reported only once the other six are present.
   */
  @NonNull
  public final ViewPager2 vp2Article;

  public SingleImageCardBinding(@NonNull ConstraintLayout root, @NonNull CardView card,
      @NonNull ImageView imgTitle, @NonNull BannerIndicator indicator,
      @NonNull TextView subTitle, @NonNull TextView tvMore, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vp2Article) {
    this.root = root;
    this.card = card;
    this.imgTitle = imgTitle;
    this.indicator = indicator;
    this.subTitle = subTitle;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.vp2Article = vp2Article;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SingleImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. false leaves the returned root
    // detached.
    View root = inflater.inflate(R.layout.history_card_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleImageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // card is checked first, so when several children are absent the message names card.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, R.id.img_title);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.indicator;
      BannerIndicator indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, R.id.sub_title);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      // This lookup uses the com.folioreader.R constant while the others use the imported R.
      // Changing either qualifier changes which ID is searched and which name the error reports.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp2_article;
      ViewPager2 vp2Article = ViewBindings.findChildViewById(rootView, R.id.vp2_article);
      if (vp2Article == null) {
        break missingId;
      }

      return new SingleImageCardBinding((ConstraintLayout) rootView, card, imgTitle, indicator,
          subTitle, tvMore, tvTitle, vp2Article);
    }
    // For a failed tv_title lookup, the name comes from the folioreader constant set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
