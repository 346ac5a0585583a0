/*
 * Gives typed access to the share dialog layout: a ConstraintLayout root plus four children found
 * by id. Both inflate overloads build the view tree and pass it to bind, which looks up each
 * child, casts the root and stores all five in final fields. bind can also wrap a view that was
 * inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.AutoAnimateLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentShareDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoAnimateLayout aal;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flFunc;

  @NonNull
  public final LinearLayout llContent;

  public FragmentShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoAnimateLayout aal, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flFunc, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.aal = aal;
    this.flContainer = flContainer;
    this.flFunc = flFunc;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here, and passing false keeps the returned
    // view the layout root. The root is attached by hand below when asked, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Children are checked in the order aal, fl_container, fl_func, ll_content, and only the first
    // missing one is reported; for example, with fl_func absent, ll_content is never looked up.
    missingId: {
      id = R.id.aal;
      AutoAnimateLayout aal = ViewBindings.findChildViewById(rootView, id);
      if (aal == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_func;
      FrameLayout flFunc = ViewBindings.findChildViewById(rootView, id);
      if (flFunc == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentShareDialogBinding((ConstraintLayout) rootView, aal, flContainer, flFunc,
          llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
