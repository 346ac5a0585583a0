/*
 * Binds the video-collection cell layout, exposing a nested title layout, name, play-count and
 * video-title texts, a RecyclerViewInViewPager2, a span view and a barrier. The two inflate
 * overloads build the view tree and pass it to bind. bind resolves seven children in turn and
 * stops at the first one that is absent, throwing an exception that carries its resource name. The
 * root itself is a ConstraintLayout, reached through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.videoDisplay.ui.RecyclerViewInViewPager2;

/**
 * View binding for the {@code cell_videodisplay_collection} layout.
 */
public final class CellVideodisplayCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RecyclerViewInViewPager2 collectionRecycler;

  @NonNull
  public final TextView collectionNameText;

  @NonNull
  public final TextView playCountText;

  @NonNull
  public final View spanView;

  /**
   * A nested ConstraintLayout found by the ll_title ID, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView videoTitleText;

  /**
   * The parameter order differs from the field declaration order: titleLayout comes second and the
   * three TextViews come last. bind must pass its arguments in this order.
   */
  public CellVideodisplayCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout titleLayout,
      @NonNull RecyclerViewInViewPager2 collectionRecycler, @NonNull View spanView,
      @NonNull TextView collectionNameText, @NonNull TextView playCountText,
      @NonNull TextView videoTitleText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.titleLayout = titleLayout;
    this.collectionRecycler = collectionRecycler;
    this.spanView = spanView;
    this.collectionNameText = collectionNameText;
    this.playCountText = playCountText;
    this.videoTitleText = videoTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellVideodisplayCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellVideodisplayCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. With attachToParent true the root is added through
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.cell_videodisplay_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellVideodisplayCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: barrier, title layout, recycler, span, collection name, play
    // count, video title. id is assigned before each one, so a break reports exactly the first of
    // these that is missing.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rcv_video_collection;
      // findChildViewById returns a generic type, so a view with this ID but a different class
      // fails here with ClassCastException rather than being reported as missing.
      RecyclerViewInViewPager2 collectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (collectionRecycler == null) {
        break missingId;
      }

      id = R.id.span;
      View spanView = ViewBindings.findChildViewById(rootView, id);
      if (spanView == null) {
        break missingId;
      }

      id = R.id.tv_collection_name;
      TextView collectionNameText = ViewBindings.findChildViewById(rootView, id);
      if (collectionNameText == null) {
        break missingId;
      }

      id = R.id.tv_video_play_count;
      TextView playCountText = ViewBindings.findChildViewById(rootView, id);
      if (playCountText == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView videoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleText == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a wrong root
      // type would be.
      return new CellVideodisplayCollectionBinding((ConstraintLayout) rootView, barrier,
          titleLayout, collectionRecycler, spanView, collectionNameText, playCountText,
          videoTitleText);
    }
    // getResourceName turns the int ID into package:id/name form. For example, a missing span view
    // yields a message ending in id/span.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
