/*
 * Wraps the item_audio_play_option layout. The inflate overloads build the view tree and hand its
 * root to bind. bind looks up the tick and txt_option children and throws a NullPointerException
 * naming the first id it cannot find. Otherwise it returns an object that keeps the root and both
 * children as final fields for callers to read directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class AudioPlayOptionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View tick;

  @NonNull
  public final TextView txtOption;

  public AudioPlayOptionItemBinding(@NonNull ConstraintLayout root, @NonNull View tick,
      @NonNull TextView txtOption) {
    this.root = root;
    this.tick = tick;
    this.txtOption = txtOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AudioPlayOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params, and attaching is done on the next
    // lines. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_audio_play_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayOptionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Lookups run in field order, so when both views are absent the message names tick, ending in
    // id/tick.
    missingId: {
      id = R.id.tick;
      View tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.txt_option;
      TextView txtOption = ViewBindings.findChildViewById(rootView, id);
      if (txtOption == null) {
        break missingId;
      }

      return new AudioPlayOptionItemBinding((ConstraintLayout) rootView, tick, txtOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
