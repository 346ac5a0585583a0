/*
 * Binds the history_item_square_community_hot_circle layout: a CardView root holding an avatar
 * ImageView and three TextViews. inflate builds the tree and delegates to bind, which finds
 * img_avatar, tv_join, tv_members_posts and tv_name in that order. Any absent child aborts the
 * search and raises a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HotCircleItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvMembersPosts;

  @NonNull
  public final TextView tvName;

  public HotCircleItemBinding(@NonNull CardView rootLayout, @NonNull ImageView imgAvatar,
      @NonNull TextView tvJoin, @NonNull TextView tvMembersPosts, @NonNull TextView tvName) {
    this.rootLayout = rootLayout;
    this.imgAvatar = imgAvatar;
    this.tvJoin = tvJoin;
    this.tvMembersPosts = tvMembersPosts;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HotCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_item_square_community_hot_circle, parent, false);
    if (attachToParent) {
      // The one-argument inflate passes false here, so its result is never added to any parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotCircleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, R.id.img_avatar);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, R.id.tv_join);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_members_posts;
      TextView tvMembersPosts = ViewBindings.findChildViewById(rootView, R.id.tv_members_posts);
      if (tvMembersPosts == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a CardView root. The four children were all found above, so none of the
      // fields can be null.
      return new HotCircleItemBinding((CardView) rootView, imgAvatar, tvJoin, tvMembersPosts,
          tvName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, so a missing tv_join yields a message ending in
    // id/tv_join.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
