/*
 * Holds typed references to the nine child views of R.layout.fragment_teen_practice, whose root is
 * a ConstraintLayout. Callers get an instance either from inflate, which inflates the layout and
 * hands its root to bind, or from bind called on an existing root. bind looks up the children in
 * the order of the constructor's parameters and stops at the first id it cannot find. It then
 * throws a NullPointerException carrying that id's resource name, so a partly filled binding is
 * never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class TeenPracticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This field and backgroundLeft are typed only as View, so callers get just View methods from
   * them unless they cast.
   */
  @NonNull
  public final View askAskYou;

  @NonNull
  public final View backgroundLeft;

  @NonNull
  public final PressEffectButton btnLatterAnswer;

  /**
   * Typed as LottieAnimationView, so callers can use its animation methods directly without a
   * cast.
   */
  @NonNull
  public final LottieAnimationView btnStemAudioPlay;

  @NonNull
  public final PressEffectButton btnSubmit;

  @NonNull
  public final ImageFilterView imgStem;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView txtStem;

  public TeenPracticeBinding(@NonNull ConstraintLayout root, @NonNull View askAskYou,
      @NonNull View backgroundLeft, @NonNull PressEffectButton btnLatterAnswer,
      @NonNull LottieAnimationView btnStemAudioPlay, @NonNull PressEffectButton btnSubmit,
      @NonNull ImageFilterView imgStem, @NonNull LinearLayout llSubmit,
      @NonNull RecyclerView recyclerview, @NonNull TextView txtStem) {
    this.root = root;
    this.askAskYou = askAskYou;
    this.backgroundLeft = backgroundLeft;
    this.btnLatterAnswer = btnLatterAnswer;
    this.btnStemAudioPlay = btnStemAudioPlay;
    this.btnSubmit = btnSubmit;
    this.imgStem = imgStem;
    this.llSubmit = llSubmit;
    this.recyclerview = recyclerview;
    this.txtStem = txtStem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeenPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied until the caller places it
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent, while inflate
    // still returns the layout root for bind. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_teen_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenPracticeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    // id is assigned before every lookup, so when a check breaks out of this block, id still holds
    // the view that was missing. For example, if ask_ask_you and background_left exist but
    // btn_latter_answer does not, the third check breaks, and the exception names
    // btn_latter_answer. The later views are not looked up at all.
    missingId: {
      id = R.id.ask_ask_you;
      View askAskYou = ViewBindings.findChildViewById(rootView, id);
      if (askAskYou == null) {
        break missingId;
      }

      id = R.id.background_left;
      View backgroundLeft = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLeft == null) {
        break missingId;
      }

      id = R.id.btn_latter_answer;
      PressEffectButton btnLatterAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnLatterAnswer == null) {
        break missingId;
      }

      id = R.id.btn_stem_audio_play;
      LottieAnimationView btnStemAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnStemAudioPlay == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      PressEffectButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_stem;
      ImageFilterView imgStem = ViewBindings.findChildViewById(rootView, id);
      if (imgStem == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.txt_stem;
      TextView txtStem = ViewBindings.findChildViewById(rootView, id);
      if (txtStem == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException even
      // though all nine lookups succeeded.
      return new TeenPracticeBinding((ConstraintLayout) rootView, askAskYou, backgroundLeft,
          btnLatterAnswer, btnStemAudioPlay, btnSubmit, imgStem, llSubmit, recyclerview, txtStem);
    }
    // getResourceName converts the numeric id into its package:type/entry form, which goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
