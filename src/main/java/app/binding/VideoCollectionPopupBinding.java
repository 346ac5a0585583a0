/*
 * Binds popupwindow_videodisplay_collection_list, a LinearLayout root with a Barrier, a list and
 * three TextViews. inflate creates the tree and passes it to bind. bind finds barrier,
 * rcvVideoCollection, tvCollectionName, tvVideoClose and tvVideoPlayCount in that order. All five
 * are required, and the first absent one stops binding with a NullPointerException naming its ID.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoCollectionPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RecyclerView rcvVideoCollection;

  @NonNull
  public final TextView tvCollectionName;

  @NonNull
  public final TextView tvVideoClose;

  @NonNull
  public final TextView tvVideoPlayCount;

  /**
   * Only stores the references and performs no check of its own, so non-null views must come from
   * the caller.
   */
  public VideoCollectionPopupBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull RecyclerView rcvVideoCollection,
      @NonNull TextView tvCollectionName, @NonNull TextView tvVideoClose,
      @NonNull TextView tvVideoPlayCount) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.rcvVideoCollection = rcvVideoCollection;
    this.tvCollectionName = tvCollectionName;
    this.tvVideoClose = tvVideoClose;
    this.tvVideoPlayCount = tvVideoPlayCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCollectionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent means no parent layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCollectionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the popup root even when a parent is given, so bind
    // always gets the right view.
    View root = inflater.inflate(R.layout.popupwindow_videodisplay_collection_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCollectionPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // If tv_video_close and tv_video_play_count are both missing, the first three lookups succeed
    // and the message names tv_video_close.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.rcv_video_collection;
      RecyclerView rcvVideoCollection = ViewBindings.findChildViewById(rootView, id);
      if (rcvVideoCollection == null) {
        break missingId;
      }

      id = R.id.tv_collection_name;
      TextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      id = R.id.tv_video_close;
      TextView tvVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoClose == null) {
        break missingId;
      }

      id = R.id.tv_video_play_count;
      TextView tvVideoPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlayCount == null) {
        break missingId;
      }

      // Cast to LinearLayout last; another root type throws ClassCastException.
      return new VideoCollectionPopupBinding((LinearLayout) rootView, barrier, rcvVideoCollection,
          tvCollectionName, tvVideoClose, tvVideoPlayCount);
    }
    // getResourceName renders the failed id as package:type/name. It would throw instead if the
    // resources did not know that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
