/*
 * Binds the bilingual item layout, a ConstraintLayout holding two ImageFilterViews, an ImageView,
 * two TextViews and three plain Views. Its plain R import points at another package's R class, so
 * the layout and every id except back are written with the fully qualified R. inflate builds the
 * layout and passes its root to bind, which checks the eight children in field order and throws
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.folioreader.R;

/**
 * A view binding for item_teen_ladder_bilingual.xml, a layout file found in
 * [res/layout][com.brimemex.dls.marble.R.layout].
 */
public final class ItemDorbeLorBilingualBinding implements ViewBinding {
  /**
   * The root, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View back;

  @NonNull
  public final View connectingLine;

  @NonNull
  public final ImageFilterView imgBack;

  @NonNull
  public final ImageFilterView imgCover;

  @NonNull
  public final ImageView tagLearningStatus;

  @NonNull
  public final View tagNew;

  @NonNull
  public final TextView txtPublishDate;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the views as given; bind is the one place that checks each one exists.
   */
  public ItemDorbeLorBilingualBinding(@NonNull ConstraintLayout rootView, @NonNull View back,
      @NonNull View connectingLine, @NonNull ImageFilterView imgBack,
      @NonNull ImageFilterView imgCover, @NonNull ImageView tagLearningStatus,
      @NonNull View tagNew, @NonNull TextView txtPublishDate, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.back = back;
    this.connectingLine = connectingLine;
    this.imgBack = imgBack;
    this.imgCover = imgCover;
    this.tagLearningStatus = tagLearningStatus;
    this.tagNew = tagNew;
    this.txtPublishDate = txtPublishDate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDorbeLorBilingualBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDorbeLorBilingualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.brimemex.dls.marble.R because the imported R is com.folioreader.R. It
    // is inflated detached so the root, not the parent, is returned.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_teen_ladder_bilingual, parent,
        false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a view is already in the parent when bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static ItemDorbeLorBilingualBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id holding the lookup that failed. For example, if back and
    // connecting_line are found but img_back is not, id is the img_back id and the message names
    // that resource.
    missingId: {
      // Plain R here is com.folioreader.R, so this is the only id not taken from
      // com.brimemex.dls.marble.R; the layout's view must carry that value.
      id = R.id.back;
      // findChildViewById looks only below the root, so an id carried by the root itself would not
      // be found here.
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.connecting_line;
      View connectingLine = ViewBindings.findChildViewById(rootView, id);
      if (connectingLine == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_back;
      ImageFilterView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_cover;
      ImageFilterView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tag_learningStatus;
      ImageView tagLearningStatus = ViewBindings.findChildViewById(rootView, id);
      if (tagLearningStatus == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tag_new;
      View tagNew = ViewBindings.findChildViewById(rootView, id);
      if (tagNew == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_publishDate;
      TextView txtPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPublishDate == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout root is another type.
      return new ItemDorbeLorBilingualBinding((ConstraintLayout) rootView, back, connectingLine,
          imgBack, imgCover, tagLearningStatus, tagNew, txtPublishDate, txtTitle);
    }
    // Reached only through a break, so bind never returns null: it returns a complete binding or
    // throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
