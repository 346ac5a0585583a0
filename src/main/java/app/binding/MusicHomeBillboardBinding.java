/*
 * Binds the music home billboard item layout to typed fields: the ConstraintLayout root, a tag
 * LinearLayout and a title TextView. inflate builds the layout and passes its root to bind. bind
 * checks for the two child ids and throws, naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MusicHomeBillboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView. bind fills it by casting the root, not by looking up an id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView txtItemMusicHomeBillboardTitle;

  public MusicHomeBillboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout tagLayout,
      @NonNull TextView txtItemMusicHomeBillboardTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tagLayout = tagLayout;
    this.txtItemMusicHomeBillboardTitle = txtItemMusicHomeBillboardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicHomeBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicHomeBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_home_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicHomeBillboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup can fail for contentLayout, since it is the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any id is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The field is named tagLayout, but the id looked up is layout_tag. If that view is absent,
      // id stays R.id.layout_tag for the error message.
      id = R.id.layout_tag;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.txt_item_musicHome_Billboard_title;
      TextView txtItemMusicHomeBillboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtItemMusicHomeBillboardTitle == null) {
        break missingId;
      }

      return new MusicHomeBillboardBinding((ConstraintLayout) rootView, contentLayout, tagLayout,
          txtItemMusicHomeBillboardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
