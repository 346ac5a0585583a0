/*
 * Binds share_long_photo_bottom, a ConstraintLayout root holding an ImageView and a TextView. bind
 * looks up im_qcode and then tv_text, and constructs the binding only when both exist. A missing
 * child raises a NullPointerException naming its ID.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SharePhotoBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imQcode;

  /**
   * bind fills this from the tv_text ID, not from an ID matching the field name.
   */
  @NonNull
  public final TextView txtText;

  public SharePhotoBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imQcode, @NonNull TextView txtText) {
    this.rootView = rootView;
    this.imQcode = imQcode;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePhotoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePhotoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets bind receive the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.share_long_photo_bottom, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePhotoBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.im_qcode;
      ImageView imQcode = ViewBindings.findChildViewById(rootView, id);
      if (imQcode == null) {
        break missingId;
      }

      // Unlike im_qcode, this ID is taken from a different package.
      id = com.folioreader.R.id.tv_text;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      // The root is cast only after both children were found; any other root type gives
      // ClassCastException.
      return new SharePhotoBottomBinding((ConstraintLayout) rootView, imQcode, txtText);
    }
    // Reached only after a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
