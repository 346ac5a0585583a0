/*
 * Binds the item_node_detail_info layout, which is inflated straight into a parent the caller
 * supplies instead of getting a root of its own, so the parent becomes the binding root. bind
 * looks up the three required children by id beneath the given view. It throws a
 * NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

public final class NodeDetailInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AHLinkTextView contentLinkText;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final TextView nameText;

  public NodeDetailInfoBinding(@NonNull View rootView, @NonNull AHLinkTextView contentLinkText,
      @NonNull TextView groupNameText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.contentLinkText = contentLinkText;
    this.groupNameText = groupNameText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NodeDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here with a
    // named exception before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the layout's views are added to parent and parent
    // is returned, so bind runs on parent. If parent already holds views with the same ids, the
    // first match found is the one bound.
    inflater.inflate(R.layout.item_node_detail_info, parent);
    return bind(parent);
  }

  @NonNull
  public static NodeDetailInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Unlike the other bindings, rootView is never cast, so any View type can be passed here.
    missingId: {
      id = R.id.linktv_content;
      AHLinkTextView contentLinkText = ViewBindings.findChildViewById(rootView, id);
      if (contentLinkText == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView groupNameText = ViewBindings.findChildViewById(rootView, id);
      if (groupNameText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new NodeDetailInfoBinding(rootView, contentLinkText, groupNameText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
