/*
 * Binds the nim_picker_album_activity layout, rooted in a RelativeLayout. The inflate overloads
 * inflate detached and pass the root to bind. bind resolves ten children in a fixed order and
 * throws a NullPointerException naming the first one not found; otherwise it returns an object
 * with the root and all ten children as final fields. Two of the text views are looked up with ids
 * from another package's R class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class PickerAlbumActivityBinding implements ViewBinding {
  /**
   * The rootView passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView albumImage;

  @NonNull
  public final FrameLayout albumFragment;

  /**
   * bottomBar and topBar share the root's RelativeLayout type but are separate child views found
   * by their own ids.
   */
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final FrameLayout photosFragment;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView albumText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView mainTitleText;

  /**
   * Assigns the references unchecked; only bind verifies that each was found before calling it.
   */
  public PickerAlbumActivityBinding(@NonNull RelativeLayout root, @NonNull ImageView albumImage,
      @NonNull FrameLayout albumFragment, @NonNull RelativeLayout bottomBar,
      @NonNull TextView previewText, @NonNull TextView selectText,
      @NonNull FrameLayout photosFragment, @NonNull RelativeLayout topBar,
      @NonNull TextView albumText, @NonNull TextView cancelText, @NonNull TextView mainTitleText) {
    this.root = root;
    this.albumImage = albumImage;
    this.albumFragment = albumFragment;
    this.bottomBar = bottomBar;
    this.previewText = previewText;
    this.selectText = selectText;
    this.photosFragment = photosFragment;
    this.topBar = topBar;
    this.albumText = albumText;
    this.cancelText = cancelText;
    this.mainTitleText = mainTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickerAlbumActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerAlbumActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflated root. Attaching is done by hand below, and a
    // true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.nim_picker_album_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerAlbumActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if im_album and tv_album were both absent, the
      // message would name im_album.
      id = R.id.im_album;
      ImageView albumImage = ViewBindings.findChildViewById(rootView, id);
      if (albumImage == null) {
        break missingId;
      }

      id = R.id.picker_album_fragment;
      FrameLayout albumFragment = ViewBindings.findChildViewById(rootView, id);
      if (albumFragment == null) {
        break missingId;
      }

      id = R.id.picker_bottombar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.picker_bottombar_preview;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.picker_bottombar_select;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.picker_photos_fragment;
      FrameLayout photosFragment = ViewBindings.findChildViewById(rootView, id);
      if (photosFragment == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView albumText = ViewBindings.findChildViewById(rootView, id);
      if (albumText == null) {
        break missingId;
      }

      // tv_cancel and tv_topbar_mainTitle come from another package's R class and are matched by
      // integer value, so the layout's views must carry those exact ids.
      id = com.folioreader.R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_topbar_mainTitle;
      TextView mainTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleText == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed, so a root of the wrong type raises
      // ClassCastException instead of the missing-view message.
      return new PickerAlbumActivityBinding((RelativeLayout) rootView, albumImage, albumFragment,
          bottomBar, previewText, selectText, photosFragment, topBar, albumText, cancelText,
          mainTitleText);
    }
    // id holds the last id assigned before the break, and the resource name turns it into readable
    // text; for example, the message ends in id/picker_bottombar when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
