package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a content card made of a title image, a title and a "more" text, a ViewPager2 for articles
 * and a BannerIndicator, all under a ConstraintLayout root. inflate creates the layout and passes
 * it to bind. bind finds the five views by id one after another and stops at the first gap,
 * throwing a NullPointerException with that id's resource name. If all are present, they are
 * stored in final fields and the root is returned by getRoot.
 */
public final class HistoryCardContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final BannerIndicator indicator;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vp2Article;

  /**
   * Keeps references only; the pager and indicator are stored side by side, and nothing here links
   * them to each other.
   */
  public HistoryCardContentBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgTitle,
      @NonNull BannerIndicator indicator, @NonNull TextView tvMore, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vp2Article) {
    this.root = root;
    this.imgTitle = imgTitle;
    this.indicator = indicator;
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
  public static HistoryCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the caller must add getRoot() to a container itself; the parent
    // argument then only shapes the layout params.
    View root = inflater.inflate(R.layout.history_card_content_converge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCardContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.indicator;
      // findChildViewById returns the type of the variable it is assigned to, so a view with this
      // id of another class would throw ClassCastException here instead of giving null.
      BannerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Like the others but taken from a separate package's R class, so the title view in the
      // layout has to use that id.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp2_article;
      ViewPager2 vp2Article = ViewBindings.findChildViewById(rootView, id);
      if (vp2Article == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise this cast throws.
      return new HistoryCardContentBinding((ConstraintLayout) rootView, imgTitle, indicator, tvMore,
          tvTitle, vp2Article);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
