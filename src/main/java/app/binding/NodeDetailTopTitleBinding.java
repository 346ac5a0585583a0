/*
 * Binds the vertical top-title block of a node detail screen: an avatar area, five ImageViews, a
 * round avatar image, a time description and a title, all under a LinearLayout root. bind looks up
 * nine children by id and stops at the first missing one, and it also exposes the root a second
 * time as container. inflate creates the layout and passes it to bind.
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

/**
 * ViewBinding for R.layout.include_node_detail_top_title_vertical
 **/
public final class NodeDetailTopTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout avatarLayout;

  /**
   * Refers to the same object as root; bind fills it by casting rootView instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final ImageView ttsImage;

  @NonNull
  public final TextView timeDesc;

  @NonNull
  public final ImageView ancientBooksImage;

  @NonNull
  public final ImageView detail360Image;

  @NonNull
  public final ImageView detail3dImage;

  @NonNull
  public final ImageView featuredImage;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in a different order from the fields: the five images precede container,
   * avatarImage, timeDesc and title. Calls must follow this parameter order.
   */
  public NodeDetailTopTitleBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout avatarLayout, @NonNull ImageView ttsImage,
      @NonNull ImageView ancientBooksImage, @NonNull ImageView detail360Image,
      @NonNull ImageView detail3dImage, @NonNull ImageView featuredImage,
      @NonNull LinearLayout container, @NonNull RoundImageView avatarImage,
      @NonNull TextView timeDesc, @NonNull TextView title) {
    this.root = root;
    this.avatarLayout = avatarLayout;
    this.container = container;
    this.avatarImage = avatarImage;
    this.ttsImage = ttsImage;
    this.timeDesc = timeDesc;
    this.ancientBooksImage = ancientBooksImage;
    this.detail360Image = detail360Image;
    this.detail3dImage = detail3dImage;
    this.featuredImage = featuredImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NodeDetailTopTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each stores its id first, so a missing view breaks out with
    // id naming it; if only iv_detail_3d_vertical is absent, four lookups pass and the message
    // names that id.
    missingId: {
      id = R.id.cl_avatar_vertical;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.img_tts;
      ImageView ttsImage = ViewBindings.findChildViewById(rootView, id);
      if (ttsImage == null) {
        break missingId;
      }

      id = R.id.iv_ancient_books_vertical;
      ImageView ancientBooksImage = ViewBindings.findChildViewById(rootView, id);
      if (ancientBooksImage == null) {
        break missingId;
      }

      id = R.id.iv_detail_360_vertical;
      ImageView detail360Image = ViewBindings.findChildViewById(rootView, id);
      if (detail360Image == null) {
        break missingId;
      }

      id = R.id.iv_detail_3d_vertical;
      ImageView detail3dImage = ViewBindings.findChildViewById(rootView, id);
      if (detail3dImage == null) {
        break missingId;
      }

      id = R.id.iv_node_detail_featured_vertical;
      ImageView featuredImage = ViewBindings.findChildViewById(rootView, id);
      if (featuredImage == null) {
        break missingId;
      }

      // findChildViewById searches below rootView and would not match the root itself, so
      // container is the root taken by cast; a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.riv_avatar_vertical;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_timeDesc_vertical;
      TextView timeDesc = ViewBindings.findChildViewById(rootView, id);
      if (timeDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_vertical;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // root and container both receive rootView, so they refer to one view.
      return new NodeDetailTopTitleBinding((LinearLayout) rootView, avatarLayout, ttsImage, ancientBooksImage, detail360Image, detail3dImage, featuredImage, container, avatarImage, timeDesc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NodeDetailTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodeDetailTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.include_node_detail_top_title_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
