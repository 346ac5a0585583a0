/*
 * Binds activity_knowledge_tree_list to a ConstraintLayout root with a back ImageView, a Pager and
 * a TopbarLayout. The inflate overloads create the tree and pass its root to bind, which resolves
 * img_whiteBack, pager_rentaFen and topBar_rentaFen in that order. A missing id ends binding with
 * a NullPointerException carrying that id's resource name. The fields are set once by the
 * constructor and never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.rentaFen.ui.list.Pager;

/**
 * Binds activity_knowledge_tree_list. The view with id pager_rentaFen must be the app's Pager
 * class. Otherwise the assignment from the generic lookup throws ClassCastException.
 */
public final class RentaFenListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from img_whiteBack.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Pager rentaFenPager;

  @NonNull
  public final TopbarLayout topbar;

  public RentaFenListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull Pager rentaFenPager,
      @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.rentaFenPager = rentaFenPager;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentaFenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentaFenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_knowledge_tree_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentaFenListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_whiteBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.pager_rentaFen;
      Pager rentaFenPager = ViewBindings.findChildViewById(rootView, id);
      if (rentaFenPager == null) {
        break missingId;
      }

      // The topbar field is looked up under topBar_rentaFen, not under a plain topbar id.
      id = R.id.topBar_rentaFen;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups succeeded.
      return new RentaFenListBinding((ConstraintLayout) rootView, backImage, rentaFenPager,
          topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
