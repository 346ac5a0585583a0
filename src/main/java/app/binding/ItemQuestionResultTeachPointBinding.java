/*
 * Binds the teach-point item layout, whose LinearLayout root is the only view exposed, both as
 * rootView and as containerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

/**
 * View binding for the {@code item_question_result_teach_point} layout.
 */
public final class ItemQuestionResultTeachPointBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same instance as rootView, because bind passes the cast root for both fields.
   */
  @NonNull
  public final LinearLayout containerLayout;

  public ItemQuestionResultTeachPointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionResultTeachPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionResultTeachPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. attachToParent true adds the view through addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_question_result_teach_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionResultTeachPointBinding bind(@NonNull View rootView) {
    // There are no child lookups, so a null root is the only case checked here. It throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    LinearLayout root = (LinearLayout) rootView;
    return new ItemQuestionResultTeachPointBinding(root, root);
  }
}
