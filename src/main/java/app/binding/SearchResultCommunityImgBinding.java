/*
 * Wraps the item_searchresult_community_img layout as a ViewBinding exposing eight child views
 * under a ConstraintLayout root: an author grade ImageView, two RoundImageViews for the avatar and
 * the community image, a StickLayout, a TitleStickView, and three TextViews for author, content
 * and image count. inflate builds the view tree, optionally attaches it to a parent, and passes
 * the root to bind; bind can also take a root inflated elsewhere. bind resolves the eight children
 * in a fixed order and throws a NullPointerException naming the first missing id, so a binding is
 * returned only when every child was found.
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

public final class SearchResultCommunityImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView authorGrade;

  @NonNull
  public final RoundImageView authorAvatar;

  @NonNull
  public final RoundImageView communityImage;

  @NonNull
  public final StickLayout stickLayout;

  @NonNull
  public final TitleStickView titleStickView;

  @NonNull
  public final TextView communityAuthor;

  @NonNull
  public final TextView communityContent;

  @NonNull
  public final TextView imgNum;

  public SearchResultCommunityImgBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView authorGrade, @NonNull RoundImageView authorAvatar,
      @NonNull RoundImageView communityImage, @NonNull StickLayout stickLayout,
      @NonNull TitleStickView titleStickView, @NonNull TextView communityAuthor,
      @NonNull TextView communityContent, @NonNull TextView imgNum) {
    this.root = root;
    this.authorGrade = authorGrade;
    this.authorAvatar = authorAvatar;
    this.communityImage = communityImage;
    this.stickLayout = stickLayout;
    this.titleStickView = titleStickView;
    this.communityAuthor = communityAuthor;
    this.communityContent = communityContent;
    this.imgNum = imgNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchResultCommunityImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultCommunityImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater only uses parent for layout params; attaching is done
    // by addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_searchresult_community_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultCommunityImgBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the missing view.
    // Example: if tsv_title is absent, the block exits with id = R.id.tsv_title, and
    // tv_community_author, tv_community_content and tv_img_num are never looked up.
    missingId: {
      // The field names drop the layout ids' prefixes: iv_community_author_grade becomes
      // authorGrade, riv_community_img becomes communityImage, and so on.
      id = R.id.iv_community_author_grade;
      ImageView authorGrade = ViewBindings.findChildViewById(rootView, id);
      if (authorGrade == null) {
        break missingId;
      }

      id = R.id.riv_community_author_avatar;
      RoundImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.riv_community_img;
      RoundImageView communityImage = ViewBindings.findChildViewById(rootView, id);
      if (communityImage == null) {
        break missingId;
      }

      id = R.id.stickLayout;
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
      TextView communityAuthor = ViewBindings.findChildViewById(rootView, id);
      if (communityAuthor == null) {
        break missingId;
      }

      id = R.id.tv_community_content;
      TextView communityContent = ViewBindings.findChildViewById(rootView, id);
      if (communityContent == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView imgNum = ViewBindings.findChildViewById(rootView, id);
      if (imgNum == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new SearchResultCommunityImgBinding((ConstraintLayout) rootView, authorGrade,
          authorAvatar, communityImage, stickLayout, titleStickView, communityAuthor,
          communityContent, imgNum);
    }
    // getResourceName converts the numeric id into its package:type/entry name, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
