/*
 * Holds typed references into the item_home_page_paint_pager layout: a ConstraintLayout root, a
 * RecyclerView, a ViewPager and four TextViews. Callers get an instance from inflate, which
 * inflates the layout and optionally adds it to a parent before calling bind, or by calling bind
 * on a view that is already inflated. bind looks up six children by ID in sequence. It then either
 * builds the holder with all of them or throws a NullPointerException naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brimemex.dls.marble.R;

public final class PaintPagerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView paintRecyclerView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView paintStyleText;

  @NonNull
  public final TextView paintingAuthorText;

  @NonNull
  public final TextView paintingNameText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores the views; it does not check that they belong to rootView, so that relation holds
   * only for instances obtained from bind.
   */
  public PaintPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView paintRecyclerView, @NonNull TextView descText,
      @NonNull TextView paintStyleText, @NonNull TextView paintingAuthorText,
      @NonNull TextView paintingNameText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.paintRecyclerView = paintRecyclerView;
    this.descText = descText;
    this.paintStyleText = paintStyleText;
    this.paintingAuthorText = paintingAuthorText;
    this.paintingNameText = paintingNameText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_page_paint_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintPagerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each check below sets id before its lookup, so when a lookup returns null and breaks out,
    // the error path resolves the name of exactly that ID. For instance, a layout lacking
    // tv_paint_style gives "Missing required view with ID: " followed by its
    // package:id/tv_paint_style name.
    missingId: {
      id = R.id.rv_paint;
      RecyclerView paintRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paintRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_paint_style;
      TextView paintStyleText = ViewBindings.findChildViewById(rootView, id);
      if (paintStyleText == null) {
        break missingId;
      }

      id = R.id.tv_paintingAuthor;
      TextView paintingAuthorText = ViewBindings.findChildViewById(rootView, id);
      if (paintingAuthorText == null) {
        break missingId;
      }

      id = R.id.tv_paintingName;
      TextView paintingNameText = ViewBindings.findChildViewById(rootView, id);
      if (paintingNameText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast requires a ConstraintLayout.
      return new PaintPagerItemBinding((ConstraintLayout) rootView, paintRecyclerView, descText,
          paintStyleText, paintingAuthorText, paintingNameText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
