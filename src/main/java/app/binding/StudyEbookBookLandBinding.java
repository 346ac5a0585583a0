/*
 * Holds typed references to the views of the horizontal ebook item: a cover image, a go-to-read
 * text, a subtitle and a title inside a SimpleOutlineLayout root. Both inflate overloads end in
 * bind, which finds the four children in order and throws on the first one missing.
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

/**
 * 电子书横向条目布局
 */
public final class StudyEbookBookLandBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout rootView;

  /**
   * 封面图片
   */
  @NonNull
  public final ImageFilterView imgCover;

  /**
   * 前往阅读文本
   */
  @NonNull
  public final TextView txtGoToRead;

  /**
   * 副标题
   */
  @NonNull
  public final TextView txtSubTitle;

  /**
   * 标题
   */
  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters follow field order, and bind passes them the same way.
   */
  public StudyEbookBookLandBinding(@NonNull SimpleOutlineLayout rootView,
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
  public static StudyEbookBookLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyEbookBookLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is attached below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_study_ebook_book_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyEbookBookLandBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it on the missing view. With img_cover
    // and txt_go_to_read found but txt_subTitle absent, the message names txt_subTitle and
    // txt_title is never searched.
    missingId: {
      id = R.id.img_cover;
      ImageFilterView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.txt_go_to_read;
      TextView txtGoToRead = ViewBindings.findChildViewById(rootView, id);
      if (txtGoToRead == null) {
        break missingId;
      }

      id = R.id.txt_subTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a SimpleOutlineLayout; otherwise this cast throws ClassCastException.
      return new StudyEbookBookLandBinding((SimpleOutlineLayout) rootView, imgCover, txtGoToRead,
          txtSubTitle, txtTitle);
    }
    // Reached only through a break; getResourceName turns the failing id into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
