/*
 * Binds the card_post_article_item_show_menu_content layout: a LinearLayout root holding two
 * Lottie animation views, an image and four text views. inflate creates the layout and passes its
 * root to bind, which looks up seven children by ID and builds the object. The first child that is
 * missing aborts bind with a NullPointerException. llContent and rootView point at the same
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

public final class CardPostArticleItemShowMenuContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a LottieAnimationView rather than a plain ImageView, so it can play a Lottie
   * animation; imZan has the same type.
   */
  @NonNull
  public final LottieAnimationView imCollect;

  @NonNull
  public final ImageView imComment;

  @NonNull
  public final LottieAnimationView imZan;

  /**
   * This is the same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCollectSum;

  @NonNull
  public final TextView tvCommentSum;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvZanLable;

  public CardPostArticleItemShowMenuContentBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView imCollect, @NonNull ImageView imComment,
      @NonNull LottieAnimationView imZan, @NonNull LinearLayout llContent,
      @NonNull TextView tvCollectSum, @NonNull TextView tvCommentSum, @NonNull TextView tvReadNum,
      @NonNull TextView tvZanLable) {
    this.rootView = rootView;
    this.imCollect = imCollect;
    this.imComment = imComment;
    this.imZan = imZan;
    this.llContent = llContent;
    this.tvCollectSum = tvCollectSum;
    this.tvCommentSum = tvCommentSum;
    this.tvReadNum = tvReadNum;
    this.tvZanLable = tvZanLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPostArticleItemShowMenuContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPostArticleItemShowMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root View is returned even when a parent is given.
    View root = inflater.inflate(R.layout.card_post_article_item_show_menu_content, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPostArticleItemShowMenuContentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The lookups run in a fixed order, so the reported ID is the earliest missing one. For
    // example, if im_comment and tv_read_num are both absent, im_comment is named.
    missingId: {
      id = R.id.im_collect;
      LottieAnimationView imCollect = ViewBindings.findChildViewById(rootView, id);
      if (imCollect == null) {
        break missingId;
      }

      id = R.id.im_comment;
      ImageView imComment = ViewBindings.findChildViewById(rootView, id);
      if (imComment == null) {
        break missingId;
      }

      id = R.id.im_zan;
      LottieAnimationView imZan = ViewBindings.findChildViewById(rootView, id);
      if (imZan == null) {
        break missingId;
      }

      // This cast sits between lookups, so it runs only after the first three views were found. A
      // root that is not a LinearLayout then throws ClassCastException instead of the missing-view
      // error.
      LinearLayout ll_content = (LinearLayout) rootView;

      id = R.id.tv_collect_sum;
      TextView tvCollectSum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectSum == null) {
        break missingId;
      }

      id = R.id.tv_comment_sum;
      TextView tvCommentSum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSum == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_zan_lable;
      TextView tvZanLable = ViewBindings.findChildViewById(rootView, id);
      if (tvZanLable == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as ll_content.
      return new CardPostArticleItemShowMenuContentBinding((LinearLayout) rootView, imCollect,
          imComment, imZan, ll_content, tvCollectSum, tvCommentSum, tvReadNum, tvZanLable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
