/*
 * Holds typed references to the root FrameLayout and fourteen child views of the
 * activity_community_detail layout, so callers can reach them without doing their own lookups.
 * Either inflate overload builds the view tree and hands it to bind. bind looks up each required
 * child by ID in a fixed order and calls the constructor only after all of them are found. A view
 * tree from another source can also go straight to bind. Every field is final and set once, so a
 * binding always reflects the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.coorchice.library.SuperTextView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.UserPortraitView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCommunityDetailBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot; bind gets it by casting the view it was
   * given, not by an ID lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout areaAvatar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView commentEdit;

  @NonNull
  public final ImageView favorImage;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  @NonNull
  public final SuperTextView followText;

  @NonNull
  public final TopbarLayout topBar;

  @NonNull
  public final UserPortraitView topUserAvatar;

  @NonNull
  public final TextView topUserName;

  @NonNull
  public final TextView likeNumText;

  /**
   * Stores references only and performs no checks; bind is the path that guarantees each argument
   * was actually found in the tree.
   */
  public ActivityCommunityDetailBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout areaAvatar, @NonNull FrameLayout container,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView commentEdit,
      @NonNull ImageView favorImage, @NonNull ImageView likeImage, @NonNull ImageView shareImage,
      @NonNull RecyclerView recyclerView, @NonNull SimpleRefreshLayout refreshLayout,
      @NonNull SuperTextView followText, @NonNull TopbarLayout topBar,
      @NonNull UserPortraitView topUserAvatar, @NonNull TextView topUserName,
      @NonNull TextView likeNumText) {
    this.root = root;
    this.areaAvatar = areaAvatar;
    this.container = container;
    this.bottomLayout = bottomLayout;
    this.commentEdit = commentEdit;
    this.favorImage = favorImage;
    this.likeImage = likeImage;
    this.shareImage = shareImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.followText = followText;
    this.topBar = topBar;
    this.topUserAvatar = topUserAvatar;
    this.topUserName = topUserName;
    this.likeNumText = likeNumText;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Passing a null parent means the root receives no layout params from a parent, and nothing is
   * attached.
   */
  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent still supplies layout params to
    // the root. Attaching is done by hand below, so bind runs against the same root in both cases.
    View root = inflater.inflate(R.layout.activity_community_detail, parent, false);
    // Passing attachToParent true with a null parent fails with a NullPointerException at addView,
    // so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup returns null the break
    // leaves id holding that ID for the message after the block. Lookups stop at the first missing
    // view. For example, if top_bar is absent, the views after it are never searched and the
    // message names top_bar.
    missingId: {
      id = R.id.area_avatar;
      LinearLayout areaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (areaAvatar == null) {
        break missingId;
      }

      // This ID is resolved from a different R class than the others, so the layout must carry the
      // ID defined there for this lookup to succeed.
      id = com.view.text.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ctl_bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.et_comment;
      TextView commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.img_favor;
      ImageView favorImage = ViewBindings.findChildViewById(rootView, id);
      if (favorImage == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simpleRefreshLayout;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stv_follow;
      SuperTextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_user_avatar;
      UserPortraitView topUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (topUserAvatar == null) {
        break missingId;
      }

      id = R.id.top_user_name;
      TextView topUserName = ViewBindings.findChildViewById(rootView, id);
      if (topUserName == null) {
        break missingId;
      }

      id = R.id.tv_likeNum;
      TextView likeNumText = ViewBindings.findChildViewById(rootView, id);
      if (likeNumText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast assumes the layout's top
      // element is a FrameLayout; any other root type throws ClassCastException here.
      return new ActivityCommunityDetailBinding((FrameLayout) rootView, areaAvatar, container,
          bottomLayout, commentEdit, favorImage, likeImage, shareImage, recyclerView, refreshLayout,
          followText, topBar, topUserAvatar, topUserName, likeNumText);
    }
    // Turns the numeric ID left in id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
