/*
 * Binds a LinearLayout-rooted list-item layout that holds a payment tip and a title TextView.
 * inflate creates the item detached, optionally adds it to the parent, and hands it to bind. bind
 * looks up tv_video_payment_tip and then tv_video_title, and throws NullPointerException naming
 * the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoEpisodeListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView paymentTip;

  @NonNull
  public final TextView title;

  public VideoEpisodeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentTip, @NonNull TextView title) {
    this.rootView = rootView;
    this.paymentTip = paymentTip;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the returned view the item root while parent supplies
    // layout params; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_video_episode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEpisodeListItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.tv_video_payment_tip;
      TextView paymentTip = ViewBindings.findChildViewById(rootView, id);
      if (paymentTip == null) {
        break missingId;
      }

      // The field names drop the ids' tv_video_ prefix: tv_video_payment_tip fills paymentTip and
      // tv_video_title fills title.
      id = R.id.tv_video_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new VideoEpisodeListItemBinding((LinearLayout) rootView, paymentTip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
