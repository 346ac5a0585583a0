/*
 * Holds the three child views of the item_join_study_entity layout together with its
 * ConstraintLayout root. inflate creates the layout and delegates to bind, which finds the cover,
 * the tag text and the title by ID and then constructs the object. A missing child stops bind with
 * a NullPointerException naming that child's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.view.text.view.TagTextView;

public final class ItemJoinStudyEntityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is an ImageView subclass from the ConstraintLayout library, bound here with its own type.
   */
  @NonNull
  public final ImageFilterView imgCover;

  @NonNull
  public final TagTextView tagTxt;

  @NonNull
  public final TextView txtTitle;

  public ItemJoinStudyEntityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imgCover, @NonNull TagTextView tagTxt, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tagTxt = tagTxt;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinStudyEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinStudyEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_join_study_entity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinStudyEntityBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // On a failed lookup, id keeps that view's ID for the message built after the block.
    missingId: {
      id = R.id.img_cover;
      ImageFilterView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tag_txt;
      TagTextView tagTxt = ViewBindings.findChildViewById(rootView, id);
      if (tagTxt == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemJoinStudyEntityBinding((ConstraintLayout) rootView, imgCover, tagTxt,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
