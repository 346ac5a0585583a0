package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import d.o0_2;
import d.q0_2;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.viewImage.LoadMoreContainer;
import w7.b_2;
import w7.c_2;

/**
 * Binds R.layout.activity_rentafen_landingpage_viewimage: a FrameLayout root with ten
 * required children. Field names differ from their ids; for example, authorAvatar is img_author
 * and viewPager is vp.
 */
public final class SectionStepItem implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final RoundImageView authorAvatar;

  @o0_2
  public final ImageView backButton;

  @o0_2
  public final ConstraintLayout authorInfo;

  @o0_2
  public final ConstraintLayout bottomBar;

  @o0_2
  public final FrameLayout topBarLayout;

  @o0_2
  public final LoadMoreContainer loadMoreContainer;

  @o0_2
  public final TextView authorName;

  @o0_2
  public final TextView indexText;

  @o0_2
  public final TextView titleText;

  @o0_2
  public final ViewPager2 viewPager;

  public SectionStepItem(@o0_2 FrameLayout rootView,
      @o0_2 RoundImageView authorAvatar, @o0_2 ImageView backButton,
      @o0_2 ConstraintLayout authorInfo, @o0_2 ConstraintLayout bottomBar,
      @o0_2 FrameLayout topBarLayout, @o0_2 LoadMoreContainer loadMoreContainer,
      @o0_2 TextView authorName, @o0_2 TextView indexText, @o0_2 TextView titleText,
      @o0_2 ViewPager2 viewPager) {
    this.rootView = rootView;
    this.authorAvatar = authorAvatar;
    this.backButton = backButton;
    this.authorInfo = authorInfo;
    this.bottomBar = bottomBar;
    this.topBarLayout = topBarLayout;
    this.loadMoreContainer = loadMoreContainer;
    this.authorName = authorName;
    this.indexText = indexText;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static SectionStepItem inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static SectionStepItem inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.activity_rentafen_landingpage_viewimage, parent, false);
    // parent must be non-null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static SectionStepItem bind(@o0_2 View rootView) {
    // Each lookup records its id so that the first missing child can be reported below.
    int id;
    // The ten lookups run in constructor-argument order, and the first null stops the search. Only
    // that one id is reported, even if later ones are also missing.
    missingId: {
      id = R.id.img_author;
      RoundImageView authorAvatar = (RoundImageView) c_2.a(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView backButton = (ImageView) c_2.a(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.layout_authorInfo;
      ConstraintLayout authorInfo = (ConstraintLayout) c_2.a(rootView, id);
      if (authorInfo == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout bottomBar = (ConstraintLayout) c_2.a(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.layout_top;
      FrameLayout topBarLayout = (FrameLayout) c_2.a(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.loadMoreContainer;
      LoadMoreContainer loadMoreContainer = (LoadMoreContainer) c_2.a(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      id = R.id.tv_authorName;
      TextView authorName = (TextView) c_2.a(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView indexText = (TextView) c_2.a(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      // This id is taken from the com.folioreader R class, not the app's. It matches only if the
      // layout's TextView uses that same id value.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = (TextView) c_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 viewPager = (ViewPager2) c_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new SectionStepItem((FrameLayout) rootView, authorAvatar,
          backButton, authorInfo, bottomBar, topBarLayout, loadMoreContainer, authorName,
          indexText, titleText, viewPager);
    }
    // The message names the failing id as package:type/entry, for example ending in id/tv_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
