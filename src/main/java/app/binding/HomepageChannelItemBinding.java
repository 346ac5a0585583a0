/*
 * Binds R.layout.item_homepage_vp2_channel, whose root view is itself a RecyclerView, so no child
 * lookups are needed. The same view object is exposed through both fields, and inflate and bind
 * are the only ways to build an instance from a layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class HomepageChannelItemBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView channelRecyclerView;

  /**
   * Both parameters are expected to be the same RecyclerView when called from bind.
   */
  public HomepageChannelItemBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView channelRecyclerView) {
    this.rootView = rootView;
    this.channelRecyclerView = channelRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the RecyclerView itself; attaching, when
    // requested, happens separately via addView.
    View root = inflater.inflate(R.layout.item_homepage_vp2_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageChannelItemBinding bind(@NonNull View rootView) {
    // With no child ids to check, this null guard is the only validation, and it names the
    // parameter rather than a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // channelRecyclerView and rootView refer to the same object; the cast throws
    // ClassCastException if the root is not a RecyclerView.
    RecyclerView channelRecyclerView = (RecyclerView) rootView;
    return new HomepageChannelItemBinding((RecyclerView) rootView, channelRecyclerView);
  }
}
