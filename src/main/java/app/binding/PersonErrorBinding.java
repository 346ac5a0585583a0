/*
 * Wraps the fragment_person_error layout, a NestedScrollView root over five text views, in one
 * object of typed references. inflate builds the tree and calls bind. bind resolves the five ids
 * in a fixed order and either returns the binding or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonErrorBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvFavor;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvRefresh;

  public PersonErrorBinding(@NonNull NestedScrollView rootView, @NonNull TextView tvCreate,
      @NonNull TextView tvErrorTips, @NonNull TextView tvFavor, @NonNull TextView tvLike,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.tvCreate = tvCreate;
    this.tvErrorTips = tvErrorTips;
    this.tvFavor = tvFavor;
    this.tvLike = tvLike;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only supplies layout params here; the root is attached by the
    // addView below when requested, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_person_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonErrorBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      // The order of these checks decides which id the error names: with tv_create and tv_like
      // both absent, only tv_create is reported.
      id = R.id.tv_create;
      TextView tvCreate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_favor;
      TextView tvFavor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFavor == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a missing child is reported
      // ahead of a wrong root class.
      return new PersonErrorBinding((NestedScrollView) rootView, tvCreate, tvErrorTips, tvFavor,
          tvLike, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
