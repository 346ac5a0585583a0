/*
 * Wraps the views of the community video search result item layout, so an adapter can reach its
 * images, stick widgets and text views through typed fields. inflate creates the layout detached
 * and passes the root to bind. bind finds seven children in a fixed order. It casts the root to
 * ConstraintLayout only once all of them are found, then builds the binding. The first missing id
 * is named in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.StickLayout;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.TitleStickView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultCommunityVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView communityAuthorGradeImage;

  /**
   * This field and videoCoverImage share the RoundImageView type, so swapping their ids or
   * constructor arguments would still compile.
   */
  @NonNull
  public final RoundImageView authorAvatarImage;

  @NonNull
  public final RoundImageView videoCoverImage;

  @NonNull
  public final StickLayout stickLayout;

  @NonNull
  public final TitleStickView titleStickView;

  @NonNull
  public final TextView communityAuthorText;

  @NonNull
  public final TextView communityContentText;

  public SearchResultCommunityVideoBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView communityAuthorGradeImage, @NonNull RoundImageView authorAvatarImage,
      @NonNull RoundImageView videoCoverImage, @NonNull StickLayout stickLayout,
      @NonNull TitleStickView titleStickView, @NonNull TextView communityAuthorText,
      @NonNull TextView communityContentText) {
    this.root = root;
    this.communityAuthorGradeImage = communityAuthorGradeImage;
    this.authorAvatarImage = authorAvatarImage;
    this.videoCoverImage = videoCoverImage;
    this.stickLayout = stickLayout;
    this.titleStickView = titleStickView;
    this.communityAuthorText = communityAuthorText;
    this.communityContentText = communityContentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchResultCommunityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the item root gets no layout params until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultCommunityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the item root, which bind requires. With
    // attachToParent true, addView puts it at the end of parent's children, and parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_searchresult_communty_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultCommunityVideoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both the grade icon and the stick layout
      // are missing, only iv_community_author_grade appears in the message.
      id = R.id.iv_community_author_grade;
      ImageView communityAuthorGradeImage = ViewBindings.findChildViewById(rootView, id);
      if (communityAuthorGradeImage == null) {
        break missingId;
      }

      id = R.id.riv_community_author_avatar;
      // The RoundImageView target type is inferred from the declaration. A view of another class
      // under this id throws ClassCastException, not the missing-view exception.
      RoundImageView authorAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatarImage == null) {
        break missingId;
      }

      id = R.id.riv_community_video_cover;
      RoundImageView videoCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverImage == null) {
        break missingId;
      }

      id = R.id.stickLayout;
      // The custom StickLayout type is checked the same way. A plain layout carrying this id
      // passes the null check but fails the assignment cast.
      StickLayout stickLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickLayout == null) {
        break missingId;
      }

      id = R.id.tsv_title;
      TitleStickView titleStickView = ViewBindings.findChildViewById(rootView, id);
      if (titleStickView == null) {
        break missingId;
      }

      id = R.id.tv_community_author;
      TextView communityAuthorText = ViewBindings.findChildViewById(rootView, id);
      if (communityAuthorText == null) {
        break missingId;
      }

      id = R.id.tv_community_content;
      TextView communityContentText = ViewBindings.findChildViewById(rootView, id);
      if (communityContentText == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type is seen only after all seven lookups
      // succeed. Argument order must match the constructor, where two RoundImageViews and two
      // TextViews sit side by side.
      return new SearchResultCommunityVideoBinding((ConstraintLayout) rootView,
          communityAuthorGradeImage, authorAvatarImage, videoCoverImage, stickLayout, titleStickView,
          communityAuthorText, communityContentText);
    }
    // id still holds the lookup that returned null. getResourceName resolves it to
    // package:type/name, or throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
