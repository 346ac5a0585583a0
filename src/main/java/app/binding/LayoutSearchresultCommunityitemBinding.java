/*
 * Binds the community item in the overall search results: a ConstraintLayout root with a rounded
 * image, a video play icon, a TitleStickView title, content text and image count text. inflate
 * builds it from layout_searchresult_communityitem and passes it to bind. bind checks the five
 * children, starting with the play icon, and builds the binding only when all are found; otherwise
 * it throws with the failing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.TitleStickView;

/**
 * 圈子类型
 *
 */

public final class LayoutSearchresultCommunityitemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundImageView communityImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView imageCountText;

  @NonNull
  public final TitleStickView titleStick;

  @NonNull
  public final ImageView videoPlayIcon;

  /**
   * videoPlayIcon comes first here though communityImage is declared first. The two TextView
   * parameters must keep bind's order, content then image count, or they swap silently.
   */
  public LayoutSearchresultCommunityitemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView videoPlayIcon, @NonNull RoundImageView communityImage,
      @NonNull TitleStickView titleStick, @NonNull TextView contentText,
      @NonNull TextView imageCountText) {
    this.root = root;
    this.communityImage = communityImage;
    this.contentText = contentText;
    this.imageCountText = imageCountText;
    this.titleStick = titleStick;
    this.videoPlayIcon = videoPlayIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSearchresultCommunityitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchresultCommunityitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; parent, if given, only supplies layout params unless
    // attachToParent adds it by hand.
    View root = inflater.inflate(R.layout.layout_searchresult_communityitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchresultCommunityitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The play icon is looked up first, so a layout lacking several of these views reports
      // img_video_play.
      id = R.id.img_video_play;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.riv_community_img;
      RoundImageView communityImage = ViewBindings.findChildViewById(rootView, id);
      if (communityImage == null) {
        break missingId;
      }

      id = R.id.tsv_title;
      TitleStickView titleStick = ViewBindings.findChildViewById(rootView, id);
      if (titleStick == null) {
        break missingId;
      }

      id = R.id.tv_community_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView imageCountText = ViewBindings.findChildViewById(rootView, id);
      if (imageCountText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutSearchresultCommunityitemBinding((ConstraintLayout) rootView,
          videoPlayIcon, communityImage, titleStick, contentText, imageCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
