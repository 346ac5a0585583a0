/*
 * Binds item_community_comment_pic: a ConstraintLayout root with a delete ImageView and a
 * RoundImageView. bind can be called directly or through the inflate overloads. It looks up
 * img_delete first and then img_pic, and throws for the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.folioreader.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommunityCommentPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final RoundImageView imgPic;

  public ItemCommunityCommentPicBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imgDelete, @NonNull RoundImageView imgPic) {
    this.root = root;
    this.imgDelete = imgDelete;
    this.imgPic = imgPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommunityCommentPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityCommentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified R, because the bare R imported in this file
    // is a different class used for the two child ids.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_community_comment_pic, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityCommentPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // The generic lookup returns whatever view carries this id. If the layout puts a view type
      // other than RoundImageView there, this assignment fails with a ClassCastException rather
      // than with the missing-view message.
      id = R.id.img_pic;
      RoundImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      return new ItemCommunityCommentPicBinding((ConstraintLayout) rootView, imgDelete, imgPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
