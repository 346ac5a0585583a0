/*
 * Gives typed access to the item_wrong_book_note layout: a Lottie animation view and two text
 * views under a ConstraintLayout root. inflate creates the tree and calls bind, which looks the
 * three children up in order and throws a NullPointerException naming the first missing id.
 * Otherwise it returns a binding with every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWrongBookNoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView btnAudioPlay;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRuleTips;

  public ItemWrongBookNoteBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView btnAudioPlay, @NonNull TextView tvRule,
      @NonNull TextView tvRuleTips) {
    this.root = root;
    this.btnAudioPlay = btnAudioPlay;
    this.tvRule = tvRule;
    this.tvRuleTips = tvRuleTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWrongBookNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongBookNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root. A parent passed
    // here only shapes layout params unless attachToParent asks for addView, which then requires
    // it to be non-null.
    View root = inflater.inflate(R.layout.item_wrong_book_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongBookNoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_audio_play;
      // The declared type fixes the cast, so this id must name a LottieAnimationView or the
      // assignment throws ClassCastException.
      LottieAnimationView btnAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioPlay == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_rule_tips;
      TextView tvRuleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTips == null) {
        break missingId;
      }

      return new ItemWrongBookNoteBinding((ConstraintLayout) rootView, btnAudioPlay, tvRule,
          tvRuleTips);
    }
    // Example: if only tv_rule_tips is absent, the first two lookups pass and the message ends
    // with id/tv_rule_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
