/*
 * Binds the activity_insight_detail layout, whose root is a SimpleRefreshLayout holding an app
 * bar, back and share icons, an avatar, a like widget, title and content texts and a RecyclerView.
 * inflate creates the tree and passes it to bind. bind resolves nine children by id, stopping at
 * the first one absent, and then constructs the binding. The root is exposed twice, as root and as
 * refreshLayout, and both refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.ugc.view.LikeWidget;

public final class InsightDetailBinding implements ViewBinding {
  @NonNull
  public final SimpleRefreshLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final LikeWidget likeWidget;

  /**
   * Same instance as root: bind assigns it by casting the root view, not by a lookup.
   */
  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public InsightDetailBinding(@NonNull SimpleRefreshLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView iconBack,
      @NonNull ImageView iconShare, @NonNull RoundImageView ivAvatar,
      @NonNull LikeWidget likeWidget, @NonNull SimpleRefreshLayout refreshLayout,
      @NonNull RecyclerView rvContent, @NonNull TextView tvAuthorName,
      @NonNull TextView tvBigTitle, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.iconBack = iconBack;
    this.iconShare = iconShare;
    this.ivAvatar = ivAvatar;
    this.likeWidget = likeWidget;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.tvAuthorName = tvAuthorName;
    this.tvBigTitle = tvBigTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SimpleRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static InsightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params, because attaching is left to addView below.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_insight_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsightDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each search so the failure path after the block can report it.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.like_widget;
      LikeWidget likeWidget = ViewBindings.findChildViewById(rootView, id);
      if (likeWidget == null) {
        break missingId;
      }

      // No lookup for the refresh layout, because findChildViewById searches only the descendants
      // of rootView, so the root itself is taken by cast. A root of another type throws
      // ClassCastException here, before the remaining children are checked.
      SimpleRefreshLayout refreshLayout = (SimpleRefreshLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_bigTitle;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The title id comes from another package's R class, unlike the other ids here, so the
      // layout must carry that exact id.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, and both casts yield the same object as
      // refreshLayout.
      return new InsightDetailBinding((SimpleRefreshLayout) rootView, appBarLayout, iconBack,
          iconShare, ivAvatar, likeWidget, refreshLayout, rvContent, tvAuthorName, tvBigTitle,
          tvContent, tvTitle);
    }
    // Reached only through a break, with id holding the first id not found. getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
