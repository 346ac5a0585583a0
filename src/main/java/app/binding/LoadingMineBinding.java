/*
 * Wraps the layout from R.layout.loading_mine, whose only bound view is its ConstraintLayout root.
 * There are no children to look up, so bind only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

/**
 * loading_mine.xml
 */
public final class LoadingMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LoadingMineBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the root itself is returned and optionally added below.
    View root = inflater.inflate(R.layout.loading_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingMineBinding bind(@NonNull View rootView) {
    // No child lookup runs, so nothing else would catch a null root. Without this check a null
    // would pass the cast and be stored as rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadingMineBinding((ConstraintLayout) rootView);
  }
}
