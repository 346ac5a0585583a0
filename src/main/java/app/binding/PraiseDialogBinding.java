/*
 * Wraps the views of the praise dialog layout: a background image and three text views, held as
 * final typed fields. inflate builds the layout detached and passes its root to bind. bind finds
 * the four children in a set order and only then casts the root. Any missing child ends in an
 * exception that names the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PraiseDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView praiseNumText;

  public PraiseDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView backgroundImage,
      @NonNull TextView closeText, @NonNull TextView contentText, @NonNull TextView praiseNumText) {
    this.root = root;
    this.backgroundImage = backgroundImage;
    this.closeText = closeText;
    this.contentText = contentText;
    this.praiseNumText = praiseNumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PraiseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller gets a detached tree whose root has no layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PraiseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root pointing at the
    // layout root, which bind expects. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PraiseDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run as iv_bg, iv_close, tv_content, then tv_praise_num. If iv_close and tv_content
      // are both missing, only iv_close is named in the message.
      id = R.id.iv_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView praiseNumText = ViewBindings.findChildViewById(rootView, id);
      if (praiseNumText == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed. A root that is not a
      // ConstraintLayout shows up as ClassCastException only when every child exists.
      return new PraiseDialogBinding((ConstraintLayout) rootView, backgroundImage, closeText,
          contentText, praiseNumText);
    }
    // This is reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
