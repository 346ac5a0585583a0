/*
 * Binds a layout whose root is a NestedScrollView to its one required text view. inflate builds
 * the tree and passes its root to bind, which either returns the binding or throws naming the
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class FragmentPersonNotLoginBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView tvUnLoginTips;

  /**
   * Keeps the two references without checks; bind is what ensures the text view exists.
   */
  public FragmentPersonNotLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvUnLoginTips) {
    this.rootView = rootView;
    this.tvUnLoginTips = tvUnLoginTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonNotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false with a non-null parent gives the root the parent's layout params without
    // adding it; addView below attaches it on request.
    View root = inflater.inflate(R.layout.fragment_person_not_login, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonNotLoginBinding bind(@NonNull View rootView) {
    // With only one child to find, a plain check takes the place of a labelled block.
    int id = R.id.tv_un_login_tips;
    TextView tvUnLoginTips = ViewBindings.findChildViewById(rootView, id);
    if (tvUnLoginTips == null) {
      // The same constant as id is named here, so the message always names tv_un_login_tips in
      // package:type/entry form.
      String missingId = rootView.getResources().getResourceName(R.id.tv_un_login_tips);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to NestedScrollView; any other root class throws ClassCastException here.
    return new FragmentPersonNotLoginBinding((NestedScrollView) rootView, tvUnLoginTips);
  }
}
