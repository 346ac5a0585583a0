/*
 * Binds the card_v2_text_big_video layout: a LinearLayout root holding a content text and a title
 * text. inflate builds it unattached and adds it to parent on request. bind looks up both texts by
 * id, throwing a NullPointerException with the resource name of the first one missing.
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

import com.brimemex.dls.marble.R;

public final class TextBigVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public TextBigVideoBinding(@NonNull LinearLayout rootLayout, @NonNull TextView contentText,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TextBigVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBigVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView, not by the inflater, so attachToParent true also needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_v2_text_big_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBigVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The title id comes from another package's R class, while the content id comes from the
      // app's own.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups pass.
      return new TextBigVideoBinding((LinearLayout) rootView, contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
