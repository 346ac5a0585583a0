/*
 * Binds the activity_study_plan_manage layout, a ConstraintLayout root with six child views found
 * by id. inflate takes the layout from com.brimemex.dls.marble.R and hands the tree to bind. bind
 * looks up the children in a fixed order, with ids from two resource classes, and throws at the
 * first one it cannot find. So every field of a binding returned by bind holds a view that exists
 * in that tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.folioreader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_study_plan_manage. The layout and most ids come from com.brimemex.dls.marble.R,
 * while divider's id comes from the imported com.folioreader.R.
 */
public final class ActivityStudyPlanManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView addPlanText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the views without checking them; passing views in the wrong order would silently swap
   * fields of the same type, such as the two TextViews.
   */
  public ActivityStudyPlanManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull FrameLayout flContent, @NonNull ImageView imgBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView addPlanText,
      @NonNull TextView titleText) {
    this.root = rootView;
    this.divider = divider;
    this.flContent = flContent;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.addPlanText = addPlanText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityStudyPlanManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyPlanManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout needs the fully qualified class, because the plain R imported in this file is
    // com.folioreader.R.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_study_plan_manage, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because the inflater itself never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyPlanManageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // divider stays a plain View, so it needs no cast. The lookup matches only if this int
      // equals the divider's id in the inflated layout.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Every lookup from here on uses com.brimemex.dls.marble.R, matching the layout's own resource
      // class.
      id = com.brimemex.dls.marble.R.id.fl_content;
      FrameLayout flContent = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_back;
      ImageView imgBack = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.recyclerview;
      RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_add_plan;
      TextView addPlanText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (addPlanText == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_title;
      TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all six
      // lookups have succeeded.
      return new ActivityStudyPlanManageBinding((ConstraintLayout) rootView, divider, flContent,
          imgBack, recyclerView, addPlanText, titleText);
    }
    // id still holds the last id tried, so the message names exactly the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
