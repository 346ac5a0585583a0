/*
 * Binds the news home page layout, exposing an intro image, an animation view, a recycler view and
 * a plain view found under the table id. Both inflate overloads end in bind, which looks up the
 * four children in a fixed order, builds the binding when all are found, and otherwise throws
 * naming the first missing id. The root must be a ConstraintLayout. tableView is typed only as
 * View, so callers needing a subtype must cast it themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class NewsHomePageBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView introImage;

  @NonNull
  public final LottieAnimationView teacherAnimation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View tableView;

  /**
   * Stores references as given; nothing here checks that they come from the same layout.
   */
  public NewsHomePageBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView introImage,
      @NonNull LottieAnimationView teacherAnimation, @NonNull RecyclerView recyclerView,
      @NonNull View tableView) {
    this.rootView = rootView;
    this.introImage = introImage;
    this.teacherAnimation = teacherAnimation;
    this.recyclerView = recyclerView;
    this.tableView = tableView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHomePageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHomePageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the inflated root, not the parent; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_news_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHomePageBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.img_introduction;
      ImageView introImage = ViewBindings.findChildViewById(rootView, id);
      if (introImage == null) {
        break missingId;
      }

      id = R.id.img_teacher;
      // The animation view type comes from the animation library; a view of any other type under
      // this id throws ClassCastException here.
      LottieAnimationView teacherAnimation = ViewBindings.findChildViewById(rootView, id);
      if (teacherAnimation == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.table;
      // Assigned to plain View, so this step only proves the id exists and accepts any view type.
      View tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout, or ClassCastException is thrown.
      return new NewsHomePageBinding2((ConstraintLayout) rootView, introImage, teacherAnimation,
          recyclerView, tableView);
    }
    // The message names the first id whose lookup returned null, because id keeps its last
    // assigned value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
