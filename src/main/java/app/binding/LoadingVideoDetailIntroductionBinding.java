/*
 * Binds a loading placeholder for a video detail introduction: a RecyclerView under a
 * ConstraintLayout root. inflate builds the view and bind finds the recycler by id, throwing a
 * NullPointerException naming that id if it is absent. The layout field and getRoot both return
 * the same root object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class LoadingVideoDetailIntroductionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvVideoDetailLoading;

  @NonNull
  public final ConstraintLayout layout;

  public LoadingVideoDetailIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvVideoDetailLoading, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.rcvVideoDetailLoading = rcvVideoDetailLoading;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingVideoDetailIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingVideoDetailIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.loading_video_detail_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingVideoDetailIntroductionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.rcv_video_detail_loading;
      // The recycler may be nested anywhere below the root; only views beneath rootView are
      // searched.
      RecyclerView rcvVideoDetailLoading = ViewBindings.findChildViewById(rootView, id);
      if (rcvVideoDetailLoading == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById does not match rootView
      // itself; this runs only after the recycler was found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new LoadingVideoDetailIntroductionBinding((ConstraintLayout) rootView,
          rcvVideoDetailLoading, layout);
    }
    // The only lookup is the recycler, so a failure always names rcv_video_detail_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
