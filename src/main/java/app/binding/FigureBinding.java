/*
 * Binds the activity_figure layout, whose root is a FrameLayout, to five typed child views: two
 * FrameLayouts, an XTabLayout, a TopbarLayout and a GifImageView. inflate builds the hierarchy and
 * passes its root to bind, which resolves each id in turn and only then constructs the immutable
 * binding. The first id without a matching descendant ends the search with a NullPointerException
 * that names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FigureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout figureFlContent;

  @NonNull
  public final FrameLayout figureFlCover;

  @NonNull
  public final XTabLayout figureTablayout;

  @NonNull
  public final TopbarLayout figureTopbar;

  @NonNull
  public final GifImageView gifImageViewFigureLoading;

  /**
   * figureFlContent and figureFlCover share the FrameLayout type, so swapping them here would
   * still compile; their order must match the call in bind.
   */
  public FigureBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout figureFlContent,
      @NonNull FrameLayout figureFlCover, @NonNull XTabLayout figureTablayout,
      @NonNull TopbarLayout figureTopbar, @NonNull GifImageView gifImageViewFigureLoading) {
    this.rootView = rootView;
    this.figureFlContent = figureFlContent;
    this.figureFlCover = figureFlCover;
    this.figureTablayout = figureTablayout;
    this.figureTopbar = figureTopbar;
    this.gifImageViewFigureLoading = gifImageViewFigureLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FigureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached even when attaching is wanted. parent only supplies
    // LayoutParams and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_figure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FigureBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id holding the id that failed. For example, a missing
    // figure_topbar yields a message naming figure_topbar, even though the two FrameLayouts and
    // the tab layout were found.
    missingId: {
      id = R.id.figure_fl_content;
      FrameLayout figureFlContent = ViewBindings.findChildViewById(rootView, id);
      if (figureFlContent == null) {
        break missingId;
      }

      id = R.id.figure_fl_cover;
      FrameLayout figureFlCover = ViewBindings.findChildViewById(rootView, id);
      if (figureFlCover == null) {
        break missingId;
      }

      id = R.id.figure_tablayout;
      XTabLayout figureTablayout = ViewBindings.findChildViewById(rootView, id);
      if (figureTablayout == null) {
        break missingId;
      }

      id = R.id.figure_topbar;
      TopbarLayout figureTopbar = ViewBindings.findChildViewById(rootView, id);
      if (figureTopbar == null) {
        break missingId;
      }

      id = R.id.gifImageView_figure_loading;
      // As with the other lookups, a view with this id but a class other than GifImageView fails
      // the cast with ClassCastException.
      GifImageView gifImageViewFigureLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifImageViewFigureLoading == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FigureBinding((FrameLayout) rootView, figureFlContent, figureFlCover,
          figureTablayout, figureTopbar, gifImageViewFigureLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
