/*
 * Binds the fragment_religion layout, so callers get its content frame, list views and divider as
 * typed fields. inflate builds the tree and hands the root to bind. bind resolves every child by
 * id in a fixed order and, if any is absent, throws with the name of the first id not found. The
 * root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.monument.monumentGuide.ui.TouchRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReligionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rvEventType;

  @NonNull
  public final RecyclerView rvFeedReligion;

  @NonNull
  public final RecyclerView rvLevel;

  /**
   * Typed as the app's TouchRecyclerView, so the view with id rv_period must be of that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TouchRecyclerView rvPeriod;

  @NonNull
  public final View viewDivider;

  public FragmentReligionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull RecyclerView rvEventType,
      @NonNull RecyclerView rvFeedReligion, @NonNull RecyclerView rvLevel,
      @NonNull TouchRecyclerView rvPeriod, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rvEventType = rvEventType;
    this.rvFeedReligion = rvFeedReligion;
    this.rvLevel = rvLevel;
    this.rvPeriod = rvPeriod;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReligionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReligionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so root stays the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_religion, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReligionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup overwrites id first, so a break leaves the id of the view that was not found.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rv_event_type;
      RecyclerView rvEventType = ViewBindings.findChildViewById(rootView, id);
      if (rvEventType == null) {
        break missingId;
      }

      id = R.id.rv_feed_religion;
      RecyclerView rvFeedReligion = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedReligion == null) {
        break missingId;
      }

      id = R.id.rv_level;
      RecyclerView rvLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel == null) {
        break missingId;
      }

      id = R.id.rv_period;
      TouchRecyclerView rvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rvPeriod == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // tree's root is not a ConstraintLayout.
      return new FragmentReligionBinding((ConstraintLayout) rootView, flContent, rvEventType,
          rvFeedReligion, rvLevel, rvPeriod, viewDivider);
    }
    // For example, if fl_content is found but rv_event_type is absent, id holds R.id.rv_event_type
    // here and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
