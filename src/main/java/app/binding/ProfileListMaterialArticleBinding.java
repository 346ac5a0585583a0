/*
 * Binds a profile list item layout with a LinearLayout root. The root holds a cover area with an
 * icon and a duration label, title and content text, a "more" row, and an included section wrapped
 * in its own ProfileAuthorBinding. inflate creates the view detached, adds it to the parent only
 * when asked, and passes it to bind. bind looks up the nine children in field order and turns the
 * layout_author view into a nested binding as soon as it is found. It then either builds the
 * instance or throws with the first missing id's resource name.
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
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

public final class ProfileListMaterialArticleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivIconVideo;

  /**
   * Holds a nested binding built by ProfileAuthorBinding.bind from the view with id layout_author,
   * rather than that view itself.
   */
  @NonNull
  public final ProfileAuthorBinding layoutAuthor;

  @NonNull
  public final ConstraintLayout layoutCover;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final AHLinkTextView tvContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * Stores every argument without checks; bind guarantees each was found before calling this.
   */
  public ProfileListMaterialArticleBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivCover, @NonNull ImageView ivIconVideo,
      @NonNull ProfileAuthorBinding layoutAuthor, @NonNull ConstraintLayout layoutCover,
      @NonNull LinearLayout llMore, @NonNull AHLinkTextView tvContent, @NonNull TextView tvMore,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivIconVideo = ivIconVideo;
    this.layoutAuthor = layoutAuthor;
    this.layoutCover = layoutCover;
    this.llMore = llMore;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileListMaterialArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileListMaterialArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_list_material_article, parent, false);
    // Throws NullPointerException when attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileListMaterialArticleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_icon_video;
      ImageView ivIconVideo = ViewBindings.findChildViewById(rootView, R.id.iv_icon_video);
      if (ivIconVideo == null) {
        break missingId;
      }

      id = R.id.layout_author;
      // Looked up as a plain View because it is only passed on to ProfileAuthorBinding.bind after
      // the null check.
      View layoutAuthor = ViewBindings.findChildViewById(rootView, R.id.layout_author);
      if (layoutAuthor == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by the nested bind surfaces
      // before layout_cover and later ids are checked, and it is not turned into this method's
      // message.
      ProfileAuthorBinding binding_layoutAuthor = ProfileAuthorBinding.bind(layoutAuthor);

      id = R.id.layout_cover;
      ConstraintLayout layoutCover = ViewBindings.findChildViewById(rootView, R.id.layout_cover);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, R.id.ll_more);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AHLinkTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      // tvTitle takes its id constant from com.folioreader.R, while the others use the imported
      // class; the same constant goes into id for the error message.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, R.id.tv_video_duration);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw layoutAuthor view; the cast requires the root to be
      // a LinearLayout.
      return new ProfileListMaterialArticleBinding((LinearLayout) rootView, ivCover, ivIconVideo,
          binding_layoutAuthor, layoutCover, llMore, tvContent, tvMore, tvTitle, tvVideoDuration);
    }
    // If tv_more is absent, id equals R.id.tv_more here, and tvTitle and tvVideoDuration are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
