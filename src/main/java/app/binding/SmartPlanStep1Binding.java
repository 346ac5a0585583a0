package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * Binding for fragment_smart_plan_step1: the first smart-plan step, a description over a list of
 * levels or ladders and a confirm button.
 */
public final class SmartPlanStep1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backTop;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView txtLevelDescription;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView txtReady;

  public SmartPlanStep1Binding(@NonNull ConstraintLayout rootView, @NonNull View backTop,
      @NonNull ImageView imgBack, @NonNull TextView txtLevelDescription,
      @NonNull RecyclerView recyclerview, @NonNull TextView txtReady) {
    this.rootView = rootView;
    this.backTop = backTop;
    this.imgBack = imgBack;
    this.txtLevelDescription = txtLevelDescription;
    this.recyclerview = recyclerview;
    this.txtReady = txtReady;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartPlanStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartPlanStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_smart_plan_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartPlanStep1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_top;
      View backTop = ViewBindings.findChildViewById(rootView, id);
      if (backTop == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.txt_level_description;
      TextView txtLevelDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelDescription == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.txt_ready;
      TextView txtReady = ViewBindings.findChildViewById(rootView, id);
      if (txtReady == null) {
        break missingId;
      }

      return new SmartPlanStep1Binding((ConstraintLayout) rootView, backTop, imgBack,
          txtLevelDescription, recyclerview, txtReady);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
