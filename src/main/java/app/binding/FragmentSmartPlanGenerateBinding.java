/*
 * Connects the fragment_smart_plan_generate layout to typed view fields. Either inflate method
 * builds the view tree and passes its root to bind, which finds six required child views by id and
 * stores them next to the root ConstraintLayout. Callers then use the public fields and getRoot
 * instead of looking views up themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class FragmentSmartPlanGenerateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView img;

  @NonNull
  public final ImageFilterView progress;

  @NonNull
  public final SimpleOutlineLayout progressBar;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTryAgain;

  /**
   * Takes views that bind has already found and does no checks of its own, so a direct caller must
   * pass views from the matching layout in this parameter order.
   */
  public FragmentSmartPlanGenerateBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView img, @NonNull ImageFilterView progress,
      @NonNull SimpleOutlineLayout progressBar, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle, @NonNull TextView txtTryAgain) {
    this.root = root;
    this.img = img;
    this.progress = progress;
    this.progressBar = progressBar;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
    this.txtTryAgain = txtTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSmartPlanGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartPlanGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater can still use parent to build the root's layout
    // params, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_smart_plan_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartPlanGenerateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, and any miss breaks out of this labeled
    // block, so the code after the block knows which id failed.
    missingId: {
      id = R.id.img;
      LottieAnimationView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.progress;
      ImageFilterView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SimpleOutlineLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_try_again;
      TextView txtTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (txtTryAgain == null) {
        break missingId;
      }

      // Runs only when all six lookups succeed; the cast expects the layout's root to be a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new FragmentSmartPlanGenerateBinding((ConstraintLayout) rootView, img, progress,
          progressBar, txtMessage, txtTitle, txtTryAgain);
    }
    // Lookups run in a fixed order and stop at the first miss, so if txt_title and txt_try_again
    // are both absent, only txt_title is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
