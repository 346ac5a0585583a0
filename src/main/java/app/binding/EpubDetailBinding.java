/*
 * Wraps the fragment_epub_detail screen, whose root is a MultiApplyWindowConstraintLayout, in
 * typed references to eight descendant views: a mask, a blur container, a list, a top bar, three
 * text views and a status view. inflate builds the tree and passes its root to bind. bind walks
 * the eight ids in a fixed order and stops at the first one not found. Otherwise it hands every
 * view to the constructor in the order the fields are declared.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.BlurBackgroundLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EpubDetailBinding implements ViewBinding {
  @NonNull
  public final MultiApplyWindowConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get no subclass API without a cast; the same holds for topBar
   * and vStatus.
   */
  @NonNull
  public final View backgroundMask;

  @NonNull
  public final BlurBackgroundLayout blurArea;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topBar;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookStatus;

  @NonNull
  public final TextView tvCatalogue;

  @NonNull
  public final View vStatus;

  public EpubDetailBinding(@NonNull MultiApplyWindowConstraintLayout rootView,
      @NonNull View backgroundMask, @NonNull BlurBackgroundLayout blurArea,
      @NonNull RecyclerView recyclerView, @NonNull View topBar, @NonNull TextView tvBookName,
      @NonNull TextView tvBookStatus, @NonNull TextView tvCatalogue, @NonNull View vStatus) {
    this.rootView = rootView;
    this.backgroundMask = backgroundMask;
    this.blurArea = blurArea;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.tvBookName = tvBookName;
    this.tvBookStatus = tvBookStatus;
    this.tvCatalogue = tvCatalogue;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public MultiApplyWindowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for its layout params; if attachToParent is true
    // the root is added afterwards with addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_epub_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpubDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the exception names only the
      // first, for example background_mask before v_status.
      id = R.id.background_mask;
      View backgroundMask = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMask == null) {
        break missingId;
      }

      id = R.id.blurArea;
      // The cast is unchecked, so a view with this id but of a different class fails with
      // ClassCastException instead of the missing-view error.
      BlurBackgroundLayout blurArea =
          (BlurBackgroundLayout) ViewBindings.findChildViewById(rootView, id);
      if (blurArea == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_status;
      TextView tvBookStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBookStatus == null) {
        break missingId;
      }

      id = R.id.tv_catalogue;
      TextView tvCatalogue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogue == null) {
        break missingId;
      }

      id = R.id.v_status;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // The root is cast last, so every child is found before a root of the wrong class fails with
      // ClassCastException.
      return new EpubDetailBinding((MultiApplyWindowConstraintLayout) rootView, backgroundMask,
          blurArea, recyclerView, topBar, tvBookName, tvBookStatus, tvCatalogue, vStatus);
    }
    // This line is reached only through a break, so id holds the id of the first lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
