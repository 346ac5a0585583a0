/*
 * Binds layout_musician_rank, whose root view is itself the RecyclerView, so the binding holds
 * only that root and needs no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;

public final class MusicianRankBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public MusicianRankBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicianRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicianRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_musician_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicianRankBinding bind(@NonNull View rootView) {
    // With no children to check, bind can fail in only two ways: a null root throws a
    // NullPointerException named rootView, and a root that is not a RecyclerView throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MusicianRankBinding((RecyclerView) rootView);
  }
}
