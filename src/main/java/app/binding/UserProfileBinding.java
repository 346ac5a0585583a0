/*
 * Binds the activity_user_profile layout to typed fields: inflate builds the tree and bind finds
 * the back image, profile image, a FrameLayout named space and the two option text views by id,
 * then returns them with the root. Every child is required; the first one bind cannot find ends
 * the call with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgUserProfile;

  /**
   * The view with id space is typed as a FrameLayout here, so the layout must declare it as one,
   * or a subclass, for bind to succeed.
   */
  @NonNull
  public final FrameLayout space;

  @NonNull
  public final TextView tvChooseFromAlbum;

  @NonNull
  public final TextView tvTakePic;

  public UserProfileBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgBack,
      @NonNull ImageView imgUserProfile, @NonNull FrameLayout space,
      @NonNull TextView tvChooseFromAlbum, @NonNull TextView tvTakePic) {
    this.root = root;
    this.imgBack = imgBack;
    this.imgUserProfile = imgUserProfile;
    this.space = space;
    this.tvChooseFromAlbum = tvChooseFromAlbum;
    this.tvTakePic = tvTakePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back for bind to cast; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_user_profile;
      ImageView imgUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.space;
      FrameLayout space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new UserProfileBinding((ConstraintLayout) rootView, imgBack, imgUserProfile, space,
          tvChooseFromAlbum, tvTakePic);
    }
    // If only tv_takePic is missing, the four earlier lookups succeed and the message names
    // tv_takePic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
