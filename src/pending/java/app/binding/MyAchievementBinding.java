package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

/**
 * Views of fragment_my_achievement. Only one child id is required.
 */
public final class MyAchievementBinding implements w7.b_2 {
  @d.o0_2
  public final ConstraintLayout rootView;

  @d.o0_2
  public final RecyclerView recyclerView;

  public MyAchievementBinding(@d.o0_2 ConstraintLayout rootView,
      @d.o0_2 RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @d.o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @d.o0_2
  public static MyAchievementBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static MyAchievementBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // attaching it. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_my_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static MyAchievementBinding bind(@d.o0_2 View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = w7.c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is not looked up. It must be a ConstraintLayout or the cast throws.
      return new MyAchievementBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
