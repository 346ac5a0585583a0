/*
 * Gives typed access to the item_leaderboard_vip layout, rooted at a LinearLayout, through eight
 * final child fields. The inflate overloads create the tree and hand it to bind. bind looks up
 * each child in field order and constructs the binding only after all eight are found. On the
 * first miss it stops and throws a NullPointerException with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.coorchice.library.SuperTextView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LeaderboardVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final SuperTextView stvFollow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  /**
   * No checks here; instances built directly skip the lookups bind performs.
   */
  public LeaderboardVipBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivVip, @NonNull RecyclerView rvPosts,
      @NonNull SuperTextView stvFollow, @NonNull TextView tvDesc, @NonNull TextView tvIntro,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivVip = ivVip;
    this.rvPosts = rvPosts;
    this.stvFollow = stvFollow;
    this.tvDesc = tvDesc;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only when attachToParent is true; a null
   * parent with true throws from addView.
   */
  @NonNull
  public static LeaderboardVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_leaderboard_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardVipBinding bind(@NonNull View rootView) {
    // Survives the labeled block so the failed id can be reported after a break.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById is generic, so the cast to RoundImageView happens at this assignment; a
      // view of another class under iv_avatar throws ClassCastException rather than breaking out.
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rv_posts;
      RecyclerView rvPosts = ViewBindings.findChildViewById(rootView, id);
      if (rvPosts == null) {
        break missingId;
      }

      id = R.id.stv_follow;
      // The same implicit cast applies here to SuperTextView.
      SuperTextView stvFollow = ViewBindings.findChildViewById(rootView, id);
      if (stvFollow == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All eight children were found; the root must be a LinearLayout or the cast throws.
      return new LeaderboardVipBinding((LinearLayout) rootView, ivAvatar, ivAvatarFrame, ivVip,
          rvPosts, stvFollow, tvDesc, tvIntro, tvName);
    }
    // For example, a layout missing only tv_intro reaches here with id equal to R.id.tv_intro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
