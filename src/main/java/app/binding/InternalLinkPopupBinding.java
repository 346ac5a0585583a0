/*
 * Binds the internal-link popup layout to typed, final references: a loading GIF, a main and an
 * error LinearLayout, a picture view, four TextViews and two plain Views under a FrameLayout root.
 * The inflate overloads load view_internallink_popwindow and pass its root to bind. Callers can
 * also call bind on a root they already hold. bind looks up each required child by id in a fixed
 * order, then either builds the binding through the constructor or throws naming the first id it
 * could not find. Each field is final and set once, so the object never changes after bind
 * returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.TextRoundImageView;
import com.brimemex.dls.marble.R;

import pl.droidsonroids.gif.GifImageView;

public final class InternalLinkPopupBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout only after every child lookup has succeeded, so a
   * layout whose top element is another class fails with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GifImageView gifImageViewInternallinkPopwindowLoading;

  @NonNull
  public final LinearLayout llInternallinkPopwindow;

  @NonNull
  public final LinearLayout llInternallinkPopwindowError;

  @NonNull
  public final TextRoundImageView trivInternallinkPopwindowPic;

  @NonNull
  public final TextView txtInternallinkPopwindowClose;

  @NonNull
  public final TextView txtInternallinkPopwindowContent;

  @NonNull
  public final TextView txtInternallinkPopwindowDetails;

  @NonNull
  public final TextView txtInternallinkPopwindowTitle;

  @NonNull
  public final View viewInternallinkPopwindowLine;

  @NonNull
  public final View viewInternallinkPopwindowSpacing;

  public InternalLinkPopupBinding(@NonNull FrameLayout rootView,
      @NonNull GifImageView gifImageViewInternallinkPopwindowLoading,
      @NonNull LinearLayout llInternallinkPopwindow,
      @NonNull LinearLayout llInternallinkPopwindowError,
      @NonNull TextRoundImageView trivInternallinkPopwindowPic,
      @NonNull TextView txtInternallinkPopwindowClose,
      @NonNull TextView txtInternallinkPopwindowContent,
      @NonNull TextView txtInternallinkPopwindowDetails,
      @NonNull TextView txtInternallinkPopwindowTitle,
      @NonNull View viewInternallinkPopwindowLine,
      @NonNull View viewInternallinkPopwindowSpacing) {
    this.rootView = rootView;
    this.gifImageViewInternallinkPopwindowLoading = gifImageViewInternallinkPopwindowLoading;
    this.llInternallinkPopwindow = llInternallinkPopwindow;
    this.llInternallinkPopwindowError = llInternallinkPopwindowError;
    this.trivInternallinkPopwindowPic = trivInternallinkPopwindowPic;
    this.txtInternallinkPopwindowClose = txtInternallinkPopwindowClose;
    this.txtInternallinkPopwindowContent = txtInternallinkPopwindowContent;
    this.txtInternallinkPopwindowDetails = txtInternallinkPopwindowDetails;
    this.txtInternallinkPopwindowTitle = txtInternallinkPopwindowTitle;
    this.viewInternallinkPopwindowLine = viewInternallinkPopwindowLine;
    this.viewInternallinkPopwindowSpacing = viewInternallinkPopwindowSpacing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root object that bind received, which is the view a caller adds to a window
    // or container.
    return rootView;
  }

  @NonNull
  public static InternalLinkPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate layout params from, so the root's
    // layout_ attributes are not applied and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternalLinkPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here so that inflate returns the layout's own root; the parent,
    // when present, only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_internallink_popwindow, parent, false);
    // Passing true with a null parent makes the next line call addView on null and throw
    // NullPointerException, so true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternalLinkPopupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup just failed, which the error message then names.
    int id;
    // Each break leaves this block and skips its return, landing on the throw below; the return is
    // reached only when all ten lookups found a view.
    missingId: {
      id = R.id.gifImageView_internallink_popwindow_loading;
      // findChildViewById returns null when no child carries the id; its generic result is cast to
      // the declared type on assignment, so a view with this id but of another class throws
      // ClassCastException here instead of breaking.
      GifImageView gifImageViewInternallinkPopwindowLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifImageViewInternallinkPopwindowLoading == null) {
        break missingId;
      }

      id = R.id.ll_internallink_popwindow;
      LinearLayout llInternallinkPopwindow = ViewBindings.findChildViewById(rootView, id);
      if (llInternallinkPopwindow == null) {
        break missingId;
      }

      id = R.id.ll_internallink_popwindow_error;
      LinearLayout llInternallinkPopwindowError = ViewBindings.findChildViewById(rootView, id);
      if (llInternallinkPopwindowError == null) {
        break missingId;
      }

      id = R.id.triv_internallink_popwindow_pic;
      TextRoundImageView trivInternallinkPopwindowPic = ViewBindings.findChildViewById(rootView, id);
      if (trivInternallinkPopwindowPic == null) {
        break missingId;
      }

      id = R.id.txt_internallink_popwindow_close;
      TextView txtInternallinkPopwindowClose = ViewBindings.findChildViewById(rootView, id);
      if (txtInternallinkPopwindowClose == null) {
        break missingId;
      }

      id = R.id.txt_internallink_popwindow_content;
      TextView txtInternallinkPopwindowContent = ViewBindings.findChildViewById(rootView, id);
      if (txtInternallinkPopwindowContent == null) {
        break missingId;
      }

      id = R.id.txt_internallink_popwindow_details;
      TextView txtInternallinkPopwindowDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtInternallinkPopwindowDetails == null) {
        break missingId;
      }

      id = R.id.txt_internallink_popwindow_title;
      TextView txtInternallinkPopwindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInternallinkPopwindowTitle == null) {
        break missingId;
      }

      id = R.id.view_internallink_popwindow_line;
      View viewInternallinkPopwindowLine = ViewBindings.findChildViewById(rootView, id);
      if (viewInternallinkPopwindowLine == null) {
        break missingId;
      }

      id = R.id.view_internallink_popwindow_spacing;
      View viewInternallinkPopwindowSpacing = ViewBindings.findChildViewById(rootView, id);
      if (viewInternallinkPopwindowSpacing == null) {
        break missingId;
      }

      // The root cast comes last, after every child was found, and the arguments follow the
      // constructor's order.
      return new InternalLinkPopupBinding((FrameLayout) rootView,
          gifImageViewInternallinkPopwindowLoading, llInternallinkPopwindow,
          llInternallinkPopwindowError, trivInternallinkPopwindowPic, txtInternallinkPopwindowClose,
          txtInternallinkPopwindowContent, txtInternallinkPopwindowDetails,
          txtInternallinkPopwindowTitle, viewInternallinkPopwindowLine,
          viewInternallinkPopwindowSpacing);
    }
    // Reached only through a break; getResourceName gives the full package:id/entry name, e.g. an
    // absent title view yields a message ending in :id/txt_internallink_popwindow_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
