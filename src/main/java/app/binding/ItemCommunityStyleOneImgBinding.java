/*
 * Binds the item_community_style_one_img layout, a ConstraintLayout holding an ImageView, a
 * RoundImageView, a Space, a OneTagLayout and nine TextViews, to fourteen typed fields including
 * the root. bind checks these thirteen children in a fixed order, from img_author to tv_title. It
 * stops at the first id it cannot resolve and throws with that id's resource name. Every field is
 * required, so a layout variant lacking any one of these views cannot be bound at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.OneTagLayout;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class ItemCommunityStyleOneImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAuthor;

  @NonNull
  public final RoundImageView imgOne;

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

  public ItemCommunityStyleOneImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAuthor, @NonNull RoundImageView imgOne, @NonNull Space space,
      @NonNull OneTagLayout tagTitle, @NonNull TextView tvAuthor, @NonNull TextView tvContent,
      @NonNull TextView tvFavourLabel, @NonNull TextView tvNumFavour,
      @NonNull TextView tvNumReply, @NonNull TextView tvPartition,
      @NonNull TextView tvReplyLabel, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAuthor = imgAuthor;
    this.imgOne = imgOne;
    this.space = space;
    this.tagTitle = tagTitle;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvFavourLabel = tvFavourLabel;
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
  public static ItemCommunityStyleOneImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, leaving the root detached with no parent to generate its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityStyleOneImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so root is the item's own ConstraintLayout; a non-null parent
    // only supplies layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_community_style_one_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityStyleOneImgBinding bind(@NonNull View rootView) {
    // Every child is required; on the first missing one, report its id.
    int id;
    // Lookups run in field order, and id is reassigned before each one, so after a break it names
    // the missing child. For example, if tv_num_reply is absent, tv_partition onward are never
    // searched and the message names tv_num_reply.
    missingId: {
      id = R.id.img_author;
      ImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.img_one;
      // A view with this id but of a class other than RoundImageView fails with ClassCastException
      // at this assignment instead of the missing-view message.
      RoundImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.space;
      // Even the Space is required, so removing it from the layout makes every bind of this item
      // throw.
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

      // Unlike the other ids, this one is read from com.folioreader.R rather than the imported R,
      // so the lookup matches whichever view carries that class's tv_title value.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different top view type throws here even after
      // all children were found.
      return new ItemCommunityStyleOneImgBinding((ConstraintLayout) rootView, imgAuthor, imgOne,
          space, tagTitle, tvAuthor, tvContent, tvFavourLabel, tvNumFavour, tvNumReply,
          tvPartition, tvReplyLabel, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
