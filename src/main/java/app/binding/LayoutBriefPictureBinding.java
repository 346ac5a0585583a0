/*
 * Binds the layout_brief_picture layout: a rounded image and two text views under a LinearLayout
 * root. Both inflate overloads build the tree and then call bind. bind resolves the three children
 * by id in order and returns a binding whose public final fields hold them. If any one is missing,
 * bind throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

@SuppressWarnings("all")
public final class LayoutBriefPictureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgBriefPicture;

  @NonNull
  public final TextView txtBriefPictureDesc;

  @NonNull
  public final TextView txtBriefPictureTitle;

  /**
   * The constructor assigns the views without checks; bind is the path that guarantees each is
   * present.
   */
  public LayoutBriefPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imgBriefPicture, @NonNull TextView txtBriefPictureDesc,
      @NonNull TextView txtBriefPictureTitle) {
    this.rootView = rootView;
    this.imgBriefPicture = imgBriefPicture;
    this.txtBriefPictureDesc = txtBriefPictureDesc;
    this.txtBriefPictureTitle = txtBriefPictureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBriefPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBriefPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params, while false keeps the returned view
    // this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_brief_picture, parent, false);
    // parent.addView is called directly, so a null parent with attachToParent true is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBriefPictureBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // A failed lookup breaks out with id still set to that view. If img_brief_picture resolves but
    // txt_brief_picture_desc does not, the message names txt_brief_picture_desc and the title view
    // is never searched.
    missingId: {
      id = R.id.img_brief_picture;
      RoundImageView imgBriefPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgBriefPicture == null) {
        break missingId;
      }

      id = R.id.txt_brief_picture_desc;
      TextView txtBriefPictureDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtBriefPictureDesc == null) {
        break missingId;
      }

      id = R.id.txt_brief_picture_title;
      TextView txtBriefPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBriefPictureTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast requires a LinearLayout root.
      return new LayoutBriefPictureBinding((LinearLayout) rootView, imgBriefPicture,
          txtBriefPictureDesc, txtBriefPictureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, with the failed id rendered as package:type/entry text by
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
