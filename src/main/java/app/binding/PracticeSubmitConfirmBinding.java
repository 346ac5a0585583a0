/*
 * Turns the dialog_practice_detail_submit_confirm layout into a typed holder with a
 * ConstraintLayout root and three text views. The inflate methods build the tree and hand its root
 * to bind. Bind looks up tv_quit, tv_sure and tv_title in that order and stops at the first one
 * missing. A missing view ends in a NullPointerException naming its id, while a root of the wrong
 * type ends in ClassCastException.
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

public final class PracticeSubmitConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  public PracticeSubmitConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvQuit, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvQuit = tvQuit;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeSubmitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached, which fits a
    // dialog that sets the view as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeSubmitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means bind always gets the
    // layout's own root, never the parent.
    View root = inflater.inflate(R.layout.dialog_practice_detail_submit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeSubmitConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, R.id.tv_quit);
      if (tvQuit == null) {
        // If tv_quit is missing, neither tv_sure nor tv_title is looked up and the message names
        // tv_quit.
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, R.id.tv_sure);
      if (tvSure == null) {
        break missingId;
      }

      // The title id is taken from the com.folioreader R class; whatever id that field holds is
      // what must appear in this layout.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded, so every field passed to the
      // constructor is non-null.
      return new PracticeSubmitConfirmBinding((ConstraintLayout) rootView, tvQuit, tvSure, tvTitle);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
