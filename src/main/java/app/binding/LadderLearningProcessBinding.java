/*
 * Gives typed access to the activity_ladder_learning_process layout, whose ConstraintLayout root
 * must contain ten specific children. These are two FragmentContainerViews, two constraint Groups,
 * three ImageViews, a LottieAnimationView, a RecyclerView and a TextView. Both inflate overloads
 * inflate the layout and delegate to bind. bind resolves the children in the same order as the
 * fields, recording each id before its lookup, and leaves the labelled block at the first null.
 * The exception after the block then names that id. When every lookup succeeds, the references are
 * packed into one immutable binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

public final class LadderLearningProcessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final FragmentContainerView containerFullscreen;

  @NonNull
  public final Group groupShare;

  @NonNull
  public final Group groupTopBar;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView ivBackToHome;

  @NonNull
  public final ImageView ivCatalogue;

  @NonNull
  public final LottieAnimationView lottieShare;

  @NonNull
  public final RecyclerView recyclerviewTop;

  @NonNull
  public final TextView txtShare;

  /**
   * The public constructor performs no checks; the NonNull annotations are not enforced at
   * runtime, so callers bypassing bind must pass every view themselves.
   */
  public LadderLearningProcessBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView container,
      @NonNull FragmentContainerView containerFullscreen, @NonNull Group groupShare,
      @NonNull Group groupTopBar, @NonNull ImageView imgBackground,
      @NonNull ImageView ivBackToHome, @NonNull ImageView ivCatalogue,
      @NonNull LottieAnimationView lottieShare, @NonNull RecyclerView recyclerviewTop,
      @NonNull TextView txtShare) {
    this.root = root;
    this.container = container;
    this.containerFullscreen = containerFullscreen;
    this.groupShare = groupShare;
    this.groupTopBar = groupTopBar;
    this.imgBackground = imgBackground;
    this.ivBackToHome = ivBackToHome;
    this.ivCatalogue = ivCatalogue;
    this.lottieShare = lottieShare;
    this.recyclerviewTop = recyclerviewTop;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LadderLearningProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderLearningProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the inflater return this layout's root instead of parent; a manual
    // addView then attaches it only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ladder_learning_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderLearningProcessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This id is read from com.view.text.R rather than the app's R like the rest, so the
      // layout's container view must carry that exact id.
      id = com.view.text.R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_fullscreen;
      FragmentContainerView containerFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (containerFullscreen == null) {
        break missingId;
      }

      // Groups are constraint helpers with no drawing of their own, yet both group_share and
      // group_top_bar are required here, so removing either from the layout makes bind throw.
      id = R.id.group_share;
      Group groupShare = ViewBindings.findChildViewById(rootView, id);
      if (groupShare == null) {
        break missingId;
      }

      id = R.id.group_top_bar;
      Group groupTopBar = ViewBindings.findChildViewById(rootView, id);
      if (groupTopBar == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.iv_back_to_home;
      ImageView ivBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToHome == null) {
        break missingId;
      }

      id = R.id.iv_catalogue;
      ImageView ivCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalogue == null) {
        break missingId;
      }

      id = R.id.lottie_share;
      // The lookup's generic result is cast to LottieAnimationView on assignment, so a plain view
      // under lottie_share throws ClassCastException rather than the missing-view exception.
      LottieAnimationView lottieShare = ViewBindings.findChildViewById(rootView, id);
      if (lottieShare == null) {
        break missingId;
      }

      id = R.id.recyclerview_top;
      RecyclerView recyclerviewTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTop == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // Several arguments share a type: two FragmentContainerViews, two Groups and three
      // ImageViews. Swapping neighbours among them still compiles, so the order must match the
      // constructor's parameters exactly.
      return new LadderLearningProcessBinding((ConstraintLayout) rootView, container,
          containerFullscreen, groupShare, groupTopBar, imgBackground, ivBackToHome, ivCatalogue,
          lottieShare, recyclerviewTop, txtShare);
    }
    // id still holds whichever lookup failed; with container and txt_share both absent, the
    // container id is reported because its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
