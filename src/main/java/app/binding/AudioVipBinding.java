/*
 * Gives typed access to the views of the view_audio_vip layout, whose root is a ConstraintLayout
 * holding one required TextView. Both inflate overloads inflate the layout and pass the new root
 * to bind, and callers may also call bind directly on a root they already have. bind looks up the
 * child and builds an immutable binding from the child and the root, or throws if the child is
 * absent.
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

public final class AudioVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvGoToListen;

  public AudioVipBinding(@NonNull ConstraintLayout root, @NonNull TextView tvGoToListen) {
    this.root = root;
    this.tvGoToListen = tvGoToListen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AudioVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true to the inflater would make it return parent instead of the new view, so
    // attachment is done by hand and bind always gets the layout's own root; parent still supplies
    // layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_audio_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_go_to_listen;
      TextView tvGoToListen = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToListen == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view handed to bind is not a
      // ConstraintLayout, even when tv_go_to_listen was found.
      return new AudioVipBinding((ConstraintLayout) rootView, tvGoToListen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
