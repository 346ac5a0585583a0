/*
 * Binds a layout whose LinearLayout root contains a RecyclerView for media pictures. inflate
 * creates the root view, attaches it if asked, and passes it to bind, which finds the list or
 * throws with the missing resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class CellItemNodedetailMediaresourcePicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMediaPics;

  public CellItemNodedetailMediaresourcePicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMediaPics) {
    this.rootView = rootView;
    this.rvMediaPics = rvMediaPics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellItemNodedetailMediaresourcePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellItemNodedetailMediaresourcePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // while still returning the layout root. Attaching, when requested, is done by addView on the
    // next line.
    View root = inflater.inflate(R.layout.cell_item_nodedetail_mediaresource_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellItemNodedetailMediaresourcePicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_media_pics;
      RecyclerView rvMediaPics = ViewBindings.findChildViewById(rootView, R.id.rv_media_pics);
      if (rvMediaPics == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. Any other root type throws
      // ClassCastException here, even though the RecyclerView was found.
      return new CellItemNodedetailMediaresourcePicBinding((LinearLayout) rootView, rvMediaPics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
