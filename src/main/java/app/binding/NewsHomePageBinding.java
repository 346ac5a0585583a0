/*
 * Binds the news home page layout, a ConstraintLayout root, to ten typed child views, among them
 * two ComposeView hosts, a FragmentContainerView and a ViewPager2. inflate builds the tree without
 * attaching it and then calls bind, which requires every child by ID in a fixed order and throws
 * on the first one that is missing. The binding sets no content on the Compose hosts, the pager or
 * the fragment container; it only holds references to them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsHomePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View btnBack;

  @NonNull
  public final ComposeView flashImage;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ConstraintLayout llStarNum;

  @NonNull
  public final View redDotHomePageTab;

  @NonNull
  public final ComposeView topTab;

  @NonNull
  public final TextView txtStarHint;

  @NonNull
  public final TextView txtStarNum;

  @NonNull
  public final ViewPager2 viewpager2;

  public NewsHomePageBinding(@NonNull ConstraintLayout rootView, @NonNull View btnBack,
      @NonNull ComposeView flashImage, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ImageView imgStar, @NonNull ConstraintLayout llStarNum,
      @NonNull View redDotHomePageTab, @NonNull ComposeView topTab, @NonNull TextView txtStarHint,
      @NonNull TextView txtStarNum, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flashImage = flashImage;
    this.fragmentContainerView = fragmentContainerView;
    this.imgStar = imgStar;
    this.llStarNum = llStarNum;
    this.redDotHomePageTab = redDotHomePageTab;
    this.topTab = topTab;
    this.txtStarHint = txtStarHint;
    this.txtStarNum = txtStarNum;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_home_page, parent, false);
    // With attachToParent true, parent has to be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHomePageBinding bind(@NonNull View rootView) {
    // id names the lookup in progress; if txt_star_num is absent, the break leaves id at
    // R.id.txt_star_num and the message names it.
    int id;
    missingId: {
      id = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.flashImage;
      // Each lookup's generic result is cast to the declared type at assignment, so a view of
      // another type under this ID throws ClassCastException rather than breaking to the
      // missing-ID path.
      ComposeView flashImage = ViewBindings.findChildViewById(rootView, id);
      if (flashImage == null) {
        break missingId;
      }
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }
      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }
      id = R.id.ll_star_num;
      // llStarNum is declared and looked up as a ConstraintLayout, so the ll_star_num view in the
      // layout must be one or this assignment throws ClassCastException.
      ConstraintLayout llStarNum = ViewBindings.findChildViewById(rootView, id);
      if (llStarNum == null) {
        break missingId;
      }
      id = R.id.red_dot_home_page_tab;
      View redDotHomePageTab = ViewBindings.findChildViewById(rootView, id);
      if (redDotHomePageTab == null) {
        break missingId;
      }
      id = R.id.topTab;
      ComposeView topTab = ViewBindings.findChildViewById(rootView, id);
      if (topTab == null) {
        break missingId;
      }
      id = R.id.txt_star_hint;
      TextView txtStarHint = ViewBindings.findChildViewById(rootView, id);
      if (txtStarHint == null) {
        break missingId;
      }
      id = R.id.txt_star_num;
      TextView txtStarNum = ViewBindings.findChildViewById(rootView, id);
      if (txtStarNum == null) {
        break missingId;
      }
      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Eleven references are passed; the root is cast to ConstraintLayout only after all ten
      // children were found.
      return new NewsHomePageBinding((ConstraintLayout) rootView, btnBack, flashImage,
          fragmentContainerView, imgStar, llStarNum, redDotHomePageTab, topTab, txtStarHint,
          txtStarNum, viewpager2);
    }
    // A required child view was not found.
    String missingId =
          rootView.getResources().getResourceName(id);
      // getResourceName turns the int ID into its package, type and entry name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
