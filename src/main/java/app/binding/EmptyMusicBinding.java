/*
 * Binds a ConstraintLayout root that holds a head image, a TopbarLayout and a tip text. inflate
 * creates the tree detached and attaches it only on request. bind resolves the three children in
 * order and throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class EmptyMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEmptyViewHead;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvTip;

  public EmptyMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgEmptyViewHead,
      @NonNull TopbarLayout topbar, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.imgEmptyViewHead = imgEmptyViewHead;
    this.topbar = topbar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. The view is added to parent below when
    // attachToParent is true, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_emptyView_head;
      ImageView imgEmptyViewHead = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyViewHead == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // This id comes from a different R class than the other two. The lookup still matches by the
      // int value inside rootView.
      id = com.folioreader.R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed. A root that is not a
      // ConstraintLayout therefore gives a ClassCastException rather than the missing-id error.
      return new EmptyMusicBinding((ConstraintLayout) rootView, imgEmptyViewHead, topbar, tvTip);
    }
    // The label breaks to here with id still set to the lookup that failed, and getResourceName
    // renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
