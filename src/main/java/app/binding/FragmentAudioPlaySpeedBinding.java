/*
 * Exposes the views of the audio play-speed panel as a ViewBinding: a divider, a RecyclerView, a
 * SwitchCompat, and four TextViews under a ConstraintLayout root. inflate creates the view tree
 * from the layout, optionally attaches it to a parent, and hands the root to bind; callers with an
 * existing root call bind directly. bind fetches the seven children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so the constructor only receives views
 * that were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.folioreader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_audio_play_speed. Here the unqualified R is com.folioreader.R, so every
 * module resource is written with its full com.brimemex.dls.marble.R name.
 */
public final class FragmentAudioPlaySpeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchAlbumOnly;

  @NonNull
  public final TextView txtAlbumOnly;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtSpeedDesc;

  public FragmentAudioPlaySpeedBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull RecyclerView recyclerView, @NonNull SwitchCompat switchAlbumOnly,
      @NonNull TextView txtAlbumOnly, @NonNull TextView txtClose, @NonNull TextView txtSpeed,
      @NonNull TextView txtSpeedDesc) {
    this.root = root;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.switchAlbumOnly = switchAlbumOnly;
    this.txtAlbumOnly = txtAlbumOnly;
    this.txtClose = txtClose;
    this.txtSpeed = txtSpeed;
    this.txtSpeedDesc = txtSpeedDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAudioPlaySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioPlaySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is taken from com.brimemex.dls.marble.R; false is always passed to the inflater
    // and attaching is done by addView, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.fragment_audio_play_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioPlaySpeedBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed. Example: if switch_album_only is absent, the block breaks with
    // that id and the four TextView ids after it are never looked up.
    missingId: {
      // divider is the only id here resolved through the unqualified R, that is com.folioreader.R;
      // the other six lookups use the module's R.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The layout's recyclerview id is exposed under the field name recyclerView.
      id = com.brimemex.dls.marble.R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.switch_album_only;
      SwitchCompat switchAlbumOnly = ViewBindings.findChildViewById(rootView, id);
      if (switchAlbumOnly == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_album_only;
      TextView txtAlbumOnly = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbumOnly == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_speed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_speed_desc;
      TextView txtSpeedDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedDesc == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentAudioPlaySpeedBinding((ConstraintLayout) rootView, divider, recyclerView,
          switchAlbumOnly, txtAlbumOnly, txtClose, txtSpeed, txtSpeedDesc);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
