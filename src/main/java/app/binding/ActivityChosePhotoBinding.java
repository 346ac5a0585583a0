/*
 * Binds the views of the photo-chooser layout to typed final fields: a cancel button, a content
 * container and two choice texts. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up each child by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. The layout field and getRoot both return the same RelativeLayout
 * root object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ActivityChosePhotoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvChooseFromAlbum;

  @NonNull
  public final TextView tvTakePic;

  public ActivityChosePhotoBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout linContent, @NonNull RelativeLayout layout,
      @NonNull TextView tvChooseFromAlbum, @NonNull TextView tvTakePic) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.linContent = linContent;
    this.layout = layout;
    this.tvChooseFromAlbum = tvChooseFromAlbum;
    this.tvTakePic = tvTakePic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the caller must add
    // getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately lets the parent supply layout params while
    // attaching only when asked; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chose_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChosePhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      // The root itself is used, not a lookup, because findChildViewById only searches below
      // rootView; a root that is not a RelativeLayout fails this cast with ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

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

      return new ActivityChosePhotoBinding((RelativeLayout) rootView, btnCancel, linContent, layout,
          tvChooseFromAlbum, tvTakePic);
    }
    // id still holds the last id tried, so the message names the first missing view; for example,
    // if the cancel button and container were found but the album text was not, it names
    // tv_chooseFromAlbum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
