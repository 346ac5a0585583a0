/*
 * Gives typed, non-null access to the children of the feedback screen: a top bar, a divider and a
 * web view under a ConstraintLayout root. Both inflate overloads build the view tree from
 * R.layout.activity_all_feed_back and pass it to bind. bind resolves each child by id and then
 * either builds the binding or throws, naming the first id it could not find. The fields are final
 * and set once in the constructor, so a binding always refers to the one tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final WebView webContainer;

  public ActivityFeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull TopbarLayout topbar,
      @NonNull View viewDivider, @NonNull WebView webContainer) {
    this.rootView = rootView;
    this.topbar = topbar;
    this.viewDivider = viewDivider;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to take layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_all_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    missingId: {
      // The top bar is looked up under topbar_feedback, so renaming that id in the layout breaks
      // this lookup even though the field is called topbar.
      id = R.id.topbar_feedback;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.web_container;
      WebView webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, topbar, viewDivider,
          webContainer);
    }
    // id still holds the last id tried, which is the one that came back null. getResourceName
    // turns it into a package:type/name string for the message, and it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
