/*
 * Inflates a layout whose ConstraintLayout root must contain one ImageView, and binds it. bind
 * throws with that view's resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PsychologyEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivEmptyTip;

  public PsychologyEmptyBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivEmptyTip) {
    this.root = root;
    this.ivEmptyTip = ivEmptyTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PsychologyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsychologyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root. Attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_psychology_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsychologyEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break here always reports this id.
      id = R.id.iv_empty_tip;
      ImageView ivEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyTip == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new PsychologyEmptyBinding((ConstraintLayout) rootView, ivEmptyTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
