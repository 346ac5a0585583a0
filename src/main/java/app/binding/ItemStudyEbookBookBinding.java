/*
 * Binds item_study_ebook_book, whose root is a SimpleOutlineLayout, to a holder with a cover
 * ImageFilterView and three text views. inflate produces the views and hands the root to bind,
 * which looks up each id in turn and throws on the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class ItemStudyEbookBookBinding implements ViewBinding {
  /**
   * Typed as SimpleOutlineLayout, so getRoot returns it without a cast for callers.
   */
  @NonNull
  public final SimpleOutlineLayout rootView;

  @NonNull
  public final ImageFilterView imgCover;

  @NonNull
  public final TextView txtGoToRead;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  public ItemStudyEbookBookBinding(@NonNull SimpleOutlineLayout rootView,
      @NonNull ImageFilterView imgCover, @NonNull TextView txtGoToRead,
      @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.txtGoToRead = txtGoToRead;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyEbookBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyEbookBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses the parent for layout params. addView
    // attaches the root when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_study_ebook_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyEbookBookBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which missing id is reported when several are absent: img_cover
    // is checked first and txt_title last.
    missingId: {
      id = R.id.img_cover;
      ImageFilterView imgCover = ViewBindings.findChildViewById(rootView, R.id.img_cover);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.txt_go_to_read;
      TextView txtGoToRead = ViewBindings.findChildViewById(rootView, R.id.txt_go_to_read);
      if (txtGoToRead == null) {
        break missingId;
      }

      id = R.id.txt_subTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, R.id.txt_subTitle);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given root is not a SimpleOutlineLayout, for example
      // when binding a view inflated from another layout.
      return new ItemStudyEbookBookBinding((SimpleOutlineLayout) rootView, imgCover, txtGoToRead,
          txtSubTitle, txtTitle);
    }
    // getResourceName turns the stored id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
