/*
 * Wraps a layout whose root is itself a RecyclerView, so bind needs no child lookups and exposes
 * that one view twice, as rootView and as recyclerView. inflate builds the view and passes it
 * straight to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemLadderStudyWeekBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ItemLadderStudyWeekBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLadderStudyWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLadderStudyWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ladder_study_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLadderStudyWeekBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, there are two failure paths: a null root, rejected here with
    // the message rootView, and a root of another type, which fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerView and rootView refer to the same object, so anything set through either field
    // acts on one view.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ItemLadderStudyWeekBinding((RecyclerView) rootView, recyclerView);
  }
}
