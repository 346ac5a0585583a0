/*
 * Binds a layout whose root is a FrameLayout with no children exposed, so bind only checks for
 * null and casts; the one-argument inflate passes a null parent and does not attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class EmptyDorbeLorNoResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public EmptyDorbeLorNoResultBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDorbeLorNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyDorbeLorNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards lets parent lend layout params without attaching until
    // attachToParent asks for it; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_empty_teen_ladder_wrong_book_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDorbeLorNoResultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyDorbeLorNoResultBinding((FrameLayout) rootView);
  }
}
