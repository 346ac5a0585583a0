/*
 * Provides typed, non-null access to the five required children of the music search-result layout,
 * whose root is a ConstraintLayout. Inflation and binding share one path: inflate produces the
 * view, then bind looks up each child by id and either returns a binding or throws on the first
 * absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.viewpagerRelated.ViewPager2Indicator;
import com.folioreader.R;

public final class MusicSearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * line and line2 are plain View, so any view class with those ids is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  /**
   * pagerIndicator and vpMusic are bound independently; no connection between them is made here.
   */
  @NonNull
  public final ViewPager2Indicator pagerIndicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpMusic;

  /**
   * Holds the arguments as given; bind passes them in lookup order.
   */
  public MusicSearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull View line2, @NonNull ViewPager2Indicator pagerIndicator, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpMusic) {
    this.rootView = rootView;
    this.line = line;
    this.line2 = line2;
    this.pagerIndicator = pagerIndicator;
    this.tvTitle = tvTitle;
    this.vpMusic = vpMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.brimemex.dls.marble.R, while the unqualified R in this file is
    // com.folioreader.R.
    View root = inflater.inflate(
        com.brimemex.dls.marble.R.layout.cell_searchresult_overall2_music_agg, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly;
    // the inflater call itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicSearchResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // line and tv_title take their ids from com.folioreader.R, and the other ids come from
      // com.brimemex.dls.marble.R. Each id must name a view inside the inflated layout, or its lookup
      // returns null and bind throws.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.pager_indicator;
      // A view found under this id that is not a ViewPager2Indicator fails the cast on assignment
      // with ClassCastException rather than giving null.
      ViewPager2Indicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.vp_music;
      ViewPager2 vpMusic = ViewBindings.findChildViewById(rootView, id);
      if (vpMusic == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new MusicSearchResultBinding((ConstraintLayout) rootView, line, line2, pagerIndicator,
          tvTitle, vpMusic);
    }
    // For a layout lacking only vp_music, id is still R.id.vp_music at the break and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
