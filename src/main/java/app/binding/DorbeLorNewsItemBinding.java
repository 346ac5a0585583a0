/*
 * Gives typed access to the views of a news item layout: two images, two text views and four views
 * typed only as View, under a ConstraintLayout root. inflate creates the tree from a layout in the
 * app's R class and passes it to bind. bind checks eight ids in order and returns a binding only
 * if all are present; otherwise it throws, naming the first absent id. Because the unqualified R
 * import is com.folioreader.R, ids from the app are written with their full package.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.folioreader.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DorbeLorNewsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field, connectingLine and the two tag fields are typed as plain View, so callers must
   * cast them to reach anything beyond the View methods.
   */
  @NonNull
  public final View back;

  @NonNull
  public final View connectingLine;

  @NonNull
  public final ImageFilterView imageBack;

  @NonNull
  public final ImageFilterView imageCover;

  @NonNull
  public final View learningStatusTag;

  @NonNull
  public final View newTag;

  @NonNull
  public final TextView publishDateText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the nine references unchanged; nothing here checks them for null, so direct callers
   * must pass real views.
   */
  public DorbeLorNewsItemBinding(@NonNull ConstraintLayout rootView, @NonNull View back,
      @NonNull View connectingLine, @NonNull ImageFilterView imageBack,
      @NonNull ImageFilterView imageCover, @NonNull View learningStatusTag,
      @NonNull View newTag, @NonNull TextView publishDateText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.back = back;
    this.connectingLine = connectingLine;
    this.imageBack = imageBack;
    this.imageCover = imageCover;
    this.learningStatusTag = learningStatusTag;
    this.newTag = newTag;
    this.publishDateText = publishDateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorbeLorNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorbeLorNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is qualified with the app's package because the bare R in this file refers to
    // com.folioreader.R.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_teen_ladder_news, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorbeLorNewsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On the first null lookup the block is left with id set to that view's id, and the later
    // views are never checked.
    missingId: {
      // This bare R resolves to com.folioreader.R through the import, so this is the only id here
      // taken from that class.
      id = R.id.back;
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
      ImageFilterView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_cover;
      ImageFilterView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tag_learningStatus;
      View learningStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (learningStatusTag == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tag_new;
      View newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_publishDate;
      TextView publishDateText = ViewBindings.findChildViewById(rootView, id);
      if (publishDateText == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight views are found; another root
      // type throws ClassCastException here.
      return new DorbeLorNewsItemBinding((ConstraintLayout) rootView, back, connectingLine,
          imageBack, imageCover, learningStatusTag, newTag, publishDateText, titleText);
    }
    // getResourceName turns the stored id into its full resource name, so the message names a
    // view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
