/*
 * Builds a typed holder for the activity_teen_ladder_answer_and_ask_detaill layout: inflate
 * creates the tree and calls bind, which finds the back button, fragment container, background
 * image and title by id and returns them with the root in one object of final fields. The first
 * child that cannot be found ends bind with an exception naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DorbeLorAnswerAskDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PressEffectButton btnBack;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final TextView tvTitle;

  public DorbeLorAnswerAskDetailBinding(@NonNull ConstraintLayout root,
      @NonNull PressEffectButton btnBack, @NonNull FragmentContainerView container,
      @NonNull ImageView imgBackground, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnBack = btnBack;
    this.container = container;
    this.imgBackground = imgBackground;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DorbeLorAnswerAskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorbeLorAnswerAskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root that bind casts;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_teen_ladder_answer_and_ask_detaill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorbeLorAnswerAskDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      PressEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The container and tv_title ids are referenced through constants from other packages; the
      // lookup succeeds only if that integer matches the id the inflated layout gave the view.
      id = com.view.text.R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DorbeLorAnswerAskDetailBinding((ConstraintLayout) rootView, btnBack, container,
          imgBackground, tvTitle);
    }
    // If btn_back and img_background are both missing, id still holds btn_back's value, so only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
