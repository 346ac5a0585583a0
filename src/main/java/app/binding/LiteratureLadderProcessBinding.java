/*
 * Binds the literature ladder process screen into a single holder. The screen's ConstraintLayout
 * root has twelve required children: two fragment containers, two ConstraintLayout Groups, images,
 * two AlphaEffectButtons, a Lottie animation, a RecyclerView, a TextView and a GifImageView. Both
 * inflate overloads finish in bind. bind finds the children in field order and builds the holder
 * only after the last one, video_test_in, is found. Each lookup result is cast straight to its
 * field type, so the view classes declared in the layout must match the fields.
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
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;
import com.view.text.R;

import pl.droidsonroids.gif.GifImageView;

public final class LiteratureLadderProcessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A FragmentContainerView is a host for fragments; this holder only exposes it, and fragments
   * are placed into it elsewhere by id.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final FragmentContainerView containerFullscreen;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references, so one call on it
   * shows or hides that whole set.
   */
  @NonNull
  public final Group groupShare;

  @NonNull
  public final Group groupTopBar;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final AlphaEffectButton ivBackToHome;

  @NonNull
  public final AlphaEffectButton ivCatalogue;

  @NonNull
  public final ImageView ivStep;

  /**
   * LottieAnimationView plays Lottie animations; binding only finds it and does not start
   * playback.
   */
  @NonNull
  public final LottieAnimationView lottieShare;

  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final TextView txtShare;

  /**
   * GifImageView comes from the android-gif-drawable library and shows animated GIFs.
   */
  @NonNull
  public final GifImageView videoTestIn;

  public LiteratureLadderProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container,
      @NonNull FragmentContainerView containerFullscreen, @NonNull Group groupShare,
      @NonNull Group groupTopBar, @NonNull ImageView imgBackground,
      @NonNull AlphaEffectButton ivBackToHome, @NonNull AlphaEffectButton ivCatalogue,
      @NonNull ImageView ivStep, @NonNull LottieAnimationView lottieShare,
      @NonNull RecyclerView recyclerViewTop, @NonNull TextView txtShare,
      @NonNull GifImageView videoTestIn) {
    this.rootView = rootView;
    this.container = container;
    this.containerFullscreen = containerFullscreen;
    this.groupShare = groupShare;
    this.groupTopBar = groupTopBar;
    this.imgBackground = imgBackground;
    this.ivBackToHome = ivBackToHome;
    this.ivCatalogue = ivCatalogue;
    this.ivStep = ivStep;
    this.lottieShare = lottieShare;
    this.recyclerViewTop = recyclerViewTop;
    this.txtShare = txtShare;
    this.videoTestIn = videoTestIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteratureLadderProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must set getRoot as content or add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteratureLadderProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and most ids are qualified with com.brimemex.dls.marble.R, because the unqualified R
    // in this file is com.view.text.R.
    View root = inflater.inflate(
        com.brimemex.dls.marble.R.layout.activity_literature_and_history_ladder_process, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteratureLadderProcessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.container;
      // The cast is unchecked beyond the language's own check; a view of another class under this
      // id throws ClassCastException instead of the missing-id message.
      FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.container_fullscreen;
      FragmentContainerView containerFullscreen = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (containerFullscreen == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.group_share;
      // findChildViewById also finds Group helpers, since a Group is a View placed in the
      // hierarchy.
      Group groupShare = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupShare == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.group_top_bar;
      Group groupTopBar = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupTopBar == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_background;
      ImageView imgBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.iv_back_to_home;
      AlphaEffectButton ivBackToHome = (AlphaEffectButton) ViewBindings.findChildViewById(rootView, id);
      if (ivBackToHome == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.iv_catalogue;
      AlphaEffectButton ivCatalogue = (AlphaEffectButton) ViewBindings.findChildViewById(rootView, id);
      if (ivCatalogue == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.iv_step;
      ImageView ivStep = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.lottie_share;
      LottieAnimationView lottieShare = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieShare == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.recyclerview_top;
      RecyclerView recyclerViewTop = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTop == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_share;
      TextView txtShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.video_test_in;
      GifImageView videoTestIn = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoTestIn == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; pairs share a type, such as the
      // two FragmentContainerViews, the two Groups and the two AlphaEffectButtons, so a swap would
      // still compile.
      return new LiteratureLadderProcessBinding((ConstraintLayout) rootView, container,
          containerFullscreen, groupShare, groupTopBar, imgBackground, ivBackToHome, ivCatalogue,
          ivStep, lottieShare, recyclerViewTop, txtShare, videoTestIn);
    }
    // id holds the first lookup that failed; for example, if lottie_share is missing, the eight
    // views already found are dropped and the message names lottie_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
