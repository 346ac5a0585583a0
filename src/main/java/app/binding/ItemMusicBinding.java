/*
 * Binds a music item layout with a ConstraintLayout root holding a CircleImageView background, an
 * inner ConstraintLayout, a FavorFooter, an included tail layout, image, text and Space views, and
 * a SuperTextView. bind looks up all thirteen children by id, in alphabetical order of the ids,
 * stops at the first one that is absent and puts its resource name into the thrown message. The
 * root is cast only in the final constructor call, after every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.coorchice.library.SuperTextView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.CircleImageView;
import com.brimemex.dls.marble.moudle.user.favorite.FavorFooter;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civMusicBackground;

  /**
   * A child ConstraintLayout found by id below the root; it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout clMusic;

  @NonNull
  public final FavorFooter favorFooter;

  /**
   * Holds the nested binding built from the include_all_music view, not that view itself.
   */
  @NonNull
  public final HistoryIncludeTailBinding includeAllMusic;

  @NonNull
  public final ImageView invisible1;

  @NonNull
  public final TextView invisible2;

  @NonNull
  public final ImageView ivMusicIcon;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final Space space;

  @NonNull
  public final SuperTextView stvListen;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  public ItemMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civMusicBackground, @NonNull ConstraintLayout clMusic,
      @NonNull FavorFooter favorFooter, @NonNull HistoryIncludeTailBinding includeAllMusic,
      @NonNull ImageView invisible1, @NonNull TextView invisible2, @NonNull ImageView ivMusicIcon,
      @NonNull ImageView ivPlay, @NonNull Space space, @NonNull SuperTextView stvListen,
      @NonNull TextView tvCount, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.civMusicBackground = civMusicBackground;
    this.clMusic = clMusic;
    this.favorFooter = favorFooter;
    this.includeAllMusic = includeAllMusic;
    this.invisible1 = invisible1;
    this.invisible2 = invisible2;
    this.ivMusicIcon = ivMusicIcon;
    this.ivPlay = ivPlay;
    this.space = space;
    this.stvListen = stvListen;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true requires a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.history_item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.civ_music_background;
      // The target type is inferred from the variable, so a view with this id but another class
      // fails with ClassCastException at this assignment instead of producing null and the
      // missing-id message.
      CircleImageView civMusicBackground = ViewBindings.findChildViewById(rootView, id);
      if (civMusicBackground == null) {
        break missingId;
      }

      id = R.id.cl_music;
      ConstraintLayout clMusic = ViewBindings.findChildViewById(rootView, id);
      if (clMusic == null) {
        break missingId;
      }

      id = R.id.favor_footer;
      FavorFooter favorFooter = ViewBindings.findChildViewById(rootView, id);
      if (favorFooter == null) {
        break missingId;
      }

      id = R.id.include_all_music;
      View includeAllMusic = ViewBindings.findChildViewById(rootView, id);
      if (includeAllMusic == null) {
        break missingId;
      }
      // The nested binding is created as soon as the include is found, so anything it throws
      // surfaces before invisible_1 and the later ids are checked.
      HistoryIncludeTailBinding binding_includeAllMusic = HistoryIncludeTailBinding.bind(includeAllMusic);

      id = R.id.invisible_1;
      ImageView invisible1 = ViewBindings.findChildViewById(rootView, id);
      if (invisible1 == null) {
        break missingId;
      }

      id = R.id.invisible_2;
      TextView invisible2 = ViewBindings.findChildViewById(rootView, id);
      if (invisible2 == null) {
        break missingId;
      }

      id = R.id.iv_music_icon;
      ImageView ivMusicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.stv_listen;
      SuperTextView stvListen = ViewBindings.findChildViewById(rootView, id);
      if (stvListen == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Because the ConstraintLayout cast comes after all thirteen lookups, a missing child is
      // reported before the root's type is ever checked.
      return new ItemMusicBinding((ConstraintLayout) rootView, civMusicBackground, clMusic,
          favorFooter, binding_includeAllMusic, invisible1, invisible2, ivMusicIcon, ivPlay, space,
          stvListen, tvCount, tvDesc, tvName);
    }
    // Example: with every view except tv_count present, id holds R.id.tv_count when the block is
    // left, so the message names tv_count and the later ids tv_desc and tv_name are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
