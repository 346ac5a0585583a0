/*
 * Binds the layout_translation_webview layout: a LinearLayout root holding three FrameLayouts with
 * ids fl_join, fl_mainWebFragment and fl_nextWebFragment. inflate creates the tree and delegates
 * to bind. bind finds the three frames in that order, then reuses the root as rootContainer, and
 * throws a NullPointerException naming the first frame that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TranslationWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout flJoin;

  @NonNull
  public final FrameLayout flMainWebFragment;

  @NonNull
  public final FrameLayout flNextWebFragment;

  /**
   * Same object as rootLayout; bind assigns it from the root view after the child lookups instead
   * of searching for it.
   */
  @NonNull
  public final LinearLayout rootContainer;

  public TranslationWebviewBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout flJoin,
      @NonNull FrameLayout flMainWebFragment, @NonNull FrameLayout flNextWebFragment,
      @NonNull LinearLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.flJoin = flJoin;
    this.flMainWebFragment = flMainWebFragment;
    this.flNextWebFragment = flNextWebFragment;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TranslationWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the inflater does not attach, so the view is
    // added just once, by the branch below.
    View root = inflater.inflate(R.layout.layout_translation_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_join;
      FrameLayout flJoin = ViewBindings.findChildViewById(rootView, R.id.fl_join);
      if (flJoin == null) {
        break missingId;
      }

      id = R.id.fl_mainWebFragment;
      FrameLayout flMainWebFragment = ViewBindings.findChildViewById(rootView, R.id.fl_mainWebFragment);
      if (flMainWebFragment == null) {
        break missingId;
      }

      id = R.id.fl_nextWebFragment;
      FrameLayout flNextWebFragment = ViewBindings.findChildViewById(rootView, R.id.fl_nextWebFragment);
      if (flNextWebFragment == null) {
        break missingId;
      }

      // Reached only once all three frames exist. The cast makes rootContainer and rootLayout one
      // LinearLayout instance, and a root of another type throws a ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new TranslationWebviewBinding((LinearLayout) rootView, flJoin, flMainWebFragment,
          flNextWebFragment, rootContainer);
    }
    // id is always one of the three FrameLayout ids, since rootContainer is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
