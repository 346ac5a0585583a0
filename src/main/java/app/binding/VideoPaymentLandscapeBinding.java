/*
 * Binds the view_video_payment_layout_landscape layout, a LinearLayout root with three TextViews
 * for discount, watch and payment. Either inflate overload inflates it and passes the root to
 * bind, which finds the three text views by ID in order and throws on the first missing.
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

public final class VideoPaymentLandscapeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView watch;

  @NonNull
  public final TextView playerPayment;

  public VideoPaymentLandscapeBinding(@NonNull LinearLayout rootView, @NonNull TextView discount,
      @NonNull TextView watch, @NonNull TextView playerPayment) {
    this.rootView = rootView;
    this.discount = discount;
    this.watch = watch;
    this.playerPayment = playerPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPaymentLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPaymentLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so it, not parent, is what bind receives;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_video_payment_layout_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPaymentLandscapeBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its ID.
    int id;
    // id tracks the lookup in progress, so if for example only tv_video_player_payment is missing,
    // both earlier lookups succeed and the exception names that third ID.
    missingId: {
      id = R.id.tv_video_payment_discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.tv_video_payment_watch;
      TextView watch = ViewBindings.findChildViewById(rootView, id);
      if (watch == null) {
        break missingId;
      }

      id = R.id.tv_video_player_payment;
      TextView playerPayment = ViewBindings.findChildViewById(rootView, id);
      if (playerPayment == null) {
        break missingId;
      }

      // Reached only with all three text views found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new VideoPaymentLandscapeBinding((LinearLayout) rootView, discount, watch,
          playerPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
