/*
 * Wraps the textview_ladder_today_progress_point layout, whose root is itself a TextView, so there
 * are no children to look up. The inflate overloads pass the inflated root to bind, which checks
 * for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class TodayProgressPointBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public TodayProgressPointBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayProgressPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayProgressPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.textview_ladder_today_progress_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayProgressPointBinding bind(@NonNull View rootView) {
    // Throws with the fixed message rootView when no view is passed, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, or this cast raises a ClassCastException.
    return new TodayProgressPointBinding((TextView) rootView);
  }
}
