/*
 * Binds the activity_cut_cover layout: inflate builds the tree, and bind finds five required views
 * under a ConstraintLayout root and passes them to the constructor. bind throws on the first
 * missing id, so an instance it returns has a reference in every field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ActivityCutCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgUserProfile;

  /**
   * This is a FrameLayout found by the id space, not an android.widget.Space, so it can hold child
   * views.
   */
  @NonNull
  public final FrameLayout space;

  @NonNull
  public final TextView tvChooseFromAlbum;

  @NonNull
  public final TextView tvTakePic;

  public ActivityCutCoverBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgBack,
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
  public static ActivityCutCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.activity_cut_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so control reaches the throw
    // with id still set to that view's id.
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

      // imgBack and imgUserProfile are a same-typed pair matched by position, as are
      // tvChooseFromAlbum and tvTakePic; swapping either pair would compile and bind the wrong
      // views.
      return new ActivityCutCoverBinding((ConstraintLayout) rootView, imgBack, imgUserProfile,
          space, tvChooseFromAlbum, tvTakePic);
    }
    // For a missing tv_takePic, for example, the message ends in a name of the form
    // package:id/tv_takePic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
