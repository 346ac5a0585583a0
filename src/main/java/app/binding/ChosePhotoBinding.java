/*
 * Binds the layout_chose_photo tree, giving typed access to a cancel TextView, the two option
 * TextViews and the root LinearLayout. bind checks the three TextViews by ID and throws
 * NullPointerException naming the first one missing. contentLayout is not looked up but taken from
 * the root, so rootView and contentLayout refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ChosePhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Same object as rootView; changes made through either field affect the one view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvChooseFromAlbum;

  @NonNull
  public final TextView tvTakePic;

  public ChosePhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvChooseFromAlbum,
      @NonNull TextView tvTakePic) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.contentLayout = contentLayout;
    this.tvChooseFromAlbum = tvChooseFromAlbum;
    this.tvTakePic = tvTakePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chose_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChosePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The root view itself serves as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_chooseFromAlbum;
      TextView tvChooseFromAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFromAlbum == null) {
        break missingId;
      }

      id = R.id.tv_takePic;
      TextView tvTakePic = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePic == null) {
        break missingId;
      }

      return new ChosePhotoBinding((LinearLayout) rootView, btnCancel, contentLayout,
          tvChooseFromAlbum, tvTakePic);
    }
    // Reached only from a break, so id names the TextView whose lookup returned null, checked in
    // the order btn_cancel, tv_chooseFromAlbum, tv_takePic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
