/*
 * Holds typed references to the views of the card_item_comment_like_bottom_menu layout so callers
 * reach them without repeated lookups. Either inflate overload creates the layout and passes its
 * root to bind. bind looks up each of the twelve required children by ID, in field order, and
 * builds the binding only when all of them are present. A child that is not found stops the
 * lookups at that point and raises a NullPointerException naming its resource. The fields are
 * final and set once in the constructor, so a binding stays tied to the one view tree it was built
 * from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * this class.
 */
public final class CardItemCommentLikeBottomMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView imCollect;

  @NonNull
  public final ImageView imComment;

  @NonNull
  public final ImageView imShare;

  @NonNull
  public final LottieAnimationView imZan;

  @NonNull
  public final LinearLayout squareItemCollect;

  @NonNull
  public final LinearLayout squareItemComment;

  @NonNull
  public final LinearLayout squareItemShare;

  @NonNull
  public final LinearLayout squareItemZan;

  @NonNull
  public final TextView tvCollectSum;

  @NonNull
  public final TextView tvCommentSum;

  @NonNull
  public final TextView tvShareSum;

  @NonNull
  public final TextView tvZanLable;

  public CardItemCommentLikeBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView imCollect, @NonNull ImageView imComment,
      @NonNull ImageView imShare, @NonNull LottieAnimationView imZan,
      @NonNull LinearLayout squareItemCollect, @NonNull LinearLayout squareItemComment,
      @NonNull LinearLayout squareItemShare, @NonNull LinearLayout squareItemZan,
      @NonNull TextView tvCollectSum, @NonNull TextView tvCommentSum, @NonNull TextView tvShareSum,
      @NonNull TextView tvZanLable) {
    this.rootView = rootView;
    this.imCollect = imCollect;
    this.imComment = imComment;
    this.imShare = imShare;
    this.imZan = imZan;
    this.squareItemCollect = squareItemCollect;
    this.squareItemComment = squareItemComment;
    this.squareItemShare = squareItemShare;
    this.squareItemZan = squareItemZan;
    this.tvCollectSum = tvCollectSum;
    this.tvCommentSum = tvCommentSum;
    this.tvShareSum = tvShareSum;
    this.tvZanLable = tvZanLable;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor, narrowing the ViewBinding return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * rootView must be the root of this layout; each child is searched for below it through
   * ViewBindings.findChildViewById, and a null result at any step skips all later lookups.
   */
  @NonNull
  public static CardItemCommentLikeBottomMenuBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so after a failed step it still names the view that
    // was not found.
    int id;
    id = R.id.im_collect;
    // The cast assumes the layout declares im_collect on a LottieAnimationView; a view of another
    // type with this ID throws ClassCastException here instead of the missing-view error.
    LottieAnimationView imCollect = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.im_collect);
    if (imCollect != null) {
      id = R.id.im_comment;
      ImageView imComment = (ImageView) ViewBindings.findChildViewById(rootView, R.id.im_comment);
      if (imComment != null) {
        id = R.id.im_share;
        ImageView imShare = (ImageView) ViewBindings.findChildViewById(rootView, R.id.im_share);
        if (imShare != null) {
          id = R.id.im_zan;
          LottieAnimationView imZan = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.im_zan);
          if (imZan != null) {
            id = R.id.square_item_collect;
            LinearLayout squareItemCollect = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.square_item_collect);
            if (squareItemCollect != null) {
              id = R.id.square_item_comment;
              LinearLayout squareItemComment = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.square_item_comment);
              if (squareItemComment != null) {
                id = R.id.square_item_share;
                LinearLayout squareItemShare = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.square_item_share);
                if (squareItemShare != null) {
                  id = R.id.square_item_zan;
                  LinearLayout squareItemZan = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.square_item_zan);
                  if (squareItemZan != null) {
                    id = R.id.tv_collect_sum;
                    TextView tvCollectSum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_collect_sum);
                    if (tvCollectSum != null) {
                      id = R.id.tv_comment_sum;
                      TextView tvCommentSum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_comment_sum);
                      if (tvCommentSum != null) {
                        id = R.id.tv_share_sum;
                        TextView tvShareSum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_share_sum);
                        if (tvShareSum != null) {
                          id = R.id.tv_zan_lable;
                          TextView tvZanLable = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_zan_lable);
                          if (tvZanLable != null) {
                            // Reached only when all twelve lookups succeeded; the root cast throws
                            // ClassCastException if the view passed in is not a ConstraintLayout.
                            return new CardItemCommentLikeBottomMenuBinding((ConstraintLayout) rootView, imCollect, imComment, imShare, imZan, squareItemCollect, squareItemComment, squareItemShare, squareItemZan, tvCollectSum, tvCommentSum, tvShareSum, tvZanLable);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if im_share is absent, im_collect and im_comment are found, id was last set to
    // R.id.im_share, and control falls out of every nested if to here; getResourceName gives the
    // name in package:id/im_share form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardItemCommentLikeBottomMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemCommentLikeBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached so inflate returns the layout root itself rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.card_item_comment_like_bottom_menu, parent, false);
    // The root is attached by hand afterwards; attachToParent true requires a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }
}
