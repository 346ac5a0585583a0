/*
 * Binds item_read_book_content, a FrameLayout root with an ImageView, an AHLinkTextView and a
 * plain TextView. Both inflate overloads end in bind. bind looks up each child by id in turn and
 * returns an instance only if all three are present. Otherwise it throws, naming the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

public final class ItemReadBookContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final AHLinkTextView text;

  @NonNull
  public final TextView tvEmptyTranslate;

  public ItemReadBookContentBinding(@NonNull FrameLayout root, @NonNull ImageView imgIcon,
      @NonNull AHLinkTextView text, @NonNull TextView tvEmptyTranslate) {
    this.root = root;
    this.imgIcon = imgIcon;
    this.text = text;
    this.tvEmptyTranslate = tvEmptyTranslate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReadBookContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root and not the parent; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_read_book_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadBookContentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups stop at the first missing child, so the later ids are never resolved in that case.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // This id comes from the com.lihang R class; the lookup matches on the integer alone. The
      // result is cast to AHLinkTextView on assignment, so a view of another class with this id
      // would throw ClassCastException.
      id = com.lihang.R.id.text;
      AHLinkTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_empty_translate;
      TextView tvEmptyTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTranslate == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different top element type throws ClassCastException.
      return new ItemReadBookContentBinding((FrameLayout) rootView, imgIcon, text,
          tvEmptyTranslate);
    }
    // id still holds the id whose lookup returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
