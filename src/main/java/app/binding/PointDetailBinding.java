/*
 * Gives typed references to the views of the activity_point_detail layout: a ConstraintLayout root
 * with two FragmentContainerViews, a Group, three ImageViews, a LinearLayout, a StepBar and a
 * TextView. inflate passes the inflated tree to bind, which finds the nine children by id in field
 * order and builds the binding once all are present. Resource ids come from two R classes, the
 * imported one and the app's own R written out in full, and the layout and most ids use the
 * latter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.moudle.stairs.view.stepbar.StepBar;
import com.view.text.R;

public final class PointDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final FragmentContainerView containerFullscreen;

  @NonNull
  public final Group groupTop;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final StepBar stepBar;

  @NonNull
  public final TextView txtTitle;

  public PointDetailBinding(@NonNull ConstraintLayout root, @NonNull FragmentContainerView container,
      @NonNull FragmentContainerView containerFullscreen, @NonNull Group groupTop,
      @NonNull ImageView imgBack, @NonNull ImageView ivQuestion, @NonNull ImageView ivRedPoint,
      @NonNull LinearLayout llTop, @NonNull StepBar stepBar, @NonNull TextView txtTitle) {
    this.root = root;
    this.container = container;
    this.containerFullscreen = containerFullscreen;
    this.groupTop = groupTop;
    this.imgBack = imgBack;
    this.ivQuestion = ivQuestion;
    this.ivRedPoint = ivRedPoint;
    this.llTop = llTop;
    this.stepBar = stepBar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is written with the app's fully qualified R because the imported R here is a
    // different class; parent serves only for layout params, attaching follows by hand, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // This id is taken from the imported R class, while every later id uses the app's R;
      // changing that import changes which constant this lookup uses.
      id = R.id.container;
      // The two FragmentContainerViews are only found here, not populated; bind adds no fragments
      // to them.
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.container_fullscreen;
      FragmentContainerView containerFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (containerFullscreen == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.group_top;
      // Group is a ConstraintLayout helper that controls the visibility of its referenced views;
      // it is fetched like any other child.
      Group groupTop = ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.iv_red_point;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.stepBar;
      StepBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs only after all nine lookups succeed, and a
      // root of another type then throws ClassCastException.
      return new PointDetailBinding((ConstraintLayout) rootView, container, containerFullscreen,
          groupTop, imgBack, ivQuestion, ivRedPoint, llTop, stepBar, txtTitle);
    }
    // Example: if container_fullscreen is missing, id was last set to that id from the app's R, so
    // getResourceName reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
