/*
 * Wraps the view tree of the fragment_ws_get_jigsaw layout in an object with typed references to
 * its root ConstraintLayout and four named children, so callers reach them without repeated
 * lookups. Both inflate overloads build the tree and pass its root to bind. bind finds each child
 * by ID and either returns a complete binding or throws, naming the first ID it could not find.
 * The fields are final and set once, in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWsGetJigsawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView background;

  @NonNull
  public final AlphaEffectButton btnFinish;

  @NonNull
  public final ImageView jigsawPie;

  @NonNull
  public final TextView tvGet;

  public FragmentWsGetJigsawBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView background, @NonNull AlphaEffectButton btnFinish,
      @NonNull ImageView jigsawPie, @NonNull TextView tvGet) {
    this.root = root;
    this.background = background;
    this.btnFinish = btnFinish;
    this.jigsawPie = jigsawPie;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWsGetJigsawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWsGetJigsawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent, while the attach decision is left to the next step. A true flag with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ws_get_jigsaw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWsGetJigsawBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background;
      LottieAnimationView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      AlphaEffectButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      // The jigsawPie field is filled from the view with ID iv_jigsaw_pie, so the field name and
      // the ID differ.
      id = R.id.iv_jigsaw_pie;
      ImageView jigsawPie = ViewBindings.findChildViewById(rootView, id);
      if (jigsawPie == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      // The cast runs only after all four children were found, and it throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentWsGetJigsawBinding((ConstraintLayout) rootView, background, btnFinish,
          jigsawPie, tvGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
