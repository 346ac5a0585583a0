/*
 * Holds typed references to the views of the three-image community item layout, so callers reach
 * them through fields instead of repeated lookups. Either inflate overload inflates the layout and
 * hands its root to bind, which looks up each of the sixteen required child views by ID in a fixed
 * order and only then builds the instance. If any one is absent, bind stops at that view and
 * throws, naming the missing resource. The fields are final and set once in the constructor, so a
 * binding always refers to one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.OneTagLayout;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * rootView is the ConstraintLayout at the top, and every other field is a view that bind found
 * under that root by ID.
 */
public final class CommunityStyleThreeImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAuthor;

  @NonNull
  public final RoundImageView imgOne;

  @NonNull
  public final RoundImageView imgThree;

  @NonNull
  public final RoundImageView imgTwo;

  @NonNull
  public final Space space;

  @NonNull
  public final OneTagLayout tagTitle;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFavourLabel;

  @NonNull
  public final TextView tvMoreImg;

  @NonNull
  public final TextView tvNumFavour;

  @NonNull
  public final TextView tvNumReply;

  @NonNull
  public final TextView tvPartition;

  @NonNull
  public final TextView tvReplyLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views as they are and checks nothing; bind is the path that guarantees all
   * sixteen children were found before this runs.
   */
  public CommunityStyleThreeImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAuthor, @NonNull RoundImageView imgOne, @NonNull RoundImageView imgThree,
      @NonNull RoundImageView imgTwo, @NonNull Space space, @NonNull OneTagLayout tagTitle,
      @NonNull TextView tvAuthor, @NonNull TextView tvContent, @NonNull TextView tvFavourLabel,
      @NonNull TextView tvMoreImg, @NonNull TextView tvNumFavour, @NonNull TextView tvNumReply,
      @NonNull TextView tvPartition, @NonNull TextView tvReplyLabel, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAuthor = imgAuthor;
    this.imgOne = imgOne;
    this.imgThree = imgThree;
    this.imgTwo = imgTwo;
    this.space = space;
    this.tagTitle = tagTitle;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvFavourLabel = tvFavourLabel;
    this.tvMoreImg = tvMoreImg;
    this.tvNumFavour = tvNumFavour;
    this.tvNumReply = tvNumReply;
    this.tvPartition = tvPartition;
    this.tvReplyLabel = tvReplyLabel;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityStyleThreeImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityStyleThreeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than parent; parent here only supplies layout params.
    View root = inflater.inflate(R.layout.item_community_style_three_img, parent, false);
    // Attaching is done by hand after inflation so root stays the layout root; with attachToParent
    // true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityStyleThreeImgBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails id still holds that view's ID for the error
    // message; for example, if img_one is absent, id equals R.id.img_one at the break.
    int id;
    // Any break leaves this block and falls through to the throw; only the path where every lookup
    // succeeds reaches the return.
    missingId: {
      id = R.id.img_author;
      ImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }
      id = R.id.img_one;
      RoundImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }
      id = R.id.img_three;
      RoundImageView imgThree = ViewBindings.findChildViewById(rootView, id);
      if (imgThree == null) {
        break missingId;
      }
      id = R.id.img_two;
      RoundImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }
      id = R.id.tag_title;
      OneTagLayout tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }
      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tv_favour_label;
      TextView tvFavourLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourLabel == null) {
        break missingId;
      }
      id = R.id.tv_more_img;
      TextView tvMoreImg = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreImg == null) {
        break missingId;
      }
      id = R.id.tv_num_favour;
      TextView tvNumFavour = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFavour == null) {
        break missingId;
      }
      id = R.id.tv_num_reply;
      TextView tvNumReply = ViewBindings.findChildViewById(rootView, id);
      if (tvNumReply == null) {
        break missingId;
      }
      id = R.id.tv_partition;
      TextView tvPartition = ViewBindings.findChildViewById(rootView, id);
      if (tvPartition == null) {
        break missingId;
      }
      id = R.id.tv_reply_label;
      TextView tvReplyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyLabel == null) {
        break missingId;
      }
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      // The title is looked up with the tv_title ID from a different R class than the other
      // lookups, so the layout's title view must carry exactly that ID.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new CommunityStyleThreeImgBinding((ConstraintLayout) rootView, imgAuthor, imgOne,
          imgThree, imgTwo, space, tagTitle, tvAuthor, tvContent, tvFavourLabel, tvMoreImg,
          tvNumFavour, tvNumReply, tvPartition, tvReplyLabel, tvTime, tvTitle);
    }
    // A required child view was not found.
    String missingId =
          rootView.getResources().getResourceName(id);
      // Fails with the resource's full name rather than its number; getResourceName itself throws
      // Resources.NotFoundException if id is unknown to these resources.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
