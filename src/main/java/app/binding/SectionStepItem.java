/*
 * Gives typed access to the views of the rentafen landing-page image screen. The two inflate
 * methods build the hierarchy from the layout and pass its root to bind. bind resolves the
 * required children one after another and throws at the first one not found, so a returned
 * instance has every field set. The object holds only the references, and the caller drives the
 * pager, the load-more container and the text views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.viewImage.LoadMoreContainer;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.activity_rentafen_landingpage_viewimage: a FrameLayout root with ten
 * required children. Field names differ from their ids; for example, authorAvatar is img_author
 * and viewPager is vp.
 */
public final class SectionStepItem implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundImageView authorAvatar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout authorInfo;

  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * Looked up by R.id.layout_top. The bottom bar and the author info block likewise come from
   * layout_bottom and layout_authorInfo.
   */
  @NonNull
  public final FrameLayout topBarLayout;

  @NonNull
  public final LoadMoreContainer loadMoreContainer;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  public SectionStepItem(@NonNull FrameLayout rootView,
      @NonNull RoundImageView authorAvatar, @NonNull ImageView backButton,
      @NonNull ConstraintLayout authorInfo, @NonNull ConstraintLayout bottomBar,
      @NonNull FrameLayout topBarLayout, @NonNull LoadMoreContainer loadMoreContainer,
      @NonNull TextView authorName, @NonNull TextView indexText, @NonNull TextView titleText,
      @NonNull ViewPager2 viewPager) {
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
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionStepItem inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionStepItem inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the parent only contributes layout parameters. When
    // attachToParent is true, addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rentafen_landingpage_viewimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionStepItem bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing child can be reported below.
    int id;
    // Ten lookups run in constructor-argument order. A break from any of them skips the return,
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.img_author;
      RoundImageView authorAvatar = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.layout_authorInfo;
      ConstraintLayout authorInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (authorInfo == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout bottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.layout_top;
      FrameLayout topBarLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.loadMoreContainer;
      // The cast throws ClassCastException if the view with this id is not a LoadMoreContainer. A
      // null result is handled by the check below instead.
      LoadMoreContainer loadMoreContainer = (LoadMoreContainer) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      id = R.id.tv_authorName;
      TextView authorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView indexText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      // This id alone comes from com.folioreader.R rather than the app's R. It must therefore
      // resolve to the id that the layout actually gives this TextView.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // ViewPager2 is a different class from the ViewPager bound in CountryCrazyListBinding, and
      // the cast requires exactly this type.
      id = R.id.vp;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // For example, if all children exist but the root is not a FrameLayout, this cast throws
      // ClassCastException rather than the missing-view exception.
      return new SectionStepItem((FrameLayout) rootView, authorAvatar,
          backButton, authorInfo, bottomBar, topBarLayout, loadMoreContainer, authorName,
          indexText, titleText, viewPager);
    }
    // If both tv_index and vp are missing, tv_index is reported, since it is looked up first and
    // ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
