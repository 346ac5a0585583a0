/*
 * Gives typed references to the item_stair_chip_top layout: a LinearLayout root holding two
 * parallel groups. One group has an audio cover, a music-open icon, an outline, a tag text and an
 * author name. The other has a cover, an outline, a tag text and an author name. inflate builds
 * the tree, and bind resolves all nine children by id in a fixed order. bind throws a
 * NullPointerException naming the first missing id, so both groups are always present in a
 * returned binding.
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

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import com.view.text.view.TagTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStairChipTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView audioCover;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView musicOpen;

  @NonNull
  public final SimpleOutlineLayout audioOutline;

  @NonNull
  public final SimpleOutlineLayout imageOutline;

  @NonNull
  public final TagTextView audioTagText;

  @NonNull
  public final TagTextView tagText;

  @NonNull
  public final TextView audioAuthorName;

  @NonNull
  public final TextView authorName;

  /**
   * Stores the references only. Pairs such as audioOutline and imageOutline share a type, so
   * swapped arguments here compile but bind the wrong views.
   */
  public ItemStairChipTopBinding(@NonNull LinearLayout root, @NonNull ImageView audioCover,
      @NonNull ImageView cover, @NonNull ImageView musicOpen,
      @NonNull SimpleOutlineLayout audioOutline, @NonNull SimpleOutlineLayout imageOutline,
      @NonNull TagTextView audioTagText, @NonNull TagTextView tagText,
      @NonNull TextView audioAuthorName, @NonNull TextView authorName) {
    this.root = root;
    this.audioCover = audioCover;
    this.cover = cover;
    this.musicOpen = musicOpen;
    this.audioOutline = audioOutline;
    this.imageOutline = imageOutline;
    this.audioTagText = audioTagText;
    this.tagText = tagText;
    this.audioAuthorName = audioAuthorName;
    this.authorName = authorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStairChipTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStairChipTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the row
    // root while still returning that root for bind.
    View root = inflater.inflate(R.layout.item_stair_chip_top, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStairChipTopBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // Each step sets id before its search, so a break leaves id naming the missing view for the
    // exception below.
    missingId: {
      id = R.id.iv_audio_cover;
      ImageView audioCover = ViewBindings.findChildViewById(rootView, id);
      if (audioCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_music_open;
      ImageView musicOpen = ViewBindings.findChildViewById(rootView, id);
      if (musicOpen == null) {
        break missingId;
      }

      id = R.id.sol_audio;
      SimpleOutlineLayout audioOutline = ViewBindings.findChildViewById(rootView, id);
      if (audioOutline == null) {
        break missingId;
      }

      id = R.id.sol_image;
      SimpleOutlineLayout imageOutline = ViewBindings.findChildViewById(rootView, id);
      if (imageOutline == null) {
        break missingId;
      }

      id = R.id.tag_audio_text;
      // TagTextView comes from another package, but its id here comes from the same R as the
      // others. A child with this id but another class throws a ClassCastException instead of
      // breaking.
      TagTextView audioTagText = ViewBindings.findChildViewById(rootView, id);
      if (audioTagText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TagTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_audio_author_name;
      TextView audioAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (audioAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; any other root class throws a ClassCastException.
      return new ItemStairChipTopBinding((LinearLayout) rootView, audioCover, cover, musicOpen,
          audioOutline, imageOutline, audioTagText, tagText, audioAuthorName, authorName);
    }
    // Example: if the first five lookups succeed and tag_audio_text is missing, the message names
    // it. The three later views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
