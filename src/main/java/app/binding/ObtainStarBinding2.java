/*
 * Binds the views of the layout inflated from fragment_ws_ladder_obtain_star: an animation view, a
 * check mark, a container frame and three text views, all under a ConstraintLayout root. Callers
 * use inflate, which inflates the layout detached and passes it to bind, or they call bind on a
 * root that is already inflated. bind finds all six children in a fixed order and throws an
 * exception naming the first id it cannot find, so a returned object never holds a null field.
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

public final class ObtainStarBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain View, so the lookup accepts any view class that carries this id.
   */
  @NonNull
  public final View checkmark;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * bind requires the view with this id to be a LottieAnimationView or a subclass of it.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvCompleteTips;

  @NonNull
  public final TextView tvCompleteTips2;

  @NonNull
  public final TextView txtStarNum;

  public ObtainStarBinding2(@NonNull ConstraintLayout rootView, @NonNull View checkmark,
      @NonNull FrameLayout flContainer, @NonNull LottieAnimationView lottie,
      @NonNull TextView tvCompleteTips, @NonNull TextView tvCompleteTips2,
      @NonNull TextView txtStarNum) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.flContainer = flContainer;
    this.lottie = lottie;
    this.tvCompleteTips = tvCompleteTips;
    this.tvCompleteTips2 = tvCompleteTips2;
    this.txtStarNum = txtStarNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObtainStarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObtainStarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the attach flag false even when the caller asks to attach, so the returned
    // view is this layout's root and not the parent; the root is added to the parent below.
    View root = inflater.inflate(R.layout.fragment_ws_ladder_obtain_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObtainStarBinding2 bind(@NonNull View rootView) {
    int id;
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

      id = R.id.tv_complete_tips2;
      TextView tvCompleteTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTips2 == null) {
        break missingId;
      }

      id = R.id.txt_star_num;
      TextView txtStarNum = ViewBindings.findChildViewById(rootView, id);
      if (txtStarNum == null) {
        break missingId;
      }

      // Only reached once all six lookups have succeeded; fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ObtainStarBinding2((ConstraintLayout) rootView, checkmark, flContainer, lottie,
          tvCompleteTips, tvCompleteTips2, txtStarNum);
    }
    // id still holds the lookup that broke out of the block, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
