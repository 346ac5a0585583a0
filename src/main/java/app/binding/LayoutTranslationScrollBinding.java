/*
 * Binds the multi-language carousel layout: a LinearLayout root with a join frame and three scroll
 * frames for previous, main and next content. inflate builds it from layout_translation_scroll and
 * hands it to bind. bind finds the four frames by id, then exposes the root twice, as root and as
 * scrollRoot, both pointing at the same LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * 多语言轮播
 *
 */

public final class LayoutTranslationScrollBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout joinLayout;

  @NonNull
  public final LinearLayout scrollRoot;

  @NonNull
  public final FrameLayout mainScrollLayout;

  @NonNull
  public final FrameLayout nextScrollLayout;

  @NonNull
  public final FrameLayout previousScrollLayout;

  /**
   * scrollRoot, the last parameter, is filled from the same view as root, so changes made through
   * either field affect one object.
   */
  public LayoutTranslationScrollBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout joinLayout, @NonNull FrameLayout mainScrollLayout,
      @NonNull FrameLayout nextScrollLayout, @NonNull FrameLayout previousScrollLayout,
      @NonNull LinearLayout scrollRoot) {
    this.root = root;
    this.joinLayout = joinLayout;
    this.scrollRoot = scrollRoot;
    this.mainScrollLayout = mainScrollLayout;
    this.nextScrollLayout = nextScrollLayout;
    this.previousScrollLayout = previousScrollLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTranslationScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslationScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation; attaching afterward needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_translation_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranslationScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Frames are checked in the order join, main, next, previous. All four share the FrameLayout
      // type, so mixing up their order in the constructor call would still compile.
      id = R.id.fl_join;
      FrameLayout joinLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinLayout == null) {
        break missingId;
      }

      id = R.id.fl_mainScroll;
      FrameLayout mainScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollLayout == null) {
        break missingId;
      }

      id = R.id.fl_nextScroll;
      FrameLayout nextScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextScrollLayout == null) {
        break missingId;
      }

      id = R.id.fl_previousScroll;
      FrameLayout previousScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousScrollLayout == null) {
        break missingId;
      }

      // No lookup is needed because the root itself fills the scroll root role. This cast and the
      // one on the next line fail together with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout scrollRoot = (LinearLayout) rootView;
      return new LayoutTranslationScrollBinding((LinearLayout) rootView, joinLayout,
          mainScrollLayout, nextScrollLayout, previousScrollLayout, scrollRoot);
    }
    // Only reached if one of the four frames is missing; the root cast above never causes this
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
