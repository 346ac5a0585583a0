/*
 * Binds the item_favorite_book layout. The inflate overloads build the view tree and pass its root
 * to bind, which resolves seven children by id in a fixed order and wraps them, with the root, in
 * one object whose fields never change. The first id that cannot be found ends the search and is
 * named in a NullPointerException, so a layout that only partly matches never yields a binding.
 * The root is cast to LinearLayout, and the cover must be a RoundImageView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FavoriteBookItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Bound from iv_cover and cast to RoundImageView. A plain ImageView under that id therefore
   * fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPlaceTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor stores its arguments as they are; only bind checks that each one was found.
   */
  public FavoriteBookItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RoundImageView ivCover, @NonNull TextView tvAuthor, @NonNull TextView tvClassify,
      @NonNull TextView tvDesc, @NonNull TextView tvPlaceTitle, @NonNull TextView tvTitle) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, and attaching, if asked for, happens below, so the value
    // passed to bind is the inflated item and not the parent.
    View root = inflater.inflate(R.layout.item_favorite_book, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteBookItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // Lookups run in field order. If iv_check and iv_cover exist but tv_author does not, the
      // third assignment leaves id at tv_author and the thrown message names it.
      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_classify;
      TextView tvClassify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_place_title;
      TextView tvPlaceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceTitle == null) {
        break missingId;
      }

      // Unlike the other ids here, tv_title is read from com.folioreader.R rather than from the
      // imported com.brimemex.dls.marble.R.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast can still fail if the
      // layout's top view is not a LinearLayout.
      return new FavoriteBookItemBinding((LinearLayout) rootView, ivCheck, ivCover, tvAuthor,
          tvClassify, tvDesc, tvPlaceTitle, tvTitle);
    }
    // id still holds the lookup that returned null, because each break comes right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
