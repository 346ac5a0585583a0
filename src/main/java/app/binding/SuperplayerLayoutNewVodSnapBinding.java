/*
 * Binds superplayer_layout_new_vod_snap, a LinearLayout holding one required ImageView. inflate
 * builds the tree unattached and optionally adds it to a parent. bind then resolves the image by
 * id or throws naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class SuperplayerLayoutNewVodSnapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under the id superplayer_iv_snap, which is not the field's own name in snake case.
   */
  @NonNull
  public final ImageView ivSnap;

  public SuperplayerLayoutNewVodSnapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSnap) {
    this.rootView = rootView;
    this.ivSnap = ivSnap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperplayerLayoutNewVodSnapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperplayerLayoutNewVodSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so root is the LinearLayout; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.superplayer_layout_new_vod_snap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperplayerLayoutNewVodSnapBinding bind(@NonNull View rootView) {
    // The child is required; if it is missing, report its id.
    int id;
    missingId: {
      // Only one lookup happens, so a break here can only report superplayer_iv_snap.
      id = R.id.superplayer_iv_snap;
      ImageView ivSnap = ViewBindings.findChildViewById(rootView, id);
      if (ivSnap == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after the image was
      // already found.
      return new SuperplayerLayoutNewVodSnapBinding((LinearLayout) rootView, ivSnap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
