/*
 * Gives typed access to three views of the item_nodedetail_media_audio layout. There is no
 * separate root, so the only inflate method requires a parent and binds against that parent. As a
 * result, getRoot returns the parent itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ItemNodeDetailMediaAudioBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate, that is the caller's parent, typed only as
   * View.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTitle;

  public ItemNodeDetailMediaAudioBinding(@NonNull View rootView, @NonNull ImageView imgPlay,
      @NonNull TextView tvAuthor, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodeDetailMediaAudioBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added straight into the parent, which then serves as the root.
    inflater.inflate(R.layout.item_nodedetail_media_audio, parent);
    // Searching the whole parent means a view the parent already held under one of these ids could
    // be matched instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ItemNodeDetailMediaAudioBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it names the first of img_play,
    // tv_author and tv_title that was missing.
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNodeDetailMediaAudioBinding(rootView, imgPlay, tvAuthor, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
