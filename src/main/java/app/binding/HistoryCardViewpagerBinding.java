/*
 * Holds direct references to the children of the history card layout that has a ViewPager2 and a
 * banner indicator, so callers can reach them without repeated lookups. inflate builds the tree
 * and passes its root to bind, or callers call bind on a tree they already have. bind checks five
 * children below the root in a fixed order and fails with the resource name of the first one it
 * cannot find. The root has to be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator;

public final class HistoryCardViewpagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  public HistoryCardViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTitle, @NonNull BannerIndicator indicator, @NonNull TextView tvMore,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vp2Article) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.indicator = indicator;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.vp2Article = vp2Article;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryCardViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params; the caller attaches the result
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCardViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the inflated root. A non-null parent only
    // supplies the layout params here.
    View root = inflater.inflate(R.layout.history_card_viewpager, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCardViewpagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.indicator;
      // findChildViewById is generic, so assigning its result inserts a cast. If a view exists
      // under this id but is not a BannerIndicator, a ClassCastException is thrown, not the
      // missing-view error.
      BannerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The title id comes from another package's R class, not the app's own R used for the other
      // ids.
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

      // The root is cast only after all five lookups succeed. A missing child is therefore
      // reported before a wrong root type.
      return new HistoryCardViewpagerBinding((ConstraintLayout) rootView, imgTitle, indicator,
          tvMore, tvTitle, vp2Article);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
