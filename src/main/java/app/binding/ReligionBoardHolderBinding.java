/*
 * Wraps the religion board holder row, binding no child views, so the binding holds only its
 * ConstraintLayout root. inflate creates the row and hands it to bind, which checks for null and
 * casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;

public final class ReligionBoardHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ReligionBoardHolderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReligionBoardHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReligionBoardHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_religion_board_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReligionBoardHolderBinding bind(@NonNull View rootView) {
    // Guards explicitly even though the parameter is annotated non-null, so the
    // NullPointerException's message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ReligionBoardHolderBinding((ConstraintLayout) rootView);
  }
}
