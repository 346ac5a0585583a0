/*
 * Binds the media-resource screen: the root constraint layout plus a fragment container, a tab
 * layout, a top bar and a ViewPager. inflate builds the layout R.layout.activity_media_resource
 * and passes the result to bind. bind resolves the four children in a fixed order: fragment_video,
 * tab_medias, topbar, viewpager. The first lookup that returns null skips construction and ends in
 * an exception naming that ID, so every field of a returned instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class MediaResourceBinding implements ViewBinding {
  @NonNull
  public final MultiApplyWindowConstraintLayout root;

  /**
   * Only the container view is held here; whatever fragment it hosts has to be found through a
   * FragmentManager, not through this binding.
   */
  @NonNull
  public final FragmentContainerView fragmentVideo;

  @NonNull
  public final XTabLayout tabMedias;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final ViewPager viewpager;

  public MediaResourceBinding(@NonNull MultiApplyWindowConstraintLayout root,
      @NonNull FragmentContainerView fragmentVideo, @NonNull XTabLayout tabMedias,
      @NonNull TopbarLayout topbar, @NonNull ViewPager viewpager) {
    this.root = root;
    this.fragmentVideo = fragmentVideo;
    this.tabMedias = tabMedias;
    this.topbar = topbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public MultiApplyWindowConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MediaResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the returned root is the layout's own root and
    // not parent. attaching happens on the next lines, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_media_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaResourceBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path after the block knows which child was
    // missing. For example, if viewpager alone is absent, id equals R.id.viewpager when control
    // leaves the block.
    int id;
    missingId: {
      id = R.id.fragment_video;
      FragmentContainerView fragmentVideo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideo == null) {
        break missingId;
      }

      id = R.id.tab_medias;
      XTabLayout tabMedias = ViewBindings.findChildViewById(rootView, id);
      if (tabMedias == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a MultiApplyWindowConstraintLayout,
      // even when all four children were found.
      return new MediaResourceBinding((MultiApplyWindowConstraintLayout) rootView, fragmentVideo,
          tabMedias, topbar, viewpager);
    }
    // getResourceName resolves the failed ID so the exception text names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
