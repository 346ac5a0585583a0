/*
 * Gives typed access to the activity_book_channel layout: a LinearLayout root with a close
 * ImageView, two TranspositionFlowLayout containers and three TextViews. inflate creates the tree
 * from that layout and hands it to bind. bind looks up the six children by ID in declaration order
 * and builds the binding only after all are found; otherwise it throws, naming the first missing
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.transpositionFlowLayout.TranspositionFlowLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TranspositionFlowLayout moreChannelLayout;

  @NonNull
  public final TranspositionFlowLayout showChannelLayout;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView showTipText;

  @NonNull
  public final TextView showTipText2;

  /**
   * moreChannelLayout and showChannelLayout share one type, as do the three TextViews, so the
   * compiler cannot catch arguments passed in the wrong order. bind passes them in the order it
   * looks them up.
   */
  public BookChannelBinding(@NonNull LinearLayout root, @NonNull ImageView closeButton,
      @NonNull TranspositionFlowLayout moreChannelLayout,
      @NonNull TranspositionFlowLayout showChannelLayout, @NonNull TextView editText,
      @NonNull TextView showTipText, @NonNull TextView showTipText2) {
    this.root = root;
    this.closeButton = closeButton;
    this.moreChannelLayout = moreChannelLayout;
    this.showChannelLayout = showChannelLayout;
    this.editText = editText;
    this.showTipText = showTipText;
    this.showTipText2 = showTipText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; a non-null parent only lends layout params. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_book_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its lookup, so breaking out on a null result leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tfl_more_channel;
      TranspositionFlowLayout moreChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreChannelLayout == null) {
        break missingId;
      }

      id = R.id.tfl_show_channel;
      TranspositionFlowLayout showChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (showChannelLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_show_tip;
      TextView showTipText = ViewBindings.findChildViewById(rootView, id);
      if (showTipText == null) {
        break missingId;
      }

      // tv_show_tip2 is a separate required ID. If it is missing, bind fails even when tv_show_tip
      // is present.
      id = R.id.tv_show_tip2;
      TextView showTipText2 = ViewBindings.findChildViewById(rootView, id);
      if (showTipText2 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, or a ClassCastException is thrown.
      return new BookChannelBinding((LinearLayout) rootView, closeButton, moreChannelLayout,
          showChannelLayout, editText, showTipText, showTipText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
