package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Views of item_study_recommend_book_land. Field names drop the prefixes of their ids, for example
 * cover for iv_cover.
 */
public final class ItemStudyRecommendBookLandBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ImageFilterView cover;

  @o0_2
  public final TextView count;

  @o0_2
  public final TextView goPlay;

  @o0_2
  public final TextView subtitle;

  @o0_2
  public final TextView summary;

  @o0_2
  public final TextView title;

  @o0_2
  public final View gap;

  public ItemStudyRecommendBookLandBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 ImageFilterView cover, @o0_2 TextView count, @o0_2 TextView goPlay,
      @o0_2 TextView subtitle, @o0_2 TextView summary, @o0_2 TextView title,
      @o0_2 View gap) {
    this.rootView = rootView;
    this.cover = cover;
    this.count = count;
    this.goPlay = goPlay;
    this.subtitle = subtitle;
    this.summary = summary;
    this.title = title;
    this.gap = gap;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemStudyRecommendBookLandBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemStudyRecommendBookLandBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams and is added manually below when asked; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_study_recommend_book_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemStudyRecommendBookLandBinding bind(@o0_2 View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageFilterView cover = c_2.a(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView count = c_2.a(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_go_play;
      TextView goPlay = c_2.a(rootView, id);
      if (goPlay == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitle = c_2.a(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summary = c_2.a(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from com.folioreader.R. The title view in this
      // layout must carry that id or bind throws here.
      id = com.folioreader.R.id.tv_title;
      TextView title = c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View gap = c_2.a(rootView, id);
      if (gap == null) {
        break missingId;
      }

      // Five children are TextViews, so a reordered argument list still compiles but wires the
      // wrong views; keep it in constructor order.
      return new ItemStudyRecommendBookLandBinding((ConstraintLayout) rootView, cover, count,
          goPlay, subtitle, summary, title, gap);
    }
    // id is the first lookup that came back null. An id unknown to these resources makes
    // getResourceName throw Resources.NotFoundException instead of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
