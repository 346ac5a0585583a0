/*
 * Binds item_search_audio_item, a layout whose views are inflated straight into a caller-supplied
 * parent. inflate adds the children to that parent and then runs bind on the parent itself. bind
 * collects the bottom line, guideline, shapeable image and two titles from under that view. The
 * parent becomes the binding's root, which is why getRoot returns a plain View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.annotation.NonNull;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchAudioItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ShapeableImageView searchAudioLeft;

  @NonNull
  public final TextView searchAudioSecondTitle;

  @NonNull
  public final TextView searchAudioTitle;

  public ItemSearchAudioItemBinding(@NonNull View rootView, @NonNull View bottomLine,
      @NonNull Guideline guideLine, @NonNull ShapeableImageView searchAudioLeft,
      @NonNull TextView searchAudioSecondTitle, @NonNull TextView searchAudioTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.guideLine = guideLine;
    this.searchAudioLeft = searchAudioLeft;
    this.searchAudioSecondTitle = searchAudioSecondTitle;
    this.searchAudioTitle = searchAudioTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here because the layout's views have no root of their own to live
    // in. A null parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent, so no
    // separate addView is needed.
    inflater.inflate(R.layout.item_search_audio_item, parent);
    // bind receives the parent rather than the inflate result. The lookups therefore search every
    // child of the parent, including any views it already held.
    return bind(parent);
  }

  @NonNull
  public static ItemSearchAudioItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_search_audio_left;
      ShapeableImageView searchAudioLeft = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchAudioLeft == null) {
        break missingId;
      }

      id = R.id.tv_search_audio_second_title;
      TextView searchAudioSecondTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchAudioSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_audio_title;
      TextView searchAudioTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchAudioTitle == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View passed to bind can be the root as long as the five
      // ids are found beneath it.
      return new ItemSearchAudioItemBinding(rootView, bottomLine, guideLine, searchAudioLeft,
          searchAudioSecondTitle, searchAudioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
