package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import d.o0_2;
import d.q0_2;
import w7.b_2;
import w7.c_2;

/**
 * Seven children are required. bind stops at the first absent one and never returns a partial
 * binding.
 */
public final class FavoriteBookItemBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ImageView ivCheck;

  @o0_2
  public final RoundImageView ivCover;

  @o0_2
  public final TextView tvAuthor;

  @o0_2
  public final TextView tvClassify;

  @o0_2
  public final TextView tvDesc;

  @o0_2
  public final TextView tvPlaceTitle;

  @o0_2
  public final TextView tvTitle;

  public FavoriteBookItemBinding(@o0_2 LinearLayout rootView, @o0_2 ImageView ivCheck,
      @o0_2 RoundImageView ivCover, @o0_2 TextView tvAuthor, @o0_2 TextView tvClassify,
      @o0_2 TextView tvDesc, @o0_2 TextView tvPlaceTitle, @o0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivCover = ivCover;
    this.tvAuthor = tvAuthor;
    this.tvClassify = tvClassify;
    this.tvDesc = tvDesc;
    this.tvPlaceTitle = tvPlaceTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static FavoriteBookItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FavoriteBookItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The view comes back detached unless attachToParent is true, in which case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_favorite_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FavoriteBookItemBinding bind(@o0_2 View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) c_2.a(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // The layout must declare this view as a RoundImageView, or the cast throws
      // ClassCastException.
      RoundImageView ivCover = (RoundImageView) c_2.a(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) c_2.a(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_classify;
      TextView tvClassify = (TextView) c_2.a(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) c_2.a(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_place_title;
      TextView tvPlaceTitle = (TextView) c_2.a(rootView, id);
      if (tvPlaceTitle == null) {
        break missingId;
      }

      // Unlike the other ids here, tv_title is read from com.folioreader.R rather than from the
      // imported com.brimemex.dls.marble.R.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = (TextView) c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local passed here has already passed its null check. The cast requires the root to
      // be a LinearLayout.
      return new FavoriteBookItemBinding((LinearLayout) rootView, ivCheck, ivCover, tvAuthor,
          tvClassify, tvDesc, tvPlaceTitle, tvTitle);
    }
    // The break leaves id set to the lookup that returned null, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
