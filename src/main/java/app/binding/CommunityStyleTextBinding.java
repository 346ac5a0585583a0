/*
 * Binds the views of the item_community_style_text layout to final fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout detached, adds it to the
 * parent only when asked, and hands the root to bind. bind resolves twelve child ids in a fixed
 * order and only then builds the binding, casting the root to ConstraintLayout. The first id that
 * finds no view ends the search, and its resource name is reported in a NullPointerException, so a
 * binding is never built with a child left out.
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
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityStyleTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAuthor;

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

  /**
   * Stores each view as given, with no checks; bind is the path that ensures every argument was
   * found under the root.
   */
  public CommunityStyleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAuthor, @NonNull Space space, @NonNull OneTagLayout tagTitle,
      @NonNull TextView tvAuthor, @NonNull TextView tvContent, @NonNull TextView tvFavourLabel,
      @NonNull TextView tvNumFavour, @NonNull TextView tvNumReply, @NonNull TextView tvPartition,
      @NonNull TextView tvReplyLabel, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAuthor = imgAuthor;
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
  public static CommunityStyleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied, and the view stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityStyleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the returned view as the inflated item root;
    // inflating with true would return the parent instead. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_community_style_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityStyleTextBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so after a break it names the child that was not found.
    int id;
    // Each failed lookup breaks out of this block to the error path below; reaching the return
    // means every child was found.
    missingId: {
      id = R.id.img_author;
      // findChildViewById searches the root's descendants by id. A view with this id but a
      // different class makes the assignment throw ClassCastException instead of taking the
      // missing-id path.
      ImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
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

      // tv_title is read from com.folioreader.R while every other id here comes from
      // com.brimemex.dls.marble.R. The lookup succeeds only if the layout's title view carries this
      // same id.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new CommunityStyleTextBinding((ConstraintLayout) rootView, imgAuthor, space, tagTitle,
          tvAuthor, tvContent, tvFavourLabel, tvNumFavour, tvNumReply, tvPartition, tvReplyLabel,
          tvTime, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form; for example, an absent
    // tv_time gives a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
