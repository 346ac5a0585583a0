/*
 * Holds the views of the item_music_home_billboard_chinese layout: its ConstraintLayout root, an
 * image, a tag container and a title. inflate builds the layout and passes the root to bind, which
 * finds the three children by ID and constructs the object.
 * containerItemMusicHomeBillboardChineseBinding is the root itself, so it and rootView refer to
 * the same view.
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

import com.brimemex.dls.marble.R;

public final class ItemMusicHomeBillboardChineseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is set by casting the root in bind, never by a child lookup.
   */
  @NonNull
  public final ConstraintLayout containerItemMusicHomeBillboardChineseBinding;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView txtItemMusicHomeBillboardTitle;

  public ItemMusicHomeBillboardChineseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerItemMusicHomeBillboardChineseBinding,
      @NonNull ImageView img, @NonNull LinearLayout layoutTag,
      @NonNull TextView txtItemMusicHomeBillboardTitle) {
    this.rootView = rootView;
    this.containerItemMusicHomeBillboardChineseBinding = containerItemMusicHomeBillboardChineseBinding;
    this.img = img;
    this.layoutTag = layoutTag;
    this.txtItemMusicHomeBillboardTitle = txtItemMusicHomeBillboardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicHomeBillboardChineseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicHomeBillboardChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_home_billboard_chinese, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicHomeBillboardChineseBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // The cast comes first, so a root of any other type throws ClassCastException before any
      // lookup.
      ConstraintLayout container_item_musicHome_Billboard_chinese = (ConstraintLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all three children were found.
      id = R.id.txt_item_musicHome_Billboard_title;
      TextView txtItemMusicHomeBillboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtItemMusicHomeBillboardTitle == null) {
        break missingId;
      }

      return new ItemMusicHomeBillboardChineseBinding((ConstraintLayout) rootView,
          container_item_musicHome_Billboard_chinese, img, layoutTag,
          txtItemMusicHomeBillboardTitle);
    }
    // id holds the ID of the lookup that broke out, and getResourceName turns it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
