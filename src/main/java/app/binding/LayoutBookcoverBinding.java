/*
 * Connects the layout_bookcover layout to typed fields for its root FrameLayout, a RoundImageView
 * and an AutofitTextView. inflate builds the tree, and bind finds both children by id or throws
 * with the id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.view.autofit.AutofitTextView;
import com.brimemex.dls.marble.R;

/**
 * 书封封面
 */
public final class LayoutBookcoverBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RoundImageView imgBookCover;

  @NonNull
  public final AutofitTextView tvBookCover;

  /**
   * Stores views that bind has already found and checks nothing itself.
   */
  public LayoutBookcoverBinding(@NonNull FrameLayout root, @NonNull RoundImageView imgBookCover,
      @NonNull AutofitTextView tvBookCover) {
    this.root = root;
    this.imgBookCover = imgBookCover;
    this.tvBookCover = tvBookCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBookcoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookcoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the addView below attaches the
    // view when the caller asks for it.
    View root = inflater.inflate(R.layout.layout_bookcover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookcoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id entries here use mixed case, img_bookCover and tv_bookCover, so the names must
      // match the layout exactly.
      id = R.id.img_bookCover;
      RoundImageView imgBookCover = ViewBindings.findChildViewById(rootView, id);
      if (imgBookCover == null) {
        break missingId;
      }

      id = R.id.tv_bookCover;
      AutofitTextView tvBookCover = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCover == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new LayoutBookcoverBinding((FrameLayout) rootView, imgBookCover, tvBookCover);
    }
    // If img_bookCover is missing, bind stops there and never checks tv_bookCover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
