/*
 * Binds the activity_user_navigation screen: a root ConstraintLayout with a LinearLayout for step
 * controls, next and previous TextViews, and a ViewPager2. inflate builds the tree and hands it to
 * bind. bind requires the four children in order and throws a NullPointerException naming the
 * first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserNavigationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNextOrPreStep;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvPreStep;

  /**
   * Bound from the viewpager2 id, so the field name and the layout id differ; search the layout
   * for viewpager2 when tracing this field.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public UserNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNextOrPreStep, @NonNull TextView tvNextStep,
      @NonNull TextView tvPreStep, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llNextOrPreStep = llNextOrPreStep;
    this.tvNextStep = tvNextStep;
    this.tvPreStep = tvPreStep;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root gets no container layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.activity_user_navigation, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent; otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNavigationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ll_next_or_pre_step;
      LinearLayout llNextOrPreStep = ViewBindings.findChildViewById(rootView, id);
      if (llNextOrPreStep == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_pre_step;
      TextView tvPreStep = ViewBindings.findChildViewById(rootView, id);
      if (tvPreStep == null) {
        break missingId;
      }

      // The lookup result is type-checked at assignment: a view under viewpager2 that is not a
      // ViewPager2 throws ClassCastException instead of becoming null.
      id = R.id.viewpager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new UserNavigationBinding((ConstraintLayout) rootView, llNextOrPreStep, tvNextStep,
          tvPreStep, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
