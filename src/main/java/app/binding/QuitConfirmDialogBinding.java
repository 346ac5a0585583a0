/*
 * Gives typed access to the views of the dialog_quit_confirm layout: inflate builds the tree and
 * hands its root to bind, which finds the cancel, confirm, content and title text views in that
 * order and returns a binding or throws naming the first missing id. The file imports
 * com.folioreader.R, so unqualified ids come from there, while the layout and tv_content are
 * qualified with com.brimemex.dls.marble.R.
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

import com.folioreader.R;

public final class QuitConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public QuitConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView contentText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuitConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuitConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is read from com.brimemex.dls.marble.R, not the imported R; attachToRoot false
    // keeps the returned view as the layout root for bind's cast.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.dialog_quit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuitConfirmDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      // Resolved through the imported com.folioreader.R.
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // Qualified with com.brimemex.dls.marble.R, unlike the neighbouring ids.
      id = com.brimemex.dls.marble.R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new QuitConfirmDialogBinding((ConstraintLayout) rootView, cancelText, confirmText,
          contentText, titleText);
    }
    // getResourceName resolves the id whichever R class supplied it, and the name it returns
    // includes the package as well as the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
