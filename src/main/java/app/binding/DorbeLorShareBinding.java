/*
 * Holds typed references to the views of the ladder share layout so callers can fill them without
 * repeated lookups. inflate creates R.layout.view_teen_ladder_share and hands the new root to
 * bind. bind finds each required child by id, then either builds the binding or throws an
 * exception naming the first id it could not find. The constructor stores what bind found and also
 * looks up four more text views itself. The root ScrollView is stored twice, as rootView and as
 * stepScrollContainer, so both fields refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only holds view references; it sets no text, images or adapters, so filling the share view is
 * left entirely to the code that obtains the binding.
 */
public final class DorbeLorShareBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ConstraintLayout ladderInfoLayout;

  @NonNull
  public final RelativeLayout noteLayout;

  @NonNull
  public final ShapeableImageView pointCoverImage;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final RecyclerView noteRecyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View stepBackground;

  @NonNull
  public final ScrollView stepScrollContainer;

  @NonNull
  public final RecyclerView stepRecyclerview;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView tvDayNumber;

  @NonNull
  public final TextView tvLadderName;

  @NonNull
  public final TextView tvLearnText;

  @NonNull
  public final TextView tvPointList;

  @NonNull
  public final TextView tvPointTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final ImageView userAvatarImage;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vCover;

  @NonNull
  public final View vGap;

  /** The record share's extra texts: clock-in date, clock-in subtitle, slogan, memory title. */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUserSubtitle;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvMemoryTitle;

  /**
   * Takes views that bind has already resolved. The parameter order differs from the field order,
   * so code building an instance by hand must match arguments to this parameter list, not to the
   * field list.
   */
  public DorbeLorShareBinding(@NonNull ScrollView rootView,
      @NonNull ShapeableImageView pointCoverImage, @NonNull ImageView qrCodeImage,
      @NonNull View stepBackground, @NonNull ImageView topImage,
      @NonNull ImageView userAvatarImage, @NonNull ConstraintLayout ladderInfoLayout,
      @NonNull RecyclerView noteRecyclerView, @NonNull RelativeLayout noteLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull ScrollView stepScrollContainer,
      @NonNull RecyclerView stepRecyclerview, @NonNull TextView tvDayNumber,
      @NonNull TextView tvLadderName, @NonNull TextView tvLearnText,
      @NonNull TextView tvPointList, @NonNull TextView tvPointTitle, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull View vBottom, @NonNull View vCover, @NonNull View vGap) {
    this.rootView = rootView;
    this.pointCoverImage = pointCoverImage;
    this.qrCodeImage = qrCodeImage;
    this.stepBackground = stepBackground;
    this.topImage = topImage;
    this.userAvatarImage = userAvatarImage;
    this.ladderInfoLayout = ladderInfoLayout;
    this.noteRecyclerView = noteRecyclerView;
    this.noteLayout = noteLayout;
    this.rootLayout = rootLayout;
    this.stepScrollContainer = stepScrollContainer;
    this.stepRecyclerview = stepRecyclerview;
    this.tvDayNumber = tvDayNumber;
    this.tvLadderName = tvLadderName;
    this.tvLearnText = tvLearnText;
    this.tvPointList = tvPointList;
    this.tvPointTitle = tvPointTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.vBottom = vBottom;
    this.vCover = vCover;
    this.vGap = vGap;
    // These four are found with a plain findViewById from the root while the object is built,
    // outside bind's checked lookups. bind's missing-view exception therefore does not cover them,
    // and their search also includes the root itself.
    this.tvDate = rootView.findViewById(R.id.tv_date);
    this.tvUserSubtitle = rootView.findViewById(R.id.tv_user_subtitle);
    this.tvSlogan = rootView.findViewById(R.id.tv_slogan);
    this.tvMemoryTitle = rootView.findViewById(R.id.tv_memory_title);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView object that stepScrollContainer holds.
    return rootView;
  }

  @NonNull
  public static DorbeLorShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to build LayoutParams from, so the root's layout_
    // attributes take effect only once some caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorbeLorShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams. Any attaching
    // is done by the explicit addView, which means bind always receives the inflated root and
    // never the parent.
    View root = inflater.inflate(R.layout.view_teen_ladder_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorbeLorShareBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it still holds the id whose view
    // was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception.
    // Completing every lookup returns the binding from inside the block.
    missingId: {
      id = R.id.iv_point_cover;
      // findChildViewById searches only the root's descendants, never the root view itself, and
      // gives null when nothing matches.
      ShapeableImageView pointCoverImage = ViewBindings.findChildViewById(rootView, R.id.iv_point_cover);
      if (pointCoverImage == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, R.id.iv_qr_code);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.iv_step_background;
      View stepBackground = ViewBindings.findChildViewById(rootView, R.id.iv_step_background);
      if (stepBackground == null) {
        break missingId;
      }

      // iv_top, and later tv_title, use ids from com.folioreader.R instead of the app's own R, so
      // the layout must carry those same id resources.
      id = com.folioreader.R.id.iv_top;
      ImageView topImage = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.iv_top);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView userAvatarImage = ViewBindings.findChildViewById(rootView, R.id.iv_user_avatar);
      if (userAvatarImage == null) {
        break missingId;
      }

      id = R.id.ll_ladder_info;
      ConstraintLayout ladderInfoLayout = ViewBindings.findChildViewById(rootView, R.id.ll_ladder_info);
      if (ladderInfoLayout == null) {
        break missingId;
      }

      id = R.id.note_recycler_view;
      RecyclerView noteRecyclerView = ViewBindings.findChildViewById(rootView, R.id.note_recycler_view);
      if (noteRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_note;
      RelativeLayout noteLayout = ViewBindings.findChildViewById(rootView, R.id.rl_note);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.root_view;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, R.id.root_view);
      if (rootLayout == null) {
        break missingId;
      }

      // The scroll container is the root itself, so it is taken by casting rather than by a child
      // lookup, which would not see the root. A root of another type fails here with
      // ClassCastException.
      ScrollView stepScrollContainer = (ScrollView) rootView;

      id = R.id.step_recyclerview;
      // From here on the lookups resume in their fixed order. The cast of the root above therefore
      // happens before any of these later children are checked.
      RecyclerView stepRecyclerview = ViewBindings.findChildViewById(rootView, R.id.step_recyclerview);
      if (stepRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_day_number;
      TextView tvDayNumber = ViewBindings.findChildViewById(rootView, R.id.tv_day_number);
      if (tvDayNumber == null) {
        break missingId;
      }

      id = R.id.tv_ladder_name;
      TextView tvLadderName = ViewBindings.findChildViewById(rootView, R.id.tv_ladder_name);
      if (tvLadderName == null) {
        break missingId;
      }

      id = R.id.tv_learn_text;
      TextView tvLearnText = ViewBindings.findChildViewById(rootView, R.id.tv_learn_text);
      if (tvLearnText == null) {
        break missingId;
      }

      id = R.id.tv_point_list;
      TextView tvPointList = ViewBindings.findChildViewById(rootView, R.id.tv_point_list);
      if (tvPointList == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      TextView tvPointTitle = ViewBindings.findChildViewById(rootView, R.id.tv_point_title);
      if (tvPointTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, R.id.txt1);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, R.id.txt2);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, R.id.v_bottom);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View vCover = ViewBindings.findChildViewById(rootView, R.id.v_cover);
      if (vCover == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, R.id.v_gap);
      if (vGap == null) {
        break missingId;
      }

      // stepScrollContainer is passed both as the root argument and as the scroll container
      // argument.
      return new DorbeLorShareBinding(stepScrollContainer, pointCoverImage, qrCodeImage,
          stepBackground, topImage, userAvatarImage, ladderInfoLayout, noteRecyclerView,
          noteLayout, rootLayout, stepScrollContainer, stepRecyclerview, tvDayNumber,
          tvLadderName, tvLearnText, tvPointList, tvPointTitle, tvTips, tvTitle, tvUserName,
          txt1, txt2, vBottom, vCover, vGap);
    }
    // getResourceName turns the numeric id into its full resource name for the message. Lookups
    // stop at the first miss, so if both iv_qr_code and tv_tips were absent, only iv_qr_code would
    // be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
