/*
 * Binds the listview_header_leftloadmore layout: a LinearLayout root holding a GIF view, a static
 * image and a text label. inflate builds the tree and passes it to bind. bind checks the GIF, the
 * image and the label in that order, throwing with the first missing id's name, so an instance
 * always has all three views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

import pl.droidsonroids.gif.GifImageView;

public final class ListviewHeaderLeftloadmoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as GifImageView, so the view carrying its id must be that class or a subclass. The
   * generic lookup does not check the type, and a mismatch fails when the result is assigned.
   */
  @NonNull
  public final GifImageView loadMoreGif;

  @NonNull
  public final ImageView loadMoreImage;

  @NonNull
  public final TextView loadMoreText;

  public ListviewHeaderLeftloadmoreBinding(@NonNull LinearLayout root,
      @NonNull GifImageView loadMoreGif, @NonNull ImageView loadMoreImage,
      @NonNull TextView loadMoreText) {
    this.root = root;
    this.loadMoreGif = loadMoreGif;
    this.loadMoreImage = loadMoreImage;
    this.loadMoreText = loadMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListviewHeaderLeftloadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewHeaderLeftloadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent afterward only when asked, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_header_leftloadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewHeaderLeftloadmoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The GIF is checked first, so if all three views are absent the message names the GIF
      // view's id.
      id = R.id.gifImageView_listview_header_leftloadmore;
      GifImageView loadMoreGif = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreGif == null) {
        break missingId;
      }

      id = R.id.img_listview_header_leftloadmore;
      ImageView loadMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreImage == null) {
        break missingId;
      }

      id = R.id.tv_listview_header_leftLoadMore_l1;
      TextView loadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all three lookups have
      // succeeded.
      return new ListviewHeaderLeftloadmoreBinding((LinearLayout) rootView, loadMoreGif, loadMoreImage,
          loadMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
