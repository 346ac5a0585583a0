package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import w7.b_2;
import w7.c_2;

/**
 * background and closeStart are kept as plain View, so the layout may use any view type for them.
 * The other children are cast to specific types.
 */
public final class FragmentAudioEffectSettingBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootLayout;

  @o0_2
  public final View background;

  @o0_2
  public final PressEffectButton btnConfirm;

  @o0_2
  public final View closeStart;

  @o0_2
  public final ImageView ivClose;

  @o0_2
  public final AppCompatSeekBar progress;

  @o0_2
  public final TextView txt;

  public FragmentAudioEffectSettingBinding(@o0_2 ConstraintLayout rootLayout,
      @o0_2 View background, @o0_2 PressEffectButton btnConfirm, @o0_2 View closeStart,
      @o0_2 ImageView ivClose, @o0_2 AppCompatSeekBar progress, @o0_2 TextView txt) {
    this.rootLayout = rootLayout;
    this.background = background;
    this.btnConfirm = btnConfirm;
    this.closeStart = closeStart;
    this.ivClose = ivClose;
    this.progress = progress;
    this.txt = txt;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @o0_2
  public static FragmentAudioEffectSettingBinding inflate(@o0_2 LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FragmentAudioEffectSettingBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_audio_effect_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FragmentAudioEffectSettingBinding bind(@o0_2 View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.background;
      View background = c_2.a(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      PressEffectButton btnConfirm = (PressEffectButton) c_2.a(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.close_start;
      View closeStart = c_2.a(rootView, id);
      if (closeStart == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) c_2.a(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress must be an AppCompatSeekBar or a subclass of it, otherwise the cast throws
      // ClassCastException.
      AppCompatSeekBar progress = (AppCompatSeekBar) c_2.a(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = (TextView) c_2.a(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new FragmentAudioEffectSettingBinding((ConstraintLayout) rootView, background,
          btnConfirm, closeStart, ivClose, progress, txt);
    }
    // For example, if close_start is absent, the lookups for background and btn_confirm succeed
    // and the message names close_start. The ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
