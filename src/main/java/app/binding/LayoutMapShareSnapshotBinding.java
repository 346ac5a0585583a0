/*
 * Holds direct references to the views of the map share snapshot layout: two image views and two
 * text views. inflate builds the tree and passes its root to bind; bind also works on a tree
 * inflated elsewhere. bind finds each child below the root in a fixed order and throws with the
 * resource name of the first one that is absent. The root must be a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class LayoutMapShareSnapshotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMapviewSnapShot;

  @NonNull
  public final ImageView imgQRCode;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  public LayoutMapShareSnapshotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMapviewSnapShot, @NonNull ImageView imgQRCode,
      @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgMapviewSnapShot = imgMapviewSnapShot;
    this.imgQRCode = imgQRCode;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapShareSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params, and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapShareSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout's own root. A given parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.layout_map_share_snapshot, parent, false);
    // Needs a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapShareSnapshotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_mapviewSnapShot;
      // The generic lookup casts on assignment. A view under this id that is not an ImageView
      // raises ClassCastException, not the missing-view error.
      ImageView imgMapviewSnapShot = ViewBindings.findChildViewById(rootView, id);
      if (imgMapviewSnapShot == null) {
        break missingId;
      }

      id = R.id.img_QRCode;
      ImageView imgQRCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRCode == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The title id is taken from another package's R class, unlike the other three ids.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported before a wrong root
      // type.
      return new LayoutMapShareSnapshotBinding((ConstraintLayout) rootView, imgMapviewSnapShot,
          imgQRCode, tvSummary, tvTitle);
    }
    // getResourceName turns the id of the failed lookup into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
