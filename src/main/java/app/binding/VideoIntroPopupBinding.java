/*
 * Inflates or binds a popup layout with a ConstraintLayout root holding a Barrier, a title
 * ConstraintLayout, a gap View, a close ImageView, a content RecyclerView and a collection name
 * TextView. All inflation goes through bind, which requires all six children and throws naming the
 * first one missing in that order. The binding only stores the references; populating the list or
 * handling the close click is left to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoIntroPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A Barrier is a ConstraintLayout helper view that positions itself from the views it
   * references; it is bound here like any other child and has to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final View gap;

  @NonNull
  public final ImageView ivVideoClose;

  @NonNull
  public final RecyclerView rcvVideoContent;

  @NonNull
  public final TextView tvCollectionName;

  /**
   * None of the seven references is checked for null at runtime; bind guarantees each one before
   * it calls this constructor.
   */
  public VideoIntroPopupBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clTitle, @NonNull View gap, @NonNull ImageView ivVideoClose,
      @NonNull RecyclerView rcvVideoContent, @NonNull TextView tvCollectionName) {
    this.root = root;
    this.barrier = barrier;
    this.clTitle = clTitle;
    this.gap = gap;
    this.ivVideoClose = ivVideoClose;
    this.rcvVideoContent = rcvVideoContent;
    this.tvCollectionName = tvCollectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoIntroPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoIntroPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the popup's root gets layout params from it; when the binding's root is
    // placed elsewhere, the usual call is the one-argument overload with no parent.
    View root = inflater.inflate(R.layout.popupwindow_videodisplay_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoIntroPopupBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each lookup sets id first, so on a miss the break carries that exact id to the throw below;
    // for example, a missing rcv_video_content leaves tv_collection_name unsearched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.iv_video_close;
      ImageView ivVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoClose == null) {
        break missingId;
      }

      // Found with its concrete RecyclerView type so a caller can attach an adapter and layout
      // manager without casting.
      id = R.id.rcv_video_content;
      RecyclerView rcvVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvVideoContent == null) {
        break missingId;
      }

      id = R.id.tv_collection_name;
      TextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the popup's root is not a ConstraintLayout.
      return new VideoIntroPopupBinding((ConstraintLayout) rootView, barrier, clTitle, gap,
          ivVideoClose, rcvVideoContent, tvCollectionName);
    }
    // The message combines the fixed prefix with the resource's full name, so the failing view can
    // be found in the layout without decoding an int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
