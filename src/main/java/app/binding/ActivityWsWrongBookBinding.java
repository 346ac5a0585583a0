/*
 * Holds direct references to the views of the activity_ws_wrong_book layout, so callers can reach
 * them without repeated ID lookups. Either inflate overload creates the layout and hands its root
 * to bind. bind finds six required children by ID and builds the object through the constructor,
 * and it can also be called on a view that is already inflated. All fields are final and set once,
 * so the object reflects the views that were present when bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

public final class ActivityWsWrongBookBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, cast from the View passed to bind; a root of any other
   * type makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlphaEffectButton btnBack;

  @NonNull
  public final FragmentContainerView containerFullscreen;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final SimpleOutlineLayout ivTop;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Stores the given views without checking them; bind is the path that ensures each argument was
   * actually found.
   */
  public ActivityWsWrongBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaEffectButton btnBack, @NonNull FragmentContainerView containerFullscreen,
      @NonNull ImageView imgBackground, @NonNull SimpleOutlineLayout ivTop,
      @NonNull XTabLayout tabLayout, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.containerFullscreen = containerFullscreen;
    this.imgBackground = imgBackground;
    this.ivTop = ivTop;
    this.tabLayout = tabLayout;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWsWrongBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params at inflation time and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWsWrongBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent; a non-null parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_ws_wrong_book, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWsWrongBookBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so the code after the block knows which one to report.
    missingId: {
      id = R.id.btn_back;
      AlphaEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.container_fullscreen;
      FragmentContainerView containerFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (containerFullscreen == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      // This ID comes from com.folioreader.R rather than the app's own R, so the layout's view
      // must carry that resource ID for the lookup to match.
      id = com.folioreader.R.id.iv_top;
      SimpleOutlineLayout ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeeded.
      return new ActivityWsWrongBookBinding((ConstraintLayout) rootView, btnBack,
          containerFullscreen, imgBackground, ivTop, tabLayout, viewpager2);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
