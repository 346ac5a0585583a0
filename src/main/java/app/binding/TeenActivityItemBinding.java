/*
 * Binds item_teen_activity: an image view and two TextViews under a ConstraintLayout root. inflate
 * creates the views, and bind looks up iv_activity, line1 and line2 in that order, throwing a
 * NullPointerException with the name of the first id not found.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

public final class TeenActivityItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView activityImage;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final TextView secondLine;

  public TeenActivityItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView activityImage, @NonNull TextView firstLine, @NonNull TextView secondLine) {
    this.root = root;
    this.activityImage = activityImage;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeenActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView when attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.item_teen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenActivityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_activity;
      ImageView activityImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activityImage == null) {
        break missingId;
      }

      // line1's id constant comes from another package's R class while line2's comes from this
      // app's R, so the two lines resolve through different resource classes.
      id = com.lihang.R.id.line1;
      TextView firstLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView secondLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      // All three children were found here; the root must be a ConstraintLayout for this cast to
      // pass.
      return new TeenActivityItemBinding((ConstraintLayout) rootView, activityImage, firstLine,
          secondLine);
    }
    // Example: if iv_activity and line1 are present but line2 is not, id is R.id.line2 and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
