/*
 * Binds the empty_view_profile_feed layout, a NestedScrollView root holding an empty-state image
 * and text, a post button, and an included area whose own binding is exposed as areaChannel. bind
 * resolves area_channel first and wraps it in an ItemProfileListChannelBinding before looking up
 * the remaining views. The returned object therefore gives typed access to both this layout and
 * the nested one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyViewProfileFeedBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  /**
   * A nested binding built from the view with the area_channel id, not a view itself.
   */
  @NonNull
  public final ItemProfileListChannelBinding areaChannel;

  @NonNull
  public final TextView btnPost;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  public EmptyViewProfileFeedBinding(@NonNull NestedScrollView root,
      @NonNull ItemProfileListChannelBinding areaChannel, @NonNull TextView btnPost,
      @NonNull ImageView ivEmpty, @NonNull TextView tvEmpty) {
    this.root = root;
    this.areaChannel = areaChannel;
    this.btnPost = btnPost;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static EmptyViewProfileFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewProfileFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_profile_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewProfileFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.area_channel;
      // Found as a plain View because only the nested binding, not this view, is stored in a
      // field.
      View areaChannel = ViewBindings.findChildViewById(rootView, id);
      if (areaChannel == null) {
        break missingId;
      }
      // The nested binding is created before btn_post is checked, so it is built even when a later
      // lookup then fails.
      ItemProfileListChannelBinding binding_areaChannel = ItemProfileListChannelBinding.bind(areaChannel);

      id = R.id.btn_post;
      TextView btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView.
      return new EmptyViewProfileFeedBinding((NestedScrollView) rootView, binding_areaChannel,
          btnPost, ivEmpty, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
