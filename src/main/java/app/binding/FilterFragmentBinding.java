/*
 * Binds the fragment_filter layout, whose root is a FrameLayout, to six required child views: a
 * loading FrameLayout, two LinearLayouts and three TextViews. inflate creates the tree and always
 * hands the inflated root to bind. bind searches for the children in declaration order and builds
 * the binding only when all six are present. Otherwise it throws a NullPointerException that
 * carries the resource name of the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterFragmentBinding implements ViewBinding {
  /**
   * bind casts its argument to this type only at the final return. A root of another type is
   * therefore noticed only after all six lookups succeed, and it fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFilterLoading;

  @NonNull
  public final LinearLayout llFilterContent;

  @NonNull
  public final LinearLayout llFilterTopBar;

  @NonNull
  public final TextView txtFilterConfirm;

  @NonNull
  public final TextView txtFilterCountingLabel;

  @NonNull
  public final TextView txtFilterReset;

  public FilterFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFilterLoading, @NonNull LinearLayout llFilterContent,
      @NonNull LinearLayout llFilterTopBar, @NonNull TextView txtFilterConfirm,
      @NonNull TextView txtFilterCountingLabel, @NonNull TextView txtFilterReset) {
    this.rootView = rootView;
    this.flFilterLoading = flFilterLoading;
    this.llFilterContent = llFilterContent;
    this.llFilterTopBar = llFilterTopBar;
    this.txtFilterConfirm = txtFilterConfirm;
    this.txtFilterCountingLabel = txtFilterCountingLabel;
    this.txtFilterReset = txtFilterReset;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups run in a fixed order. A break at any of them skips the rest and the return, and
    // leaves id set to the view that was not found.
    missingId: {
      id = R.id.fl_filter_loading;
      FrameLayout flFilterLoading = ViewBindings.findChildViewById(rootView, id);
      if (flFilterLoading == null) {
        break missingId;
      }

      id = R.id.ll_filter_content;
      LinearLayout llFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (llFilterContent == null) {
        break missingId;
      }

      id = R.id.ll_filter_filterTopBar;
      LinearLayout llFilterTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llFilterTopBar == null) {
        break missingId;
      }

      id = R.id.txt_filter_confirm;
      TextView txtFilterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterConfirm == null) {
        break missingId;
      }

      id = R.id.txt_filter_counting_label;
      TextView txtFilterCountingLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterCountingLabel == null) {
        break missingId;
      }

      id = R.id.txt_filter_reset;
      TextView txtFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterReset == null) {
        break missingId;
      }

      return new FilterFragmentBinding((FrameLayout) rootView, flFilterLoading, llFilterContent,
          llFilterTopBar, txtFilterConfirm, txtFilterCountingLabel, txtFilterReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
