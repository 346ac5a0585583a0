/*
 * Holds typed references into the item_blue_panel_list layout: a ConstraintLayout with fifteen
 * required descendants, among them a nested RecyclerView, a like widget and an avatar group.
 * inflate creates the tree and bind resolves every id in turn. The first id not found ends binding
 * with a NullPointerException that names it, and a view of the wrong class ends it with
 * ClassCastException. Callers then fill content through the fields; nothing here sets text, images
 * or adapters.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.ui.AvatarGroupView;
import com.brimemex.dls.marble.moudle.ugc.view.LikeWidget;

public final class ItemBluePanelListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout areaAdder;

  @NonNull
  public final AvatarGroupView avatars;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LikeWidget likeWidget;

  /**
   * This list has no adapter or layout manager until a caller sets them, and without a layout
   * manager it lays out no items.
   */
  @NonNull
  public final RecyclerView rvRelated;

  @NonNull
  public final TextView tvAdderCount;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCheckMore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIsAuthor;

  @NonNull
  public final TextView tvLongImage;

  @NonNull
  public final TextView tvRelated;

  /**
   * ivAvatar and ivImage share the RoundImageView type, and the seven TextView parameters share
   * theirs, so the compiler cannot catch two of them passed in the wrong order; bind's call below
   * has to keep this order.
   */
  public ItemBluePanelListBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout areaAdder, @NonNull AvatarGroupView avatars,
      @NonNull RoundImageView ivAvatar, @NonNull RoundImageView ivImage,
      @NonNull ImageView ivRecommend, @NonNull ImageView ivVip, @NonNull LikeWidget likeWidget,
      @NonNull RecyclerView rvRelated, @NonNull TextView tvAdderCount,
      @NonNull TextView tvAuthorName, @NonNull TextView tvCheckMore, @NonNull TextView tvContent,
      @NonNull TextView tvIsAuthor, @NonNull TextView tvLongImage, @NonNull TextView tvRelated) {
    this.root = root;
    this.areaAdder = areaAdder;
    this.avatars = avatars;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.ivRecommend = ivRecommend;
    this.ivVip = ivVip;
    this.likeWidget = likeWidget;
    this.rvRelated = rvRelated;
    this.tvAdderCount = tvAdderCount;
    this.tvAuthorName = tvAuthorName;
    this.tvCheckMore = tvCheckMore;
    this.tvContent = tvContent;
    this.tvIsAuthor = tvIsAuthor;
    this.tvLongImage = tvLongImage;
    this.tvRelated = tvRelated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBluePanelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluePanelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When this is inflated as a RecyclerView item, passing the list as parent with attachToParent
    // false gives the root fitting LayoutParams and leaves adding the view to RecyclerView.
    // Passing true adds it to the parent right here.
    View root = inflater.inflate(R.layout.item_blue_panel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluePanelListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every lookup sits inside this labeled block; breaking out skips the constructor call and
    // lands on the throw with id naming the failed lookup.
    missingId: {
      id = R.id.area_adder;
      LinearLayout areaAdder = ViewBindings.findChildViewById(rootView, id);
      if (areaAdder == null) {
        break missingId;
      }

      id = R.id.avatars;
      // Assigning the result to an AvatarGroupView local checks the found view's class, so the
      // layout must use this class or a subclass for the avatars id.
      AvatarGroupView avatars = ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.like_widget;
      LikeWidget likeWidget = ViewBindings.findChildViewById(rootView, id);
      if (likeWidget == null) {
        break missingId;
      }

      id = R.id.rv_related;
      RecyclerView rvRelated = ViewBindings.findChildViewById(rootView, id);
      if (rvRelated == null) {
        break missingId;
      }

      id = R.id.tv_adder_count;
      TextView tvAdderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdderCount == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_check_more;
      TextView tvCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMore == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_is_author;
      TextView tvIsAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAuthor == null) {
        break missingId;
      }

      id = R.id.tv_long_image;
      TextView tvLongImage = ViewBindings.findChildViewById(rootView, id);
      if (tvLongImage == null) {
        break missingId;
      }

      id = R.id.tv_related;
      TextView tvRelated = ViewBindings.findChildViewById(rootView, id);
      if (tvRelated == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast to ConstraintLayout is the last
      // check that can still fail.
      return new ItemBluePanelListBinding((ConstraintLayout) rootView, areaAdder, avatars,
          ivAvatar, ivImage, ivRecommend, ivVip, likeWidget, rvRelated, tvAdderCount, tvAuthorName,
          tvCheckMore, tvContent, tvIsAuthor, tvLongImage, tvRelated);
    }
    // getResourceName turns the failing id, for instance R.id.tv_long_image, into a name of the
    // form package:id/tv_long_image for the message. An id those resources do not know makes it
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
