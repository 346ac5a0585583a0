/*
 * Gives typed access to the activity_homepage_channel layout, whose root is a LinearLayout holding
 * an ImageView, a nested LinearLayout and a TranspositionFlowLayout. Both inflate overloads create
 * the tree and pass it to bind. bind looks up the three children in a fixed order and stops at the
 * first one that is absent. It then either returns a complete immutable binding or throws with the
 * missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.transpositionFlowLayout.TranspositionFlowLayout;
import com.brimemex.dls.marble.R;

public final class HomepageChannelBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imgChannelClose;

  @NonNull
  public final LinearLayout llChannelMore;

  @NonNull
  public final TranspositionFlowLayout tflChannelMyChannels;

  public HomepageChannelBinding2(@NonNull LinearLayout root,
      @NonNull ImageView imgChannelClose, @NonNull LinearLayout llChannelMore,
      @NonNull TranspositionFlowLayout tflChannelMyChannels) {
    this.root = root;
    this.imgChannelClose = imgChannelClose;
    this.llChannelMore = llChannelMore;
    this.tflChannelMyChannels = tflChannelMyChannels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomepageChannelBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageChannelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the new root instead of parent; addView
    // afterwards applies the caller's choice and needs parent non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_homepage_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageChannelBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Layout ids carry a homepage_ segment that the field names drop, so renaming an id in the
      // layout means editing the R.id reference here, not the field.
      id = R.id.img_homepage_channel_close;
      ImageView imgChannelClose = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelClose == null) {
        break missingId;
      }

      id = R.id.ll_homepage_channel_more;
      LinearLayout llChannelMore = ViewBindings.findChildViewById(rootView, id);
      if (llChannelMore == null) {
        break missingId;
      }

      id = R.id.tfl_homepage_channel_myChannels;
      // The generic lookup result is cast to TranspositionFlowLayout on assignment; a different
      // view type under this id throws ClassCastException rather than the missing-view exception.
      TranspositionFlowLayout tflChannelMyChannels = ViewBindings.findChildViewById(rootView, id);
      if (tflChannelMyChannels == null) {
        break missingId;
      }

      // root and llChannelMore are distinct LinearLayouts: the first is rootView itself, the
      // second a found descendant.
      return new HomepageChannelBinding2((LinearLayout) rootView, imgChannelClose, llChannelMore,
          tflChannelMyChannels);
    }
    // The message names the first missing id in lookup order; for example, when both later
    // children are absent, only ll_homepage_channel_more appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
