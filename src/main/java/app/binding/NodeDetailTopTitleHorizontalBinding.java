/*
 * Binds the horizontal top title block of a node detail layout, which has a ConstraintLayout root.
 * The block holds four icons, an info row, an avatar and two text views. inflate builds the layout
 * and passes the root to bind. bind looks up each child in a fixed order, and the root is also
 * exposed a second time as constraintRoot. The first child that cannot be found stops the lookups
 * and raises an error with its resource name.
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

public final class NodeDetailTopTitleHorizontalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAncientBooks;

  @NonNull
  public final ImageView ivDetail360;

  @NonNull
  public final ImageView ivDetail3d;

  @NonNull
  public final ImageView ivNodeDetailFeatured;

  @NonNull
  public final LinearLayout llNodeDetailInfo;

  /**
   * The same object as rootView. It comes from a cast of the root rather than from a lookup, so it
   * never causes the missing-view error.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RoundImageView rivAvatar;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final TextView tvTitle;

  public NodeDetailTopTitleHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAncientBooks, @NonNull ImageView ivDetail360,
      @NonNull ImageView ivDetail3d, @NonNull ImageView ivNodeDetailFeatured,
      @NonNull LinearLayout llNodeDetailInfo, @NonNull ConstraintLayout constraintRoot,
      @NonNull RoundImageView rivAvatar, @NonNull TextView tvTimeDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAncientBooks = ivAncientBooks;
    this.ivDetail360 = ivDetail360;
    this.ivDetail3d = ivDetail3d;
    this.ivNodeDetailFeatured = ivNodeDetailFeatured;
    this.llNodeDetailInfo = llNodeDetailInfo;
    this.constraintRoot = constraintRoot;
    this.rivAvatar = rivAvatar;
    this.tvTimeDesc = tvTimeDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller must place getRoot into a
   * container.
   */
  @NonNull
  public static NodeDetailTopTitleHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodeDetailTopTitleHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root instead of the parent, so bind
    // receives the right view; attaching is done by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_node_detail_top_title_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, so the error names the earliest absent id; with only tv_timeDesc
   * and tv_title missing, tv_timeDesc is reported.
   */
  @NonNull
  public static NodeDetailTopTitleHorizontalBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_ancient_books;
      ImageView ivAncientBooks = ViewBindings.findChildViewById(rootView, id);
      if (ivAncientBooks == null) {
        break missingId;
      }

      id = R.id.iv_detail_360;
      ImageView ivDetail360 = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail360 == null) {
        break missingId;
      }

      id = R.id.iv_detail_3d;
      ImageView ivDetail3d = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail3d == null) {
        break missingId;
      }

      id = R.id.iv_node_detail_featured;
      ImageView ivNodeDetailFeatured = ViewBindings.findChildViewById(rootView, id);
      if (ivNodeDetailFeatured == null) {
        break missingId;
      }

      id = R.id.ll_node_detail_info;
      LinearLayout llNodeDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNodeDetailInfo == null) {
        break missingId;
      }

      // A cast with no lookup; a root that is not a ConstraintLayout fails here with a
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.riv_avatar;
      RoundImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_timeDesc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      // tv_title is read from a different R class than the other ids. A view with that id must
      // still exist under this root, or the binding fails.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and constraintRoot receive the same object, once by cast here and once from the
      // step above.
      return new NodeDetailTopTitleHorizontalBinding((ConstraintLayout) rootView, ivAncientBooks,
          ivDetail360, ivDetail3d, ivNodeDetailFeatured, llNodeDetailInfo, constraintRoot, rivAvatar,
          tvTimeDesc, tvTitle);
    }
    // The id is turned back into its full resource name so the exception tells which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
