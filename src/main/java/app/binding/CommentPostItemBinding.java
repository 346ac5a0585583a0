/*
 * Inflates the item_comment_post layout, or takes an already inflated root, and resolves twenty
 * descendant views by id into final fields so callers reach them without repeated lookups. Both
 * inflate overloads funnel into bind, which looks each id up in a fixed order and builds the
 * binding only when every lookup succeeds. The first id that finds nothing stops the scan and is
 * reported by resource name in a NullPointerException. The binding holds references only and adds
 * no listeners or other state.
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

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.UserPortraitView;
import com.brimemex.dls.marble.ahcommon.grid.ImageGridView;

public final class CommentPostItemBinding implements ViewBinding {
  /**
   * The root exactly as handed to bind, cast to ConstraintLayout; getRoot returns it, and it is
   * the view a caller attaches to a parent or list.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageGridView imageGrid;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final ImageView picHolder;

  @NonNull
  public final ImageView targetGrade;

  @NonNull
  public final LinearLayout targetTitleLayout;

  @NonNull
  public final RoundImageView targetAvatar;

  @NonNull
  public final RoundImageView targetCover;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final TextView commentTip;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView targetAuthor;

  @NonNull
  public final TextView targetTitle;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final UserPortraitView upAvatar;

  @NonNull
  public final ConstraintLayout targetBackground;

  /**
   * Kept as a plain View, so bind applies no cast to it and a view of any type under this id is
   * accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Stores each reference as given, without checks; bind only calls this after every argument was
   * found, so direct callers must supply non-null views themselves.
   */
  public CommentPostItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageGridView imageGrid, @NonNull ImageView deleteIcon,
      @NonNull ImageView audioIcon, @NonNull ImageView videoIcon, @NonNull ImageView picHolder,
      @NonNull ImageView targetGrade, @NonNull LinearLayout targetTitleLayout,
      @NonNull RoundImageView targetAvatar, @NonNull RoundImageView targetCover,
      @NonNull TextView channelText, @NonNull TextView commentTip, @NonNull TextView contentText,
      @NonNull TextView targetAuthor, @NonNull TextView targetTitle, @NonNull TextView timeText,
      @NonNull TextView userName, @NonNull TextView durationText, @NonNull UserPortraitView upAvatar,
      @NonNull ConstraintLayout targetBackground, @NonNull View divider) {
    this.rootView = rootView;
    this.imageGrid = imageGrid;
    this.deleteIcon = deleteIcon;
    this.audioIcon = audioIcon;
    this.videoIcon = videoIcon;
    this.picHolder = picHolder;
    this.targetGrade = targetGrade;
    this.targetTitleLayout = targetTitleLayout;
    this.targetAvatar = targetAvatar;
    this.targetCover = targetCover;
    this.channelText = channelText;
    this.commentTip = commentTip;
    this.contentText = contentText;
    this.targetAuthor = targetAuthor;
    this.targetTitle = targetTitle;
    this.timeText = timeText;
    this.userName = userName;
    this.durationText = durationText;
    this.upAvatar = upAvatar;
    this.targetBackground = targetBackground;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CommentPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build layout params for the
    // root from the parent without adding it, so the root is sized for that parent when it is
    // attached later.
    View root = inflater.inflate(R.layout.item_comment_post, parent, false);
    // Attaching is done here by hand after inflation; with attachToParent true a null parent
    // throws at addView, so callers that pass true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentPostItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Each step stores the id before its lookup, so a null result that breaks out of this block
    // leaves id naming that view; the return at the end of the block is the only other way out.
    // For example, if image_grid is found but iv_delete is not, id holds R.id.iv_delete when the
    // block is left, and the error names iv_delete.
    missingId: {
      id = R.id.image_grid;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself; a view of the wrong class under this id fails the cast with
      // ClassCastException instead of the missing-view error.
      ImageGridView imageGrid = (ImageGridView) ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_audio;
      ImageView audioIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_video;
      ImageView videoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.iv_pic_holder;
      ImageView picHolder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (picHolder == null) {
        break missingId;
      }

      id = R.id.iv_target_grade;
      ImageView targetGrade = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (targetGrade == null) {
        break missingId;
      }

      id = R.id.ll_target_title;
      LinearLayout targetTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (targetTitleLayout == null) {
        break missingId;
      }

      id = R.id.riv_target_avatar;
      RoundImageView targetAvatar = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (targetAvatar == null) {
        break missingId;
      }

      id = R.id.riv_target_cover;
      RoundImageView targetCover = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (targetCover == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView channelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (channelText == null) {
        break missingId;
      }

      id = R.id.tv_comment_tip;
      TextView commentTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentTip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_target_author;
      TextView targetAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (targetAuthor == null) {
        break missingId;
      }

      id = R.id.tv_target_title;
      TextView targetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (targetTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tv_video_detail_duration;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.up_avatar;
      UserPortraitView upAvatar = (UserPortraitView) ViewBindings.findChildViewById(rootView, id);
      if (upAvatar == null) {
        break missingId;
      }

      id = R.id.view_bg_target;
      ConstraintLayout targetBackground = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (targetBackground == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after all twenty lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than reporting a missing id.
      return new CommentPostItemBinding((ConstraintLayout) rootView, imageGrid, deleteIcon,
          audioIcon, videoIcon, picHolder, targetGrade, targetTitleLayout, targetAvatar,
          targetCover, channelText, commentTip, contentText, targetAuthor, targetTitle, timeText,
          userName, durationText, upAvatar, targetBackground, divider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
