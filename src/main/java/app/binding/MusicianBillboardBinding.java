/*
 * Binds the musician billboard item layout to typed fields. These are two ConstraintLayout helpers
 * (a Barrier and a Layer), the musician's round icon, a play-status image, a nested
 * country-and-time ConstraintLayout and five TextViews. inflate creates the item, and bind
 * resolves all ten children by ID in declaration order, so a caller holding the binding can update
 * the item without further lookups. If any child is missing, bind throws before any binding object
 * exists and names that child's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class MusicianBillboardBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier and headLayer are ConstraintLayout helper views, and bind still requires each of them
   * to exist under the root, just like the visible children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RoundImageView musicianIcon;

  @NonNull
  public final ImageView playStatusIcon;

  @NonNull
  public final Layer headLayer;

  @NonNull
  public final ConstraintLayout countryAndTimeLayout;

  @NonNull
  public final TextView musicNameText;

  @NonNull
  public final TextView musicianBirthText;

  @NonNull
  public final TextView musicianCountryText;

  @NonNull
  public final TextView musicianDescText;

  @NonNull
  public final TextView musicianNameText;

  public MusicianBillboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull RoundImageView musicianIcon,
      @NonNull ImageView playStatusIcon, @NonNull Layer headLayer,
      @NonNull ConstraintLayout countryAndTimeLayout,
      @NonNull TextView musicNameText, @NonNull TextView musicianBirthText,
      @NonNull TextView musicianCountryText, @NonNull TextView musicianDescText,
      @NonNull TextView musicianNameText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.musicianIcon = musicianIcon;
    this.playStatusIcon = playStatusIcon;
    this.headLayer = headLayer;
    this.countryAndTimeLayout = countryAndTimeLayout;
    this.musicNameText = musicNameText;
    this.musicianBirthText = musicianBirthText;
    this.musicianCountryText = musicianCountryText;
    this.musicianDescText = musicianDescText;
    this.musicianNameText = musicianNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicianBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicianBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root with the parent's
    // layout params. Attaching, when asked for, happens next through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_musician_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicianBillboardBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in the order of the constructor arguments, and id is reassigned before
    // each one, so a break reports exactly the view that was not found. For example, if
    // tv_musicianBirth is absent, id equals R.id.tv_musicianBirth when the block exits, and the
    // message ends with that resource's name.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_musicianIcon;
      RoundImageView musicianIcon = ViewBindings.findChildViewById(rootView, R.id.iv_musicianIcon);
      if (musicianIcon == null) {
        break missingId;
      }

      id = R.id.iv_playStatus;
      ImageView playStatusIcon = ViewBindings.findChildViewById(rootView, R.id.iv_playStatus);
      if (playStatusIcon == null) {
        break missingId;
      }

      id = R.id.layer_head;
      Layer headLayer = ViewBindings.findChildViewById(rootView, R.id.layer_head);
      if (headLayer == null) {
        break missingId;
      }

      id = R.id.layout_countryAndTime;
      ConstraintLayout countryAndTimeLayout = ViewBindings.findChildViewById(rootView, R.id.layout_countryAndTime);
      if (countryAndTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_musicName;
      TextView musicNameText = ViewBindings.findChildViewById(rootView, R.id.tv_musicName);
      if (musicNameText == null) {
        break missingId;
      }

      id = R.id.tv_musicianBirth;
      TextView musicianBirthText = ViewBindings.findChildViewById(rootView, R.id.tv_musicianBirth);
      if (musicianBirthText == null) {
        break missingId;
      }

      id = R.id.tv_musicianCountry;
      TextView musicianCountryText = ViewBindings.findChildViewById(rootView, R.id.tv_musicianCountry);
      if (musicianCountryText == null) {
        break missingId;
      }

      id = R.id.tv_musicianDesc;
      TextView musicianDescText = ViewBindings.findChildViewById(rootView, R.id.tv_musicianDesc);
      if (musicianDescText == null) {
        break missingId;
      }

      id = R.id.tv_musicianName;
      TextView musicianNameText = ViewBindings.findChildViewById(rootView, R.id.tv_musicianName);
      if (musicianNameText == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root of the wrong type fails with
      // ClassCastException instead of the missing-view message.
      return new MusicianBillboardBinding((ConstraintLayout) rootView, barrier, musicianIcon,
          playStatusIcon, headLayer, countryAndTimeLayout, musicNameText, musicianBirthText,
          musicianCountryText, musicianDescText, musicianNameText);
    }
    // getResourceName turns the numeric ID into a package:type/name string, so the exception text
    // points at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
