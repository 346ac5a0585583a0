/*
 * Binds the circle creation screen: a LinearLayout root holding a content container, a
 * NestedScrollView, a TopbarLayout, a submit TextView and an included agreement layout. bind
 * checks the children in a fixed order, stops at the first missing id and reports it by resource
 * name. The included layout is wrapped in its own CircleCreateAgreementBinding as soon as it is
 * found, so that nested binding runs before topbar and tv_submit are looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.lihang.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircleCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CircleCreateAgreementBinding stubAgreement;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvSubmit;

  public CircleCreateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout root,
      @NonNull CircleCreateAgreementBinding stubAgreement, @NonNull TopbarLayout topbar,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.content = content;
    this.nestedScrollView = nestedScrollView;
    this.root = root;
    this.stubAgreement = stubAgreement;
    this.topbar = topbar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_circle_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // R here is the imported com.lihang.R, so this id comes from that class. The layout and
      // every other id are qualified with com.brimemex.dls.marble.R. Changing the import changes which
      // id is looked up.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // root is rootView cast without any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, after content and nestedScrollView were already found.
      LinearLayout root = (LinearLayout) rootView;

      id = com.brimemex.dls.marble.R.id.stub_agreement;
      View stubAgreement = ViewBindings.findChildViewById(rootView, id);
      if (stubAgreement == null) {
        break missingId;
      }
      // The found view goes to the nested binding's own bind; anything that call throws is not
      // caught here and leaves this method in place of the missing-id exception.
      CircleCreateAgreementBinding binding_stubAgreement = CircleCreateAgreementBinding.bind(stubAgreement);

      id = com.brimemex.dls.marble.R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The same LinearLayout fills both rootView and root, so the two fields always refer to one
      // view.
      return new CircleCreateBinding(root, content, nestedScrollView, root,
          binding_stubAgreement, topbar, tvSubmit);
    }
    // If getResourceName cannot resolve id it throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
