/*
 * Binds a layout that exposes only its root FrameLayout. bind just checks and casts the view it is
 * given, and inflate adds at most the attach step before calling it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;

public final class HomeBookBoardEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  public HomeBookBoardEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeBookBoardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBookBoardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_book_board_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBookBoardEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is what rejects a null view; the annotation
    // alone does not stop one being passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a FrameLayout makes this cast throw ClassCastException.
    return new HomeBookBoardEmptyBinding((FrameLayout) rootView);
  }
}
