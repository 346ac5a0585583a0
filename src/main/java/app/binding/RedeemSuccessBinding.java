/*
 * Wraps the layout_redeem_success layout in typed references to its root FrameLayout, a nested
 * FrameLayout and three TextViews. inflate creates the tree and passes its root to bind. bind
 * looks up the four children by ID in order and either returns a full binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RedeemSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * promptLayout is filled from the view with ID fl_prompt, so the field name and the ID differ.
   */
  @NonNull
  public final FrameLayout promptLayout;

  @NonNull
  public final TextView tvPromptLadder;

  @NonNull
  public final TextView txtPrompt;

  @NonNull
  public final TextView txtViewBenefits;

  public RedeemSuccessBinding(@NonNull FrameLayout root, @NonNull FrameLayout promptLayout,
      @NonNull TextView tvPromptLadder, @NonNull TextView txtPrompt,
      @NonNull TextView txtViewBenefits) {
    this.root = root;
    this.promptLayout = promptLayout;
    this.tvPromptLadder = tvPromptLadder;
    this.txtPrompt = txtPrompt;
    this.txtViewBenefits = txtViewBenefits;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RedeemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null or addView throws; false leaves the
    // returned root detached.
    View root = inflater.inflate(R.layout.layout_redeem_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: with fl_prompt and tv_prompt_ladder present but txt_prompt absent, id holds
    // R.id.txt_prompt at the break, and txt_view_benefits is not looked up.
    missingId: {
      id = R.id.fl_prompt;
      FrameLayout promptLayout = ViewBindings.findChildViewById(rootView, id);
      if (promptLayout == null) {
        break missingId;
      }

      id = R.id.tv_prompt_ladder;
      TextView tvPromptLadder = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptLadder == null) {
        break missingId;
      }

      id = R.id.txt_prompt;
      TextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }

      id = R.id.txt_view_benefits;
      TextView txtViewBenefits = ViewBindings.findChildViewById(rootView, id);
      if (txtViewBenefits == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a FrameLayout.
      return new RedeemSuccessBinding((FrameLayout) rootView, promptLayout, tvPromptLadder,
          txtPrompt, txtViewBenefits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
