package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * All three child views must be present, or bind throws before any instance is built.
 */
public final class ItemStudyChannelItemLandBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootLayout;

  @o0_2
  public final ImageFilterView imgBg;

  @o0_2
  public final ImageView imgIcon;

  @o0_2
  public final TextView txtTitle;

  public ItemStudyChannelItemLandBinding(@o0_2 ConstraintLayout rootLayout,
      @o0_2 ImageFilterView imgBg, @o0_2 ImageView imgIcon, @o0_2 TextView txtTitle) {
    this.rootLayout = rootLayout;
    this.imgBg = imgBg;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @o0_2
  public static ItemStudyChannelItemLandBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemStudyChannelItemLandBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned root is the item and not the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_study_channel_item_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemStudyChannelItemLandBinding bind(@o0_2 View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.img_bg;
      // img_bg must be an ImageFilterView or a subclass of it in the layout. A plain ImageView
      // there fails with ClassCastException.
      ImageFilterView imgBg = (ImageFilterView) c_2.a(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) c_2.a(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) c_2.a(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemStudyChannelItemLandBinding((ConstraintLayout) rootView, imgBg, imgIcon,
          txtTitle);
    }
    // Lookups run in the order img_bg, img_icon, txt_title, and only the first one missing is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
