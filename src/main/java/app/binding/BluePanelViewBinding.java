/*
 * Gives typed access to the views of the layout_blue_panel_view layout, whose root is a
 * ConstraintLayout holding a back image, three dividers, a Lottie animation and four text labels.
 * inflate builds the view tree and always hands it to bind. bind looks up each required child by
 * id and throws if one is absent, so a binding returned by bind has every field set. The fields
 * are final and assigned once in the constructor, and getRoot returns the same root that was
 * inflated or passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.folioreader.R;
import com.brimemex.dls.marble.common.view.RoundImageView2;

public final class BluePanelViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView2 back;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView txtInspiration;

  @NonNull
  public final TextView txtMemory;

  @NonNull
  public final TextView txtNature;

  @NonNull
  public final TextView txtRule;

  public BluePanelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView2 back, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull LottieAnimationView lottie,
      @NonNull TextView txtInspiration, @NonNull TextView txtMemory,
      @NonNull TextView txtNature, @NonNull TextView txtRule) {
    this.rootView = rootView;
    this.back = back;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.lottie = lottie;
    this.txtInspiration = txtInspiration;
    this.txtMemory = txtMemory;
    this.txtNature = txtNature;
    this.txtRule = txtRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluePanelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluePanelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.brimemex.dls.marble.R, not from the imported R.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.layout_blue_panel_view, parent, false);
    // The inflater is always called with attach false, and the parent only supplies layout params
    // for the root. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluePanelViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves id on the first
    // view that was not found. For example, if back and divider1 exist but divider2 does not, id
    // holds the divider2 id and the later lookups never run.
    missingId: {
      id = R.id.back;
      RoundImageView2 back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_inspiration;
      TextView txtInspiration = ViewBindings.findChildViewById(rootView, id);
      if (txtInspiration == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_memory;
      TextView txtMemory = ViewBindings.findChildViewById(rootView, id);
      if (txtMemory == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_nature;
      TextView txtNature = ViewBindings.findChildViewById(rootView, id);
      if (txtNature == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_rule;
      TextView txtRule = ViewBindings.findChildViewById(rootView, id);
      if (txtRule == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other type fails this cast with a
      // ClassCastException, even after every lookup has succeeded.
      return new BluePanelViewBinding((ConstraintLayout) rootView, back, divider1, divider2,
          divider3, lottie, txtInspiration, txtMemory, txtNature, txtRule);
    }
    // Turns the failing id into its resource name, of the form package:id/entry, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
