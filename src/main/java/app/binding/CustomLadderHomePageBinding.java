/*
 * Inflates the custom ladder home page layout and exposes its root plus ten children, including
 * two Lottie animation views, a WSLadderScrollView, a fragment container and a group of AI tip
 * views. bind finds each child by id in a fixed order. It treats the homepage entry as an included
 * layout: the view found there is wrapped by LadderHomePageBinding2.bind, and that nested binding,
 * not the raw view, is stored. The first missing id ends the lookup and is reported by resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.WSLadderScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomLadderHomePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAiTip;

  @NonNull
  public final FragmentContainerView container;

  /**
   * This holds a nested binding for the included homepage layout; reach its inner views through
   * this object, not through this class.
   */
  @NonNull
  public final LadderHomePageBinding2 homepage;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LottieAnimationView imgTeacher;

  @NonNull
  public final WSLadderScrollView ladderScrollView;

  @NonNull
  public final LottieAnimationView lottieAiTip;

  @NonNull
  public final TextView tvAiTip;

  @NonNull
  public final TextView tvAiTipContent;

  @NonNull
  public final View vAiTip;

  public CustomLadderHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAiTip, @NonNull FragmentContainerView container,
      @NonNull LadderHomePageBinding2 homepage, @NonNull ImageView imgBackground,
      @NonNull LottieAnimationView imgTeacher, @NonNull WSLadderScrollView ladderScrollView,
      @NonNull LottieAnimationView lottieAiTip, @NonNull TextView tvAiTip,
      @NonNull TextView tvAiTipContent, @NonNull View vAiTip) {
    this.rootView = rootView;
    this.clAiTip = clAiTip;
    this.container = container;
    this.homepage = homepage;
    this.imgBackground = imgBackground;
    this.imgTeacher = imgTeacher;
    this.ladderScrollView = ladderScrollView;
    this.lottieAiTip = lottieAiTip;
    this.tvAiTip = tvAiTip;
    this.tvAiTipContent = tvAiTipContent;
    this.vAiTip = vAiTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLadderHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLadderHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root rather than the parent. The
    // manual addView afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_ladder_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLadderHomePageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The lookups run in the order written, and each break keeps id pointing at the view that was
    // missing. For example, if lottie_ai_tip is absent, tv_ai_tip and the later lookups never run.
    missingId: {
      id = R.id.cl_ai_tip;
      ConstraintLayout clAiTip = ViewBindings.findChildViewById(rootView, id);
      if (clAiTip == null) {
        break missingId;
      }

      // This id is read from the com.view.text.R class rather than the app's R, unlike the other
      // lookups in this method.
      id = com.view.text.R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.homepage;
      // The included view is first checked as a plain View so a missing include takes the same
      // missing-id path as any other child. Only after that is it handed to the nested bind on the
      // next line.
      View homepage = ViewBindings.findChildViewById(rootView, id);
      if (homepage == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Its result is kept and passed to the
      // constructor as the homepage field.
      LadderHomePageBinding2 binding_homepage = LadderHomePageBinding2.bind(homepage);

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_teacher;
      LottieAnimationView imgTeacher = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacher == null) {
        break missingId;
      }

      id = R.id.ladderScrollView;
      WSLadderScrollView ladderScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ladderScrollView == null) {
        break missingId;
      }

      id = R.id.lottie_ai_tip;
      LottieAnimationView lottieAiTip = ViewBindings.findChildViewById(rootView, id);
      if (lottieAiTip == null) {
        break missingId;
      }

      id = R.id.tv_ai_tip;
      TextView tvAiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTip == null) {
        break missingId;
      }

      id = R.id.tv_ai_tip_content;
      TextView tvAiTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTipContent == null) {
        break missingId;
      }

      id = R.id.v_ai_tip;
      View vAiTip = ViewBindings.findChildViewById(rootView, id);
      if (vAiTip == null) {
        break missingId;
      }

      // The root is cast only here, because no field other than rootView refers to it. A root that
      // is not a ConstraintLayout therefore fails only after all ten lookups have succeeded.
      return new CustomLadderHomePageBinding((ConstraintLayout) rootView, clAiTip, container,
          binding_homepage, imgBackground, imgTeacher, ladderScrollView, lottieAiTip, tvAiTip,
          tvAiTipContent, vAiTip);
    }
    // getResourceName turns the last attempted id into a readable name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
