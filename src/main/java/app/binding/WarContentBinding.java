package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.monument.monumentGuide.ui.TouchRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a content screen with a ConstraintLayout root holding a FrameLayout, three images, a
 * filter row and two lists, one of them a TouchRecyclerView, plus a default text. inflate builds
 * the layout and passes it to bind. bind resolves all eight views by id in the order they are
 * declared, giving up at the first absent one with a NullPointerException that names its resource
 * id. When all are found, the constructor keeps them in final fields and getRoot returns the root.
 */
public final class WarContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivMoon;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivSun;

  @NonNull
  public final LinearLayout layoutFilter;

  /**
   * Typed as TouchRecyclerView, unlike rvWar, so the layout must declare this view with that
   * class.
   */
  @NonNull
  public final TouchRecyclerView rvPeriod;

  @NonNull
  public final RecyclerView rvWar;

  @NonNull
  public final TextView tvDefault;

  /**
   * Stores the nine references in the order bind passes them; swapping arguments of the same type,
   * such as the three images or the two text-free lists, would not be caught by the compiler.
   */
  public WarContentBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout flContent,
      @NonNull ImageView ivMoon, @NonNull ImageView ivStar, @NonNull ImageView ivSun,
      @NonNull LinearLayout layoutFilter, @NonNull TouchRecyclerView rvPeriod,
      @NonNull RecyclerView rvWar, @NonNull TextView tvDefault) {
    this.root = root;
    this.flContent = flContent;
    this.ivMoon = ivMoon;
    this.ivStar = ivStar;
    this.ivSun = ivSun;
    this.layoutFilter = layoutFilter;
    this.rvPeriod = rvPeriod;
    this.rvWar = rvWar;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to the parent when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_war_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in declaration order, so with both rv_period and tv_default missing, the message
    // names rv_period.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_moon;
      ImageView ivMoon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoon == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_sun;
      ImageView ivSun = ViewBindings.findChildViewById(rootView, id);
      if (ivSun == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.rv_period;
      // findChildViewById casts to the declared type, so a plain RecyclerView under this id throws
      // ClassCastException rather than reaching the break.
      TouchRecyclerView rvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rvPeriod == null) {
        break missingId;
      }

      id = R.id.rv_war;
      RecyclerView rvWar = ViewBindings.findChildViewById(rootView, id);
      if (rvWar == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      // A ConstraintLayout root is required; another root type makes this cast throw.
      return new WarContentBinding((ConstraintLayout) rootView, flContent, ivMoon, ivStar, ivSun,
          layoutFilter, rvPeriod, rvWar, tvDefault);
    }
    // Builds the message from the id left by the last lookup before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
