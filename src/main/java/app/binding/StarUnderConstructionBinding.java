/*
 * Binds a layout whose ConstraintLayout root holds a PressEffectButton, a LottieAnimationView and
 * a text view. inflate creates the tree and hands it to bind, which finds the three children in
 * field order and builds the binding only when all are present; otherwise a NullPointerException
 * names the first missing id.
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

/**
 * Mapping layout fragment_star_under_construction to fragment_star_under_construction.xml
 */
public final class StarUnderConstructionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Looked up by btn_got_it, an id whose name differs from the field's.
   */
  @NonNull
  public final PressEffectButton gotItButton;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView txt;

  public StarUnderConstructionBinding(@NonNull ConstraintLayout root,
      @NonNull PressEffectButton gotItButton, @NonNull LottieAnimationView lottie,
      @NonNull TextView txt) {
    this.root = root;
    this.gotItButton = gotItButton;
    this.lottie = lottie;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StarUnderConstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarUnderConstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent after inflation, and only when attachToParent is true, so
    // inflate returns the layout root; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_star_under_construction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarUnderConstructionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block and reports the id that was missing.
    int id;
    missingId: {
      id = R.id.btn_got_it;
      PressEffectButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root cast happens after every lookup succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new StarUnderConstructionBinding((ConstraintLayout) rootView, gotItButton, lottie,
          txt);
    }
    // Only reached by a break; id is the lookup that returned null, for example btn_got_it if the
    // button is absent, since it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
