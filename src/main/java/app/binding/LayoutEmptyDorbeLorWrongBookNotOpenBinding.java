/*
 * Binds a layout that exposes no child views, only its FrameLayout root. inflate creates the tree
 * and bind wraps the root after a null check, so the binding serves just to give callers a typed
 * getRoot().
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

public final class LayoutEmptyDorbeLorWrongBookNotOpenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutEmptyDorbeLorWrongBookNotOpenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDorbeLorWrongBookNotOpenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDorbeLorWrongBookNotOpenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is attached by addView afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_teen_ladder_wrong_book_not_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDorbeLorWrongBookNotOpenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new LayoutEmptyDorbeLorWrongBookNotOpenBinding((FrameLayout) rootView);
  }
}
