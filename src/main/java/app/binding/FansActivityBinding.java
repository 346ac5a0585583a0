/*
 * Binds the activity_fans layout with a ConstraintLayout root. inflate builds the tree detached,
 * and bind resolves fragment, iv_back, tv_title and view_top_bar in that order. It throws a
 * NullPointerException with the first absent id's resource name, or returns an object that holds
 * the root and the four children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class FansActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Held as a plain FrameLayout; the binding holds no fragment object.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topBarView;

  public FansActivityBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView backIcon,
      @NonNull TextView titleText, @NonNull View topBarView) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FansActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies only layout params. A true attachToParent with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.activity_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.fragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // The title id comes from another package's R class, so the lookup matches only a view
      // carrying that exact id value.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root is cast last, so a wrong root
      // type throws ClassCastException here.
      return new FansActivityBinding((ConstraintLayout) rootView, fragmentContainer, backIcon,
          titleText, topBarView);
    }
    // For an absent view_top_bar the message ends in id/view_top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
