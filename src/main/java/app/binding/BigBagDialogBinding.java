/*
 * Gives typed access to the views of the dialog_big_bag layout: inflate builds the view tree and
 * passes its root to bind, which finds the icon, confirm and title views by id and either wraps
 * them in a new binding or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class BigBagDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView topIconImage;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView titleText;

  public BigBagDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView topIconImage,
      @NonNull TextView sureText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.topIconImage = topIconImage;
    this.sureText = sureText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigBagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigBagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_big_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigBagDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_top_icon;
      ImageView topIconImage = ViewBindings.findChildViewById(rootView, id);
      if (topIconImage == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      // This id is read from com.folioreader.R rather than from com.brimemex.dls.marble.R like the
      // other two.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BigBagDialogBinding((ConstraintLayout) rootView, topIconImage, sureText, titleText
          );
    }
    // id still holds the failed lookup, e.g. R.id.tv_sure if only the icon was found;
    // getResourceName turns it into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
