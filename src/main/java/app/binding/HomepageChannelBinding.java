/*
 * Wraps the item_homepage_channel layout, a FrameLayout root holding one required TextView, so
 * callers can reach the text view without searching for it. Both inflate overloads end in bind,
 * which searches the root's children for txt_item_homepage_channel and throws if it is absent;
 * bind alone serves a tree that is already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class HomepageChannelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView txtItemHomepageChannel;

  public HomepageChannelBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtItemHomepageChannel) {
    this.rootView = rootView;
    this.txtItemHomepageChannel = txtItemHomepageChannel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_homepage_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageChannelBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.txt_item_homepage_channel;
      // findChildViewById searches only below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup, which here ends in the exception below.
      TextView txtItemHomepageChannel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtItemHomepageChannel == null) {
        break missingId;
      }

      return new HomepageChannelBinding((FrameLayout) rootView, txtItemHomepageChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
