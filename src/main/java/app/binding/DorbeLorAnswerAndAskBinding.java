/*
 * Binds the answer-and-ask layout, whose ConstraintLayout root holds a back button, a fragment
 * container, a background image and three image, text and plain-view groups for the ask, answer
 * and en-ask areas, plus a title. inflate builds the view tree and hands it to bind, which looks
 * up all thirteen children in a fixed order and stores them in final fields. Callers reach the
 * views through these fields and the tree through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

/**
 * Every field is set once in the constructor and never reassigned, so one instance stays tied to
 * one inflated tree.
 */
public final class DorbeLorAnswerAndAskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PressEffectButton btnBack;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView ivEnAsk;

  @NonNull
  public final ImageView ivMyAnswer;

  @NonNull
  public final ImageView ivMyAsk;

  @NonNull
  public final TextView tvEnAsk;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvMyAsk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vAnswer;

  @NonNull
  public final View vAsk;

  @NonNull
  public final View vEnAsk;

  public DorbeLorAnswerAndAskBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressEffectButton btnBack, @NonNull FragmentContainerView container,
      @NonNull ImageView imgBackground, @NonNull ImageView ivEnAsk, @NonNull ImageView ivMyAnswer,
      @NonNull ImageView ivMyAsk, @NonNull TextView tvEnAsk, @NonNull TextView tvMyAnswer,
      @NonNull TextView tvMyAsk, @NonNull TextView tvTitle, @NonNull View vAnswer, @NonNull View vAsk,
      @NonNull View vEnAsk) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.container = container;
    this.imgBackground = imgBackground;
    this.ivEnAsk = ivEnAsk;
    this.ivMyAnswer = ivMyAnswer;
    this.ivMyAsk = ivMyAsk;
    this.tvEnAsk = tvEnAsk;
    this.tvMyAnswer = tvMyAnswer;
    this.tvMyAsk = tvMyAsk;
    this.tvTitle = tvTitle;
    this.vAnswer = vAnswer;
    this.vAsk = vAsk;
    this.vEnAsk = vEnAsk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorbeLorAnswerAndAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorbeLorAnswerAndAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself: the parent only supplies layout params, and addView runs
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_teen_ladder_answer_and_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorbeLorAnswerAndAskBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the block.
    int id;
    // The lookups run in field order, from btn_back to v_en_ask, and id is overwritten before each
    // one. If, say, the first nine succeed and the title is missing, id still holds the title ID
    // when the block is left, and that ID is what the exception reports.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById returns the type the variable asks for, so a view with this ID but a
      // different class fails with ClassCastException here instead of returning null.
      PressEffectButton btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      // This ID comes from another package's R class, not the app's own, so the lookup uses
      // whatever value that class holds and the layout must carry a view with that same ID.
      id = com.view.text.R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, com.view.text.R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, R.id.img_background);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.iv_en_ask;
      ImageView ivEnAsk = ViewBindings.findChildViewById(rootView, R.id.iv_en_ask);
      if (ivEnAsk == null) {
        break missingId;
      }

      id = R.id.iv_my_answer;
      ImageView ivMyAnswer = ViewBindings.findChildViewById(rootView, R.id.iv_my_answer);
      if (ivMyAnswer == null) {
        break missingId;
      }

      id = R.id.iv_my_ask;
      ImageView ivMyAsk = ViewBindings.findChildViewById(rootView, R.id.iv_my_ask);
      if (ivMyAsk == null) {
        break missingId;
      }

      id = R.id.tv_en_ask;
      TextView tvEnAsk = ViewBindings.findChildViewById(rootView, R.id.tv_en_ask);
      if (tvEnAsk == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      TextView tvMyAnswer = ViewBindings.findChildViewById(rootView, R.id.tv_my_answer);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_my_ask;
      TextView tvMyAsk = ViewBindings.findChildViewById(rootView, R.id.tv_my_ask);
      if (tvMyAsk == null) {
        break missingId;
      }

      // The title ID is likewise taken from another package's R class; the same rule applies, and
      // a mismatch shows up as a missing-view error naming that ID.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_answer;
      View vAnswer = ViewBindings.findChildViewById(rootView, R.id.v_answer);
      if (vAnswer == null) {
        break missingId;
      }

      id = R.id.v_ask;
      View vAsk = ViewBindings.findChildViewById(rootView, R.id.v_ask);
      if (vAsk == null) {
        break missingId;
      }

      id = R.id.v_en_ask;
      View vEnAsk = ViewBindings.findChildViewById(rootView, R.id.v_en_ask);
      if (vEnAsk == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast then requires the root
      // to be a ConstraintLayout.
      return new DorbeLorAnswerAndAskBinding((ConstraintLayout) rootView, btnBack, container,
          imgBackground, ivEnAsk, ivMyAnswer, ivMyAsk, tvEnAsk, tvMyAnswer, tvMyAsk, tvTitle,
          vAnswer, vAsk, vEnAsk);
    }
    // Resolves the last tried ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
