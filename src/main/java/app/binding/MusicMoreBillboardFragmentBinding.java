/*
 * Binds fragment_music_more_billboard, a FrameLayout root that contains a RecyclerView and a
 * SimpleRefreshLayout. inflate creates the tree and calls bind. bind checks the two child IDs in
 * order and throws an exception that names the first one that is absent. Unlike the children,
 * frame is not looked up by ID: it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

public final class MusicMoreBillboardFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * frame and rootView refer to the same FrameLayout object, because bind passes the root for
   * both.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView rvBillboard;

  @NonNull
  public final SimpleRefreshLayout srlBillboard;

  public MusicMoreBillboardFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frame, @NonNull RecyclerView rvBillboard,
      @NonNull SimpleRefreshLayout srlBillboard) {
    this.rootView = rootView;
    this.frame = frame;
    this.rvBillboard = rvBillboard;
    this.srlBillboard = srlBillboard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicMoreBillboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicMoreBillboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_music_more_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicMoreBillboardFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when both children are present.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.rv_billboard;
      RecyclerView rvBillboard = ViewBindings.findChildViewById(rootView, id);
      if (rvBillboard == null) {
        break missingId;
      }

      // The ID constant is spelled srl_Billboard with a capital B, while the field is
      // srlBillboard; the lookup uses the constant exactly as declared.
      id = R.id.srl_Billboard;
      SimpleRefreshLayout srlBillboard = ViewBindings.findChildViewById(rootView, id);
      if (srlBillboard == null) {
        break missingId;
      }

      return new MusicMoreBillboardFragmentBinding((FrameLayout) rootView, frame, rvBillboard,
          srlBillboard);
    }
    // Reached only through a break, with id holding rv_billboard or srl_Billboard, whichever check
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
