/*
 * Holds direct references to the children of the album history card layout, so callers can reach
 * them without repeated lookups. An instance comes from inflate, which builds the view tree and
 * passes its root to bind, or from calling bind on a tree that was inflated elsewhere. bind checks
 * four children below the root and stops at the first one that is absent. The root itself must be
 * a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class HistoryCardContentAlbumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView vpData;

  public HistoryCardContentAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTitle, @NonNull TextView tvMore, @NonNull TextView tvTitle,
      @NonNull RecyclerView vpData) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.vpData = vpData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryCardContentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller has
    // to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCardContentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root instead of the parent, and
    // bind needs that root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.history_card_content_album_h, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCardContentAlbumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // This one id is read from another package's R class; every other id here comes from the
      // app's own R.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_data;
      RecyclerView vpData = ViewBindings.findChildViewById(rootView, id);
      if (vpData == null) {
        break missingId;
      }

      // The cast runs only after all children have been found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException, not the missing-view error.
      return new HistoryCardContentAlbumBinding((ConstraintLayout) rootView, imgTitle, tvMore,
          tvTitle, vpData);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
