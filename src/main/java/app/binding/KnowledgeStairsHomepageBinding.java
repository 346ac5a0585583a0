/*
 * Binds the layout_knowledge_stairs_homepage layout, a ConstraintLayout root with nine required
 * children: image views, texts and a plain background view. Either inflate overload builds the
 * tree and hands it to bind, which looks up the children one by one in constructor-parameter order
 * and stops at the first absent id. The fields are final and set only by the constructor, and the
 * binding keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;

public final class KnowledgeStairsHomepageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; it is still
   * required like the other children.
   */
  @NonNull
  public final View backgroundBottomBar;

  @NonNull
  public final ImageView btnAction;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBindWechat;

  @NonNull
  public final ImageView imgPanorama;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtBottomBarDesc;

  @NonNull
  public final TextView txtBottomBarLevel;

  /**
   * The constructor does not check its arguments; the non-null guarantee comes from bind, the
   * usual way instances are created.
   */
  public KnowledgeStairsHomepageBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeableImageView avatar, @NonNull View backgroundBottomBar,
      @NonNull ImageView btnAction, @NonNull ImageView imgBack, @NonNull ImageView imgBindWechat,
      @NonNull ImageView imgPanorama, @NonNull TextView tvTitle,
      @NonNull TextView txtBottomBarDesc, @NonNull TextView txtBottomBarLevel) {
    this.root = root;
    this.avatar = avatar;
    this.backgroundBottomBar = backgroundBottomBar;
    this.btnAction = btnAction;
    this.imgBack = imgBack;
    this.imgBindWechat = imgBindWechat;
    this.imgPanorama = imgPanorama;
    this.tvTitle = tvTitle;
    this.txtBottomBarDesc = txtBottomBarDesc;
    this.txtBottomBarLevel = txtBottomBarLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static KnowledgeStairsHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeStairsHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_knowledge_stairs_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeStairsHomepageBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // If img_back is absent, the avatar, background and action button have already been found,
      // id now holds img_back's value, and the exception names img_back.
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.background_bottom_bar;
      View backgroundBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBottomBar == null) {
        break missingId;
      }

      id = R.id.btn_action;
      ImageView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bind_wechat;
      ImageView imgBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (imgBindWechat == null) {
        break missingId;
      }

      id = R.id.img_panorama;
      ImageView imgPanorama = ViewBindings.findChildViewById(rootView, id);
      if (imgPanorama == null) {
        break missingId;
      }

      // The title id is taken from a different R class than the other ids; it still has to match a
      // child inside this layout.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_bottom_bar_desc;
      TextView txtBottomBarDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomBarDesc == null) {
        break missingId;
      }

      id = R.id.txt_bottom_bar_level;
      TextView txtBottomBarLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomBarLevel == null) {
        break missingId;
      }

      // All nine lookups have succeeded here; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new KnowledgeStairsHomepageBinding((ConstraintLayout) rootView, avatar,
          backgroundBottomBar, btnAction, imgBack, imgBindWechat, imgPanorama, tvTitle,
          txtBottomBarDesc, txtBottomBarLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
