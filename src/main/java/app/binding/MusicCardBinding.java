/*
 * Binds the card_v2_music layout, a ConstraintLayout with a Barrier, a rounded background image, a
 * play icon, and name and description texts. The view tree is built, optionally added to a parent,
 * and then each required child is resolved by id before the binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MusicCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views rather than drawing content.
   * It is still required by bind like the visible children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RoundImageView musicBackground;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  public MusicCardBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull RoundImageView musicBackground, @NonNull ImageView playIcon,
      @NonNull TextView descText, @NonNull TextView nameText) {
    this.root = root;
    this.barrier = barrier;
    this.musicBackground = musicBackground;
    this.playIcon = playIcon;
    this.descText = descText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MusicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_v2_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before every lookup, so on a miss the code after this block reports exactly
    // the view that was not found. If tv_desc is missing, barrier, civ_music_background and
    // iv_play are found first and the message names tv_desc.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.civ_music_background;
      RoundImageView musicBackground = ViewBindings.findChildViewById(rootView, id);
      if (musicBackground == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reaching this line means all five children were found. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new MusicCardBinding((ConstraintLayout) rootView, barrier, musicBackground, playIcon,
          descText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
