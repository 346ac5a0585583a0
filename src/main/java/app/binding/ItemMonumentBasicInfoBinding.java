/*
 * Binds a basic-info row: a LinearLayout root with a label and a content view of the link-capable
 * text type imported above. inflate builds the row and defers to bind, which must find the content
 * view and then the label before any binding exists. Callers then set text through the two fields
 * and add getRoot to their container when they did not attach it during inflation.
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
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

public final class ItemMonumentBasicInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AHLinkTextView tvItemInfoContent;

  @NonNull
  public final TextView tvItemInfoLabel;

  public ItemMonumentBasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AHLinkTextView tvItemInfoContent, @NonNull TextView tvItemInfoLabel) {
    this.rootView = rootView;
    this.tvItemInfoContent = tvItemInfoContent;
    this.tvItemInfoLabel = tvItemInfoLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonumentBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonumentBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.item_monument_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonumentBasicInfoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the block.
    int id;
    // Content is looked up before label; if the content view is absent, id stays at its ID and the
    // label is never searched.
    missingId: {
      id = R.id.tv_item_info_content;
      // The returned view is cast to AHLinkTextView through the variable's type, so a plain
      // TextView with this ID throws ClassCastException instead of breaking out as missing.
      AHLinkTextView tvItemInfoContent = ViewBindings.findChildViewById(rootView, R.id.tv_item_info_content);
      if (tvItemInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_item_info_label;
      TextView tvItemInfoLabel = ViewBindings.findChildViewById(rootView, R.id.tv_item_info_label);
      if (tvItemInfoLabel == null) {
        break missingId;
      }

      // Built only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemMonumentBasicInfoBinding((LinearLayout) rootView, tvItemInfoContent,
          tvItemInfoLabel);
    }
    // The resource name of the last tried ID goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
