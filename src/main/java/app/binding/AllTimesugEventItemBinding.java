/*
 * Inflates or wraps the event item layout and hands back typed references to its cover image,
 * title row and five text views. Either inflate overload ends in bind, which looks up each child
 * by id in a fixed order and throws as soon as one is absent, so a returned binding holds every
 * view. The root ConstraintLayout is stored twice, as root and as contentLayout, so both fields
 * point at the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.flexbox.FlexboxLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AllTimesugEventItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imCover;

  @NonNull
  public final FlexboxLayout linTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPostionAll;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final TextView tvTitle;

  public AllTimesugEventItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imCover,
      @NonNull FlexboxLayout linTitle, @NonNull TextView tvDesc, @NonNull TextView tvPostionAll,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTimeDesc, @NonNull TextView tvTitle) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.imCover = imCover;
    this.linTitle = linTitle;
    this.tvDesc = tvDesc;
    this.tvPostionAll = tvPostionAll;
    this.tvSubTitle = tvSubTitle;
    this.tvTimeDesc = tvTimeDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AllTimesugEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a parent and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllTimesugEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; the parent
    // is still passed so the root's layout params are built from it.
    View root = inflater.inflate(R.layout.all_timesug_event_item_layout, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllTimesugEventItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing view; for example, if im_cover and tv_desc were both absent the message would name
    // im_cover, since it is checked first.
    missingId: {
      // Casting here throws ClassCastException if the layout's root is not a ConstraintLayout,
      // before any child lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.im_cover;
      ImageView imCover = ViewBindings.findChildViewById(rootView, id);
      if (imCover == null) {
        break missingId;
      }

      id = R.id.lin_title;
      FlexboxLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_postion_all;
      TextView tvPostionAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPostionAll == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      // Unlike the other ids, the title id is read from another package's R class rather than the
      // one the rest of bind uses.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AllTimesugEventItemBinding((ConstraintLayout) rootView, contentLayout, imCover,
          linTitle, tvDesc, tvPostionAll, tvSubTitle, tvTimeDesc, tvTitle);
    }
    // getResourceName turns the int into a package:type/entry string; an id unknown to these
    // Resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
