/*
 * Binds the dialog_share_image layout, whose ConstraintLayout root holds a RecyclerView for share
 * icons and a FrameLayout for shared content. Both inflate overloads inflate the layout detached
 * and pass it to bind. bind finds the two children by id and throws NullPointerException naming
 * the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogShareImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView shareIcons;

  @NonNull
  public final FrameLayout sharedContent;

  public DialogShareImageBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView shareIcons, @NonNull FrameLayout sharedContent) {
    this.root = root;
    this.shareIcons = shareIcons;
    this.sharedContent = sharedContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; attaching happens in the next
    // step, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.dialog_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareImageBinding bind(@NonNull View rootView) {
    int id;
    // shareIcons is looked up before sharedContent, so if both are missing, the message names
    // share_icons.
    missingId: {
      id = R.id.share_icons;
      RecyclerView shareIcons = ViewBindings.findChildViewById(rootView, id);
      if (shareIcons == null) {
        break missingId;
      }

      id = R.id.shared_content;
      FrameLayout sharedContent = ViewBindings.findChildViewById(rootView, id);
      if (sharedContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new DialogShareImageBinding((ConstraintLayout) rootView, shareIcons, sharedContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
