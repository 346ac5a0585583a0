/*
 * Binds a bottom editor bar, two image views, a menu LinearLayout, two RecyclerViews, a compliance
 * hint text and a divider, into typed fields. Unlike the other bindings, its only inflate method
 * inflates into a caller-given parent and binds that parent, so the binding's root is the parent
 * itself rather than a view it created. bind then finds all seven children below the root and
 * fails on the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditorBottomLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the layout was inflated into.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imImage;

  @NonNull
  public final ImageView imVideo;

  @NonNull
  public final LinearLayout linMenu;

  @NonNull
  public final RecyclerView rvListMenu;

  @NonNull
  public final RecyclerView rvTopicList;

  @NonNull
  public final TextView tvComplianceHint;

  @NonNull
  public final View viewLine;

  public EditorBottomLayoutBinding(@NonNull View rootView, @NonNull ImageView imImage,
      @NonNull ImageView imVideo, @NonNull LinearLayout linMenu, @NonNull RecyclerView rvListMenu,
      @NonNull RecyclerView rvTopicList, @NonNull TextView tvComplianceHint,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imImage = imImage;
    this.imVideo = imVideo;
    this.linMenu = linMenu;
    this.rvListMenu = rvListMenu;
    this.rvTopicList = rvTopicList;
    this.tvComplianceHint = tvComplianceHint;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent: an explicit check throws NullPointerException("parent") before inflation,
   * even though the parameter is annotated non-null. The two-argument inflate adds the new content
   * to parent, and the returned binding wraps parent.
   */
  @NonNull
  public static EditorBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.editor_bottom_layout, parent);
    // bind searches the whole parent, taking the first match in child order, so if parent already
    // held other views with the same ids, those can be returned instead of the newly inflated
    // ones.
    return bind(parent);
  }

  /**
   * No cast is applied to rootView, so any view whose descendants carry the seven ids can be
   * bound.
   */
  @NonNull
  public static EditorBottomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.im_image;
      ImageView imImage = ViewBindings.findChildViewById(rootView, id);
      if (imImage == null) {
        break missingId;
      }

      id = R.id.im_video;
      ImageView imVideo = ViewBindings.findChildViewById(rootView, id);
      if (imVideo == null) {
        break missingId;
      }

      id = R.id.lin_menu;
      LinearLayout linMenu = ViewBindings.findChildViewById(rootView, id);
      if (linMenu == null) {
        break missingId;
      }

      id = R.id.rv_list_menu;
      RecyclerView rvListMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvListMenu == null) {
        break missingId;
      }

      id = R.id.rv_topic_list;
      RecyclerView rvTopicList = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicList == null) {
        break missingId;
      }

      id = R.id.tv_compliance_hint;
      TextView tvComplianceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvComplianceHint == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new EditorBottomLayoutBinding(rootView, imImage, imVideo, linMenu, rvListMenu,
          rvTopicList, tvComplianceHint, viewLine);
    }
    // Example: with im_image and im_video present but lin_menu absent, id holds lin_menu at this
    // point and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
