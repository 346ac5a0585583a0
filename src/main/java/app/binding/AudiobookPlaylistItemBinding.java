/*
 * Wraps the views of one inflated playlist row layout so callers reach its cover, lottie animation
 * and three text fields through final fields instead of repeated id lookups. Either inflate
 * overload builds the view tree and hands it to bind, which resolves each required child in turn
 * and then calls the constructor. bind can also be called directly on a view inflated elsewhere.
 * Any missing child stops binding with an exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudiobookPlaylistItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View cover;

  @NonNull
  public final ImageView imgFree;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView txtElapse;

  @NonNull
  public final TextView txtSerialNum;

  @NonNull
  public final TextView txtTitle;

  public AudiobookPlaylistItemBinding(@NonNull ConstraintLayout root, @NonNull View cover,
      @NonNull ImageView imgFree, @NonNull LottieAnimationView lottieAnim,
      @NonNull TextView txtElapse, @NonNull TextView txtSerialNum, @NonNull TextView txtTitle) {
    this.root = root;
    this.cover = cover;
    this.imgFree = imgFree;
    this.lottieAnim = lottieAnim;
    this.txtElapse = txtElapse;
    this.txtSerialNum = txtSerialNum;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AudiobookPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobookPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params only, and the view is
    // added separately below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_audiobook_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobookPlaylistItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the
    // first child that was not found, which the message after the block reports.
    missingId: {
      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.img_free;
      ImageView imgFree = ViewBindings.findChildViewById(rootView, id);
      if (imgFree == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.txt_elapse;
      TextView txtElapse = ViewBindings.findChildViewById(rootView, id);
      if (txtElapse == null) {
        break missingId;
      }

      id = R.id.txt_serialNum;
      TextView txtSerialNum = ViewBindings.findChildViewById(rootView, id);
      if (txtSerialNum == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new AudiobookPlaylistItemBinding((ConstraintLayout) rootView, cover, imgFree,
          lottieAnim, txtElapse, txtSerialNum, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
