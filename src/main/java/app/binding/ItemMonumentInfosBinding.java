/*
 * Binds a monument information item laid out in a ConstraintLayout. The item mixes media icons, a
 * description view that can hold links, a basic-info RecyclerView, ConstraintLayout helpers and
 * plain views. inflate produces the root and hands it to bind, which resolves sixteen required
 * descendants one after another and passes them to the constructor. The first ID that cannot be
 * found stops the process with a NullPointerException carrying its resource name. A layout edit
 * that removes or renames any of these IDs therefore fails at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

public final class ItemMonumentInfosBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a virtual helper whose position follows the edge of the views it
   * references. It still sits in the view tree and is looked up like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group groupRelatedInfosLabel;

  @NonNull
  public final ImageView ivMonument360video;

  @NonNull
  public final ImageView ivMonument3d;

  @NonNull
  public final FrameLayout layout3d;

  @NonNull
  public final AHLinkTextView linktvMonumentDesc;

  @NonNull
  public final RecyclerView rvBasicInfo;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDescLabel;

  @NonNull
  public final TextView tvExpandMore;

  @NonNull
  public final TextView tvMonumentName;

  @NonNull
  public final TextView tvRelatedInfosLabel;

  @NonNull
  public final TextView tvSynonyms;

  @NonNull
  public final View viewDivider;

  /**
   * Bound as a plain View, so only View methods are available without a cast. The same holds for
   * viewFfeac2 and viewDivider.
   */
  @NonNull
  public final View viewF9f18b;

  @NonNull
  public final View viewFfeac2;

  /**
   * Stores the seventeen views exactly as given, the root included; bind is responsible for having
   * checked each one.
   */
  public ItemMonumentInfosBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Group groupRelatedInfosLabel, @NonNull ImageView ivMonument360video,
      @NonNull ImageView ivMonument3d, @NonNull FrameLayout layout3d,
      @NonNull AHLinkTextView linktvMonumentDesc, @NonNull RecyclerView rvBasicInfo,
      @NonNull Space space, @NonNull TextView tvDescLabel, @NonNull TextView tvExpandMore,
      @NonNull TextView tvMonumentName, @NonNull TextView tvRelatedInfosLabel,
      @NonNull TextView tvSynonyms, @NonNull View viewDivider, @NonNull View viewF9f18b,
      @NonNull View viewFfeac2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.groupRelatedInfosLabel = groupRelatedInfosLabel;
    this.ivMonument360video = ivMonument360video;
    this.ivMonument3d = ivMonument3d;
    this.layout3d = layout3d;
    this.linktvMonumentDesc = linktvMonumentDesc;
    this.rvBasicInfo = rvBasicInfo;
    this.space = space;
    this.tvDescLabel = tvDescLabel;
    this.tvExpandMore = tvExpandMore;
    this.tvMonumentName = tvMonumentName;
    this.tvRelatedInfosLabel = tvRelatedInfosLabel;
    this.tvSynonyms = tvSynonyms;
    this.viewDivider = viewDivider;
    this.viewF9f18b = viewF9f18b;
    this.viewFfeac2 = viewFfeac2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonumentInfosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonumentInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent is used here only to generate layout params. The real attach happens through
    // addView, so the binding receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_monument_infos, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonumentInfosBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path. Each step sets id before
    // calling findChildViewById, and break skips straight to the code after the block.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.group_related_infos_label;
      Group groupRelatedInfosLabel = ViewBindings.findChildViewById(rootView,
          R.id.group_related_infos_label);
      if (groupRelatedInfosLabel == null) {
        break missingId;
      }

      id = R.id.iv_monument_360video;
      ImageView ivMonument360video = ViewBindings.findChildViewById(rootView,
          R.id.iv_monument_360video);
      if (ivMonument360video == null) {
        break missingId;
      }

      id = R.id.iv_monument_3d;
      ImageView ivMonument3d = ViewBindings.findChildViewById(rootView, R.id.iv_monument_3d);
      if (ivMonument3d == null) {
        break missingId;
      }

      id = R.id.layout_3d;
      FrameLayout layout3d = ViewBindings.findChildViewById(rootView, R.id.layout_3d);
      if (layout3d == null) {
        break missingId;
      }

      id = R.id.linktv_monument_desc;
      // The result is assigned to an AHLinkTextView, so the view with this ID must be that class
      // or a subclass, or the assignment throws ClassCastException.
      AHLinkTextView linktvMonumentDesc = ViewBindings.findChildViewById(rootView,
          R.id.linktv_monument_desc);
      if (linktvMonumentDesc == null) {
        break missingId;
      }

      id = R.id.rv_basic_info;
      RecyclerView rvBasicInfo = ViewBindings.findChildViewById(rootView, R.id.rv_basic_info);
      if (rvBasicInfo == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, R.id.space);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_desc_label;
      TextView tvDescLabel = ViewBindings.findChildViewById(rootView, R.id.tv_desc_label);
      if (tvDescLabel == null) {
        break missingId;
      }

      id = R.id.tv_expand_more;
      TextView tvExpandMore = ViewBindings.findChildViewById(rootView, R.id.tv_expand_more);
      if (tvExpandMore == null) {
        break missingId;
      }

      id = R.id.tv_monument_name;
      TextView tvMonumentName = ViewBindings.findChildViewById(rootView, R.id.tv_monument_name);
      if (tvMonumentName == null) {
        break missingId;
      }

      id = R.id.tv_related_infos_label;
      TextView tvRelatedInfosLabel = ViewBindings.findChildViewById(rootView,
          R.id.tv_related_infos_label);
      if (tvRelatedInfosLabel == null) {
        break missingId;
      }

      id = R.id.tv_synonyms;
      TextView tvSynonyms = ViewBindings.findChildViewById(rootView, R.id.tv_synonyms);
      if (tvSynonyms == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, R.id.view_divider);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_f9f18b;
      View viewF9f18b = ViewBindings.findChildViewById(rootView, R.id.view_f9f18b);
      if (viewF9f18b == null) {
        break missingId;
      }

      id = R.id.view_ffeac2;
      View viewFfeac2 = ViewBindings.findChildViewById(rootView, R.id.view_ffeac2);
      if (viewFfeac2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast also requires the bound
      // root to be a ConstraintLayout.
      return new ItemMonumentInfosBinding((ConstraintLayout) rootView, barrier,
          groupRelatedInfosLabel, ivMonument360video, ivMonument3d, layout3d, linktvMonumentDesc,
          rvBasicInfo, space, tvDescLabel, tvExpandMore, tvMonumentName, tvRelatedInfosLabel,
          tvSynonyms, viewDivider, viewF9f18b, viewFfeac2);
    }
    // Example: if tv_expand_more is absent, id still holds R.id.tv_expand_more, and the exception
    // text ends with a package:id/tv_expand_more style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
