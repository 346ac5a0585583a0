/*
 * Wraps the fragment_smart_plan_step2 layout. Its views include a ComposeView, a status-bar frame,
 * a back image, a bottom bar, a robot view and four text views under a ConstraintLayout root.
 * inflate builds the tree and delegates to bind. bind checks ten child ids one after another,
 * keeping the current id so a failure can name it. It then passes the found views to the
 * constructor in the same order as the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

@SuppressWarnings("all")
public final class FragmentSmartPlanStep2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backTop;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout flStatusBarRegion;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final View robot;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView txtLearnFrequency;

  @NonNull
  public final TextView txtReady;

  /**
   * Stores each view as given and checks nothing itself; the non-null guarantee on the fields
   * comes from bind, which only calls this after every lookup succeeded.
   */
  public FragmentSmartPlanStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View backTop, @NonNull ComposeView composeView,
      @NonNull FrameLayout flStatusBarRegion, @NonNull ImageView imgBack,
      @NonNull LinearLayout llBottom, @NonNull View robot, @NonNull TextView step1,
      @NonNull TextView step2, @NonNull TextView txtLearnFrequency, @NonNull TextView txtReady) {
    this.rootView = rootView;
    this.backTop = backTop;
    this.composeView = composeView;
    this.flStatusBarRegion = flStatusBarRegion;
    this.imgBack = imgBack;
    this.llBottom = llBottom;
    this.robot = robot;
    this.step1 = step1;
    this.step2 = step2;
    this.txtLearnFrequency = txtLearnFrequency;
    this.txtReady = txtReady;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartPlanStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartPlanStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; false keeps the return value the inflated root, so
    // bind receives this layout's own root.
    View root = inflater.inflate(R.layout.fragment_smart_plan_step2, parent, false);
    // parent.addView is called directly, so a null parent with attachToParent true is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartPlanStep2Binding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // A break leaves id at the lookup that failed. For example, if back_top and composeView
    // resolve but fl_status_bar_region does not, id equals R.id.fl_status_bar_region when the
    // thrown message is built.
    missingId: {
      id = R.id.back_top;
      View backTop = ViewBindings.findChildViewById(rootView, id);
      if (backTop == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.fl_status_bar_region;
      FrameLayout flStatusBarRegion = ViewBindings.findChildViewById(rootView, id);
      if (flStatusBarRegion == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.robot;
      View robot = ViewBindings.findChildViewById(rootView, id);
      if (robot == null) {
        break missingId;
      }

      id = R.id.step1;
      // The assignment casts the found view to TextView, so a view of another type under this id
      // throws ClassCastException rather than reaching the null check.
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.txt_learnFrequency;
      TextView txtLearnFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnFrequency == null) {
        break missingId;
      }

      id = R.id.txt_ready;
      TextView txtReady = ViewBindings.findChildViewById(rootView, id);
      if (txtReady == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; the root must be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentSmartPlanStep2Binding((ConstraintLayout) rootView, backTop, composeView,
          flStatusBarRegion, imgBack, llBottom, robot, step1, step2, txtLearnFrequency, txtReady);
    }
    // Reached only through a break; getResourceName renders the id as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
