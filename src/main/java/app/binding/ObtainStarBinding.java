/*
 * Exposes the views of the fragment_obtain_star layout as final fields: a ConstraintLayout root
 * with a plain View, a FrameLayout, a LottieAnimationView and four TextViews. A caller obtains an
 * instance through inflate, which inflates the layout and delegates to bind, or calls bind on an
 * existing root. bind resolves the seven children by id in a fixed order and returns a binding
 * only when every child is present; a missing child raises an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

public final class ObtainStarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no subclass methods on it without a cast.
   */
  @NonNull
  public final View checkmark;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * A Lottie animation view found by id; this class only holds the reference and does not start or
   * configure the animation.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvCompleteTips;

  @NonNull
  public final TextView tvStarTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView txtStarNum;

  public ObtainStarBinding(@NonNull ConstraintLayout rootView, @NonNull View checkmark,
      @NonNull FrameLayout flContainer, @NonNull LottieAnimationView lottie,
      @NonNull TextView tvCompleteTips, @NonNull TextView tvStarTips,
      @NonNull TextView tvTips, @NonNull TextView txtStarNum) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.flContainer = flContainer;
    this.lottie = lottie;
    this.tvCompleteTips = tvCompleteTips;
    this.tvStarTips = tvStarTips;
    this.tvTips = tvTips;
    this.txtStarNum = txtStarNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObtainStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObtainStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached, so attaching stays
    // under the caller's flag below; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_obtain_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObtainStarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The block is left early on the first lookup that returns null; with checkmark and
    // txt_star_num both absent, checkmark is the one reported.
    missingId: {
      id = R.id.checkmark;
      View checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tv_complete_tips;
      TextView tvCompleteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTips == null) {
        break missingId;
      }

      id = R.id.tv_star_tips;
      TextView tvStarTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStarTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.txt_star_num;
      TextView txtStarNum = ViewBindings.findChildViewById(rootView, id);
      if (txtStarNum == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ObtainStarBinding((ConstraintLayout) rootView, checkmark, flContainer, lottie,
          tvCompleteTips, tvStarTips, tvTips, txtStarNum);
    }
    // id holds the value of the lookup that failed, which getResourceName converts to a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
