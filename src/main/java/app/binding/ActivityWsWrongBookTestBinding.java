/*
 * Binds the activity_ws_wrong_book_test layout, a ConstraintLayout root holding a back button, two
 * fragment containers, a view group, a background image and a text view. The inflate overloads
 * produce the tree and pass it to bind. bind finds each child by id in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException with that id's resource name. A
 * binding returned by bind therefore holds all six children. The two FragmentContainerView fields
 * are separate slots in the layout, found by different ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWsWrongBookTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AlphaEffectButton btnBack;

  @NonNull
  public final FragmentContainerView containerView;

  @NonNull
  public final FragmentContainerView containerFullscreen;

  @NonNull
  public final Group groupTopBar;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final TextView wrongBookTestText;

  /**
   * No checks are made here; bind is the path that confirms each view exists.
   */
  public ActivityWsWrongBookTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaEffectButton btnBack, @NonNull FragmentContainerView containerView,
      @NonNull FragmentContainerView containerFullscreen, @NonNull Group groupTopBar,
      @NonNull ImageView imgBackground, @NonNull TextView wrongBookTestText) {
    this.root = rootView;
    this.btnBack = btnBack;
    this.containerView = containerView;
    this.containerFullscreen = containerFullscreen;
    this.groupTopBar = groupTopBar;
    this.imgBackground = imgBackground;
    this.wrongBookTestText = wrongBookTestText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWsWrongBookTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWsWrongBookTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control; a true attachToParent calls
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ws_wrong_book_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWsWrongBookTestBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The order of the lookups decides what is reported. For example, if btn_back is present but
    // the fullscreen container and the top bar group are both absent, only container_fullscreen is
    // named, because its failed check ends the block.
    missingId: {
      id = R.id.btn_back;
      AlphaEffectButton btnBack = (AlphaEffectButton)ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // This id comes from com.view.text.R, while the others use com.brimemex.dls.marble.R. Because
      // lookup compares int values only, it binds only if the value equals the fragment
      // container's id in the inflated layout.
      id = com.view.text.R.id.container;
      FragmentContainerView containerView = (FragmentContainerView)ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.container_fullscreen;
      FragmentContainerView containerFullscreen = (FragmentContainerView)ViewBindings.findChildViewById(rootView, id);
      if (containerFullscreen == null) {
        break missingId;
      }

      // Group is itself a View in the tree, so findChildViewById finds it like any other child.
      id = R.id.group_top_bar;
      Group groupTopBar = (Group)ViewBindings.findChildViewById(rootView, id);
      if (groupTopBar == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.tv_wrong_book_test;
      TextView wrongBookTestText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (wrongBookTestText == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded; a root of another type throws
      // ClassCastException.
      return new ActivityWsWrongBookTestBinding((ConstraintLayout) rootView, btnBack, containerView,
          containerFullscreen, groupTopBar, imgBackground, wrongBookTestText);
    }
    // id holds the id of the failed lookup at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
