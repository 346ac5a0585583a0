/*
 * Binds the view_teen_news_multiple_choice_ai_ladder layout to a ConstraintLayout root and six
 * final children: a plain View, a LottieAnimationView, two AppCompatButtons, a RecyclerView and a
 * TextView. inflate builds the tree and hands it to bind, which looks each child up by id in a
 * fixed order. The first one missing stops the search and is thrown as a NullPointerException
 * naming that id. Otherwise the constructor receives all six.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.folioreader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTeenNewsMultipleChoiceAiLadderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View back;

  @NonNull
  public final LottieAnimationView btnAudioPlay;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView txtTitle;

  /**
   * btnSkip and btnSubmit share a type, so swapping them in the call from bind would still
   * compile. Keep the order matching the field assignments.
   */
  public ViewTeenNewsMultipleChoiceAiLadderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View back, @NonNull LottieAnimationView btnAudioPlay,
      @NonNull AppCompatButton btnSkip, @NonNull AppCompatButton btnSubmit,
      @NonNull RecyclerView recyclerview, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btnAudioPlay = btnAudioPlay;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.recyclerview = recyclerview;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTeenNewsMultipleChoiceAiLadderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params for the root and no attaching, so the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTeenNewsMultipleChoiceAiLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the new root
    // rather than parent. That root is the view bind must search and cast.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.view_teen_news_multiple_choice_ai_ladder,
        parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTeenNewsMultipleChoiceAiLadderBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so a missing view can be reported by its resource name.
    int id;
    // Example: if btn_submit is absent, back, btn_audio_play and btn_skip are found, recyclerview
    // and txt_title are never searched, and the message names btn_submit.
    missingId: {
      // Unqualified R is com.folioreader.R from the imports. The other five ids come from
      // com.brimemex.dls.marble.R.
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.btn_audio_play;
      LottieAnimationView btnAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioPlay == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.btn_skip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast happens only after all six children are found, and a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ViewTeenNewsMultipleChoiceAiLadderBinding((ConstraintLayout) rootView, back,
          btnAudioPlay, btnSkip, btnSubmit, recyclerview, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
