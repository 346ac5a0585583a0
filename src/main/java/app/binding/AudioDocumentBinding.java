/*
 * Turns the activity_audio_document layout into a typed holder: inflate builds the view tree and
 * passes its root to bind, which finds four required children by id, wraps the bottom bar in its
 * own nested binding, and returns one object with final references to them. A missing child makes
 * bind throw with that child's resource name, so no field is ever left null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioDocumentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewAudiobookBottomBarBinding bottomBar;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  public AudioDocumentBinding(@NonNull ConstraintLayout root,
      @NonNull ViewAudiobookBottomBarBinding bottomBar, @NonNull TopbarLayout topbar,
      @NonNull TextView txtContent, @NonNull TextView txtTitle) {
    this.root = root;
    this.bottomBar = bottomBar;
    this.topbar = topbar;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AudioDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root, which bind casts;
    // parent only supplies layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_audio_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioDocumentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = com.brimemex.dls.marble.R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // This nested binding is built before the topbar lookup, so a failure inside it surfaces
      // ahead of the remaining checks.
      ViewAudiobookBottomBarBinding binding_bottomBar = ViewAudiobookBottomBarBinding.bind(bottomBar);

      id = com.brimemex.dls.marble.R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new AudioDocumentBinding((ConstraintLayout) rootView, binding_bottomBar, topbar,
          txtContent, txtTitle);
    }
    // getResourceName turns the saved integer id into a package:type/name string, for example one
    // ending in id/txt_title when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
