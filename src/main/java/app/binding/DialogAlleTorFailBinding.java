/*
 * Gives typed access to the four children of the dialog_star_exchange_fail layout, whose root must
 * be a ConstraintLayout. Callers either use inflate, which builds the view tree and passes its
 * root to bind, or call bind directly on a tree that is already inflated. bind looks up each child
 * by id in a fixed order and throws as soon as one is absent. All fields are final and set once in
 * the constructor, so a binding keeps pointing at the tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAlleTorFailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final PressEffectButton btnConfirm;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View robot;

  @NonNull
  public final TextView txt;

  public DialogAlleTorFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull PressEffectButton btnConfirm, @NonNull View robot,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.background = background;
    this.btnConfirm = btnConfirm;
    this.robot = robot;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlleTorFailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_* attributes on the layout's root element have no parent to
    // build LayoutParams from, so they are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlleTorFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view separately, so parent can still supply
    // LayoutParams when it is not attached. If attachToParent is true, parent must be non-null or
    // the next line throws.
    View root = inflater.inflate(R.layout.dialog_star_exchange_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlleTorFailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      PressEffectButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.robot;
      View robot = ViewBindings.findChildViewById(rootView, id);
      if (robot == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new DialogAlleTorFailBinding((ConstraintLayout) rootView, background, btnConfirm,
          robot, txt);
    }
    // id still holds the last id that was assigned, which is the one that failed. For example, if
    // btn_confirm is absent, the lookup for background succeeds, id becomes R.id.btn_confirm, and
    // that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
