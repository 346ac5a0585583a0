/*
 * Holds direct references to the views of R.layout.fragment_audio_effect_setting: a background
 * view, a confirm button, a close area made of a plain view and an icon, a seek bar and a text
 * view. inflate builds the tree and passes its root to bind. bind checks the six children in order
 * and returns an instance only when all of them exist. The first missing child stops the lookups
 * and ends in a NullPointerException that names its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAudioEffectSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View background;

  @NonNull
  public final PressEffectButton btnConfirm;

  @NonNull
  public final View closeStart;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatSeekBar progress;

  @NonNull
  public final TextView txt;

  public FragmentAudioEffectSettingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View background, @NonNull PressEffectButton btnConfirm, @NonNull View closeStart,
      @NonNull ImageView ivClose, @NonNull AppCompatSeekBar progress, @NonNull TextView txt) {
    this.rootLayout = rootLayout;
    this.background = background;
    this.btnConfirm = btnConfirm;
    this.closeStart = closeStart;
    this.ivClose = ivClose;
    this.progress = progress;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAudioEffectSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioEffectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the new root. The optional parent only supplies
    // layout params until the addView call below.
    View root = inflater.inflate(R.layout.fragment_audio_effect_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioEffectSettingBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      // background and close_start are kept as plain View, so no cast is applied to them. The
      // other lookups cast to the expected widget class and throw ClassCastException on a
      // mismatch.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      PressEffectButton btnConfirm = (PressEffectButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.close_start;
      View closeStart = ViewBindings.findChildViewById(rootView, id);
      if (closeStart == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatSeekBar progress = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, and the root must be a ConstraintLayout for
      // the cast to pass.
      return new FragmentAudioEffectSettingBinding((ConstraintLayout) rootView, background,
          btnConfirm, closeStart, ivClose, progress, txt);
    }
    // getResourceName turns the stored id into a "package:type/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
