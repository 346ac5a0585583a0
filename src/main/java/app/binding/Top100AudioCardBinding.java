/*
 * Binds the layout_top100_audio_card layout, whose root is a SimpleOutlineLayout, to typed fields
 * for two images and four text views. bind resolves six ids in order and throws with the name of
 * the first one absent. Otherwise it casts the root and returns the binding. Three of the types
 * are custom views, so each found view must be an instance of its declared type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.RoundImageView2;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import com.view.text.view.TagTextView;

public final class Top100AudioCardBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RoundImageView2 imageCover;

  @NonNull
  public final TextView playTimesText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TagTextView titleText;

  @NonNull
  public final TextView totalStatusText;

  public Top100AudioCardBinding(@NonNull SimpleOutlineLayout rootView,
      @NonNull ImageView imageBack, @NonNull RoundImageView2 imageCover,
      @NonNull TextView playTimesText, @NonNull TextView subTitleText,
      @NonNull TagTextView titleText, @NonNull TextView totalStatusText) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageCover = imageCover;
    this.playTimesText = playTimesText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.totalStatusText = totalStatusText;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Top100AudioCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Top100AudioCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card root rather than parent, and attaching follows only when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_top100_audio_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Top100AudioCardBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named.
    int id;
    // Example: img_back, img_cover and txt_playTimes are found but txt_subTitle is not, so id
    // stays at R.id.txt_subTitle, the block is left, and txt_title is never looked up.
    missingId: {
      id = R.id.img_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.img_cover;
      // findChildViewById is generic, so the result takes the type of this declaration. A view
      // with this id that is not a RoundImageView2 fails here with ClassCastException, not with
      // the missing-view message.
      RoundImageView2 imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.txt_playTimes;
      TextView playTimesText = ViewBindings.findChildViewById(rootView, id);
      if (playTimesText == null) {
        break missingId;
      }

      id = R.id.txt_subTitle;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      // The same typing applies here: the view with txt_title must be a TagTextView, or the
      // assignment throws ClassCastException.
      TagTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_total_status;
      TextView totalStatusText = ViewBindings.findChildViewById(rootView, id);
      if (totalStatusText == null) {
        break missingId;
      }

      // The root is cast to SimpleOutlineLayout only after all six lookups have passed.
      return new Top100AudioCardBinding((SimpleOutlineLayout) rootView, imageBack, imageCover,
          playTimesText, subTitleText, titleText, totalStatusText);
    }
    // id still holds the failed lookup, and getResourceName turns it into a package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
