/*
 * Binds the item_home_page_ab_net layout: a rounded background image, four text views and a shadow
 * view. The constructor only stores what bind resolved. bind checks six children by id, in field
 * order, and stops with a NullPointerException naming the first one missing. inflate is a thin
 * wrapper that creates the views and then calls bind.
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

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class HomePageAbNetItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView imgBg;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLikeNum;

  /**
   * viewShadow is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewShadow;

  public HomePageAbNetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imgBg, @NonNull TextView tvAuthor, @NonNull TextView tvCommentNum,
      @NonNull TextView tvDesc, @NonNull TextView tvLikeNum, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.tvAuthor = tvAuthor;
    this.tvCommentNum = tvCommentNum;
    this.tvDesc = tvDesc;
    this.tvLikeNum = tvLikeNum;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageAbNetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageAbNetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards means the binding's root
    // is always the inflated layout. If the inflater attached it, inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.item_home_page_ab_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageAbNetItemBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.img_bg;
      RoundImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = com.folioreader.R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reaching here means all six lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new HomePageAbNetItemBinding((ConstraintLayout) rootView, imgBg, tvAuthor,
          tvCommentNum, tvDesc, tvLikeNum, viewShadow);
    }
    // Only the first missing view is reported. For example, if tv_desc and tv_like_num are both
    // absent, id still holds tv_desc when the block is left, so the exception names tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
