/*
 * Holds the views of the include_profile_bottom_bar layout: a LinearLayout root with an avatar
 * area, the author's round avatar, a vip icon, a like icon, the author name and like and view
 * count texts. inflate builds the tree and passes it to bind. bind looks the views up in a fixed
 * order, also storing the root itself as container, and throws for the first absent id. Every
 * field is final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class ProfileBottomBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout areaAvatar;

  /**
   * container and rootView refer to the same LinearLayout. bind takes it from the root rather than
   * by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView likeIcon;

  /**
   * Typed as RoundImageView, so the view found under iv_author must be of that class. A view of
   * another class there fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final RoundImageView authorAvatar;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView viewCount;

  public ProfileBottomBarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout areaAvatar,
      @NonNull LinearLayout container, @NonNull ImageView likeIcon,
      @NonNull RoundImageView authorAvatar, @NonNull ImageView vipIcon,
      @NonNull TextView authorName, @NonNull TextView likeCount, @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.areaAvatar = areaAvatar;
    this.container = container;
    this.likeIcon = likeIcon;
    this.authorAvatar = authorAvatar;
    this.vipIcon = vipIcon;
    this.authorName = authorName;
    this.likeCount = likeCount;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than the parent.
    // Attaching happens below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_profile_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBottomBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order area_avatar, icon_like, iv_author, iv_vip, tv_author_name,
      // tv_like_count, tv_view_num. With iv_vip and tv_view_num both absent, the message names
      // iv_vip.
      id = R.id.area_avatar;
      FrameLayout areaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (areaAvatar == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById only searches below it. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.icon_like;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.iv_author;
      RoundImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      // tv_view_num is checked last, so a missing view count is reported only after every other
      // view has been found.
      id = R.id.tv_view_num;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      return new ProfileBottomBarBinding((LinearLayout) rootView, areaAvatar, container, likeIcon,
          authorAvatar, vipIcon, authorName, likeCount, viewCount);
    }
    // getResourceName gives a name of the form package:type/entry for the message.
    // NullPointerException is unchecked, so callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
