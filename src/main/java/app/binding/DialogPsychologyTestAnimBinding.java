/*
 * Holds typed references to the views of the dialog_psychology_test_anim layout, so callers reach
 * its close image, content layout and two texts without looking them up by id. Both inflate
 * overloads inflate that layout and pass the root to bind. bind checks four child ids in a fixed
 * order and builds an instance only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id. All fields are final and set once in the
 * constructor, so an instance keeps pointing at the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class DialogPsychologyTestAnimBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot hands back this
   * reference unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView testText;

  @NonNull
  public final TextView testContentText;

  public DialogPsychologyTestAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView testText, @NonNull TextView testContentText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.testText = testText;
    this.testContentText = testContentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPsychologyTestAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout_
    // attributes on the root element are not applied and the view starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPsychologyTestAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create the root's layout params for
    // that parent without adding it; adding is done just below only when asked.
    View root = inflater.inflate(R.layout.dialog_psychology_test_anim, parent, false);
    // A true flag together with a null parent reaches parent.addView and fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPsychologyTestAnimBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id.
    // The first missing view in check order is therefore the one reported, and later ids are not
    // checked.
    missingId: {
      id = R.id.img_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView testText = ViewBindings.findChildViewById(rootView, id);
      if (testText == null) {
        break missingId;
      }

      id = R.id.tv_test_content;
      TextView testContentText = ViewBindings.findChildViewById(rootView, id);
      if (testContentText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a
      // ConstraintLayout.
      return new DialogPsychologyTestAnimBinding((ConstraintLayout) rootView, closeImage,
          contentLayout, testText, testContentText);
    }
    // getResourceName turns the int id into its package:type/name form so the message names the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
