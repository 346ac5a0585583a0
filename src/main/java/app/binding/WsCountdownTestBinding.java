/*
 * Binds a layout with a ConstraintLayout root holding two images and two text views. inflate
 * creates the tree and passes it to bind, which looks up the four children in field order; the
 * binding is built only when none is missing, and the first absent view ends the search with a
 * NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Mapping layout fragment_ws_cuntdown_test to fragment_ws_cuntdown_test.xml
 */
public final class WsCountdownTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvTestCount;

  public WsCountdownTestBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCover,
      @NonNull ImageView ivIcon, @NonNull TextView tvCountdown, @NonNull TextView tvTestCount) {
    this.root = root;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.tvCountdown = tvCountdown;
    this.tvTestCount = tvTestCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WsCountdownTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsCountdownTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root while parent still lends layout params;
    // the root is added only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ws_cuntdown_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsCountdownTestBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block and reports the id that was missing.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // This id is taken from another package's R class, so the layout's icon must carry that id
      // for the lookup to find it.
      id = com.folioreader.R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_test_count;
      TextView tvTestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCount == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is done only after all lookups pass, so a root of another
      // type throws ClassCastException here.
      return new WsCountdownTestBinding((ConstraintLayout) rootView, ivCover, ivIcon, tvCountdown,
          tvTestCount);
    }
    // id is left on the lookup that failed; for example a layout that has both images but lacks
    // tv_countdown reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
