/*
 * Wraps a layout whose root is itself a VoteWidget, so the binding has no children to find and no
 * missing-id check. inflate creates that widget and bind casts it, exposing it as both root and
 * voteWidget.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.vote.VoteWidget;

/**
 * ViewBinding for R.layout.layout_vote_layout
 **/
public final class VoteLayoutBinding implements ViewBinding {
  @NonNull
  public final VoteWidget root;

  @NonNull
  public final VoteWidget voteWidget;

  public VoteLayoutBinding(@NonNull VoteWidget root, @NonNull VoteWidget voteWidget) {
    this.root = root;
    this.voteWidget = voteWidget;
  }

  @Override
  @NonNull
  public VoteWidget getRoot() {
    return root;
  }

  @NonNull
  public static VoteLayoutBinding bind(@NonNull View rootView) {
    // The only check is for null; any other view type fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    VoteWidget voteWidget = (VoteWidget) rootView;

    // Both constructor arguments are the same object.
    return new VoteLayoutBinding((VoteWidget) rootView, voteWidget);
  }

  @NonNull
  public static VoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_vote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
