/*
 * Binds the view_video_payment_layout_window layout, a LinearLayout root holding three text views,
 * to public final fields. The inflate overloads inflate the layout without attaching, attach by
 * hand if asked, and pass the root to bind. bind looks up the discount, watch and player payment
 * texts in that order and constructs the binding only when all three are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class VideoPaymentLayoutWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvVideoPaymentDiscount;

  @NonNull
  public final TextView tvVideoPaymentWatch;

  @NonNull
  public final TextView tvVideoPlayerPayment;

  /**
   * Performs no validation; the non-null contract holds for instances created through bind.
   */
  public VideoPaymentLayoutWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVideoPaymentDiscount, @NonNull TextView tvVideoPaymentWatch,
      @NonNull TextView tvVideoPlayerPayment) {
    this.rootView = rootView;
    this.tvVideoPaymentDiscount = tvVideoPaymentDiscount;
    this.tvVideoPaymentWatch = tvVideoPaymentWatch;
    this.tvVideoPlayerPayment = tvVideoPlayerPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPaymentLayoutWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPaymentLayoutWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach disabled gives the root parent-derived layout parameters while
    // returning the root itself.
    View root = inflater.inflate(R.layout.view_video_payment_layout_window, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPaymentLayoutWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: with tv_video_payment_discount present and tv_video_payment_watch absent, the
    // second check breaks and the third lookup never runs.
    missingId: {
      id = R.id.tv_video_payment_discount;
      TextView tvVideoPaymentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPaymentDiscount == null) {
        break missingId;
      }

      id = R.id.tv_video_payment_watch;
      TextView tvVideoPaymentWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPaymentWatch == null) {
        break missingId;
      }

      id = R.id.tv_video_player_payment;
      TextView tvVideoPlayerPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlayerPayment == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a LinearLayout.
      return new VideoPaymentLayoutWindowBinding((LinearLayout) rootView, tvVideoPaymentDiscount,
          tvVideoPaymentWatch, tvVideoPlayerPayment);
    }
    // id is left at the failing lookup, and its resource name is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
