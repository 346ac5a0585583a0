/*
 * Inflates a layout whose root is a LinearLayout and keeps typed references to its RecyclerView,
 * SimpleRefreshLayout and TopbarLayout, so callers avoid repeated lookups. Both inflate overloads
 * funnel into bind, which looks up each required child by resource id and builds the binding only
 * when all three are found. Otherwise it throws, naming the first id it could not find. The
 * one-argument inflate passes no parent, so the root gets no parent-derived layout params and
 * stays detached.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class AudioLandingPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  @NonNull
  public final TopbarLayout topbar;

  public AudioLandingPageBinding(@NonNull LinearLayout root, @NonNull RecyclerView list,
      @NonNull SimpleRefreshLayout refreshLayout, @NonNull TopbarLayout topbar) {
    this.root = root;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AudioLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching is done
    // by hand below so that the flag decides it. A true attachToParent requires a non-null parent,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_big_search_audio_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioLandingPageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.srl;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topbar_audio_search;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException, and only after all three child lookups have succeeded.
      return new AudioLandingPageBinding((LinearLayout) rootView, list, refreshLayout, topbar);
    }
    // Reached only through a break, so id holds the failing lookup; for example, with R.id.srl
    // absent the rv lookup passes and the message ends with the full entry name for srl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
