package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

/**
 * Views of item_tts_play_list. bind requires all four ids and checks them in field order.
 */
public final class ItemTtsPlayListBinding implements w7.b_2 {
  @d.o0_2
  public final ConstraintLayout rootView;

  @d.o0_2
  public final LottieAnimationView lottieAnim;

  @d.o0_2
  public final TextView tvName;

  @d.o0_2
  public final TextView tvTime;

  @d.o0_2
  public final View vLine;

  public ItemTtsPlayListBinding(@d.o0_2 ConstraintLayout rootView,
      @d.o0_2 LottieAnimationView lottieAnim, @d.o0_2 TextView tvName, @d.o0_2 TextView tvTime,
      @d.o0_2 View vLine) {
    this.rootView = rootView;
    this.lottieAnim = lottieAnim;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @d.o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @d.o0_2
  public static ItemTtsPlayListBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static ItemTtsPlayListBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the item root, not the parent. The parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_tts_play_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static ItemTtsPlayListBinding bind(@d.o0_2 View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = w7.c_2.a(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = w7.c_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = w7.c_2.a(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = w7.c_2.a(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast is unchecked, so a non-ConstraintLayout root throws ClassCastException instead of
      // the missing-view error.
      return new ItemTtsPlayListBinding((ConstraintLayout) rootView, lottieAnim, tvName, tvTime,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
