/*
 * Wraps the fragment_teen_ladder_news_report_got layout in a holder that exposes its root
 * ConstraintLayout and one LottieAnimationView. Both inflate overloads build the tree and hand its
 * root to bind. bind finds lottie_view under that root and throws a NullPointerException naming
 * the id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

public final class DorbeLorNewsReportBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  public DorbeLorNewsReportBinding2(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorbeLorNewsReportBinding2 inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root's layout
    // attributes have no container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorbeLorNewsReportBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the layout root rather than parent.
    // Attachment, when asked for, happens separately, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_teen_ladder_news_report_got, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorbeLorNewsReportBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      return new DorbeLorNewsReportBinding2((ConstraintLayout) rootView, lottieView);
    }
    // This line is reached only through the break. getResourceName turns the failing id into a
    // package:id/lottie_view style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
