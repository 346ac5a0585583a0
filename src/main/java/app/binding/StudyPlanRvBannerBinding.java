/*
 * Wraps the item_study_plan_rv_banner layout, whose root is a single ImageView, as a ViewBinding.
 * inflate creates the view and passes it to bind, which does no child lookups and exposes the root
 * both as the root and as the banner field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;

public final class StudyPlanRvBannerBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView banner;

  public StudyPlanRvBannerBinding(@NonNull ImageView rootView, @NonNull ImageView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanRvBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanRvBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed; the root is attached only by addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_study_plan_rv_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanRvBannerBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a null root throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // banner and rootView end up as the same object; a root that is not an ImageView throws
    // ClassCastException.
    ImageView banner = (ImageView) rootView;

    return new StudyPlanRvBannerBinding((ImageView) rootView, banner);
  }
}
