/*
 * Binds the views of the history_card_content_album_v layout: an ImageView, a RecyclerView and two
 * TextViews under a ConstraintLayout root. inflate produces the layout and delegates to bind. bind
 * resolves the four children and returns a binding only when each is present, otherwise it throws
 * with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Use the {@link #inflate} methods to inflate and bind a new instance of this
 * class.
 *
 * <p>To inflate and bind to an existing view hierarchy, call {@link #bind(View)}
 * with the root {@link View}.
 */
@SuppressWarnings("unused")
public final class HistoryCardAlbumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  public HistoryCardAlbumBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imgTitle, @NonNull RecyclerView rvAlbum, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.imgTitle = imgTitle;
    this.rvAlbum = rvAlbum;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HistoryCardAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCardAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout itself. addView then attaches it
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.history_card_content_album_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCardAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id naming the view
    // that was not found.
    missingId: {
      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.rv_album;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Unlike the other three ids, tv_title comes from com.folioreader.R instead of the app's R.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown.
      return new HistoryCardAlbumBinding((ConstraintLayout) rootView, imgTitle, rvAlbum, tvMore,
          tvTitle);
    }
    // Example: with img_title and rv_album found but tv_more absent, id is R.id.tv_more and its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
