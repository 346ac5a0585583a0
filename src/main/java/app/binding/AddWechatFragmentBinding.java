/*
 * Holds typed references to the views of the fragment_add_wechat layout: a press-effect button, a
 * Lottie animation view and a text view under a ConstraintLayout root. Callers get an instance
 * from inflate, which loads the layout and passes the result to bind, or by calling bind on a view
 * they already inflated. In both cases bind is the step that resolves every child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddWechatFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PressEffectButton gotItButton;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView text;

  public AddWechatFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressEffectButton gotItButton, @NonNull LottieAnimationView lottieView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.lottieView = lottieView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWechatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWechatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout
    // parameters and attaching happens separately below. If attachToParent is true, parent must
    // not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWechatFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order listed. The first missing child breaks out with id still holding
    // its resource id, so only that id is reported. If all three are found, the method returns
    // inside the block and the throw is never reached.
    missingId: {
      id = R.id.btn_got_it;
      PressEffectButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new AddWechatFragmentBinding((ConstraintLayout) rootView, gotItButton, lottieView,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
