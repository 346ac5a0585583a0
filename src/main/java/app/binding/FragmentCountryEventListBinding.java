/*
 * Wraps the fragment_country_event_list layout. inflate turns the layout into a view tree and
 * hands its root to bind. bind finds the two required children and stores them, with the root, in
 * final fields. Callers then reach the views through those fields and getRoot without further
 * lookups.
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

public final class FragmentCountryEventListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout eventListContainer;

  @NonNull
  public final FrameLayout viewPagerContainer;

  public FragmentCountryEventListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout eventListContainer, @NonNull FrameLayout viewPagerContainer) {
    this.rootView = rootView;
    this.eventListContainer = eventListContainer;
    this.viewPagerContainer = viewPagerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_country_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryEventListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id keeps the last looked-up ID, so when a break leaves this block the message names that
    // view. For example, with the event list present and the pager container absent, the error
    // reports view_pager_container.
    missingId: {
      id = R.id.eventList_container;
      LinearLayout eventListContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventListContainer == null) {
        break missingId;
      }

      id = R.id.view_pager_container;
      FrameLayout viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      return new FragmentCountryEventListBinding((FrameLayout) rootView, eventListContainer,
          viewPagerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
