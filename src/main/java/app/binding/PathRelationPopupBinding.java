/*
 * Binds a LinearLayout-rooted popup layout with several text views, nested LinearLayouts, an
 * ObservableScrollView, an AHLinkTextView and image and plain views. inflate builds the tree
 * unattached and attaches it if asked. bind then looks up thirteen children by id one after
 * another, giving up at the first that is null, and passes them all to the constructor in the same
 * order. The holder keeps nothing beyond these final references, so it stays valid for the life of
 * the inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.scrollRelated.ObservableScrollView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

public final class PathRelationPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgPopRelationLoc;

  @NonNull
  public final LinearLayout layoutStartentryName;

  @NonNull
  public final LinearLayout llMainPopWindow;

  @NonNull
  public final LinearLayout llPlaceAndTime;

  /**
   * The field is typed as ObservableScrollView, so a layout element of another class under
   * sv_content makes bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ObservableScrollView svContent;

  @NonNull
  public final TextView tvPopEndname;

  @NonNull
  public final TextView tvPopRelationPlace;

  /**
   * The same typing rule holds here: the view under tv_pop_relation_summary must be an
   * AHLinkTextView for bind to succeed.
   */
  @NonNull
  public final AHLinkTextView tvPopRelationSummary;

  @NonNull
  public final TextView tvPopRelationTime;

  @NonNull
  public final TextView tvPopRelationname;

  @NonNull
  public final TextView tvPopStartname;

  /**
   * Held as a plain View, so any widget class under view_blank_place is accepted.
   */
  @NonNull
  public final View viewBlankPlace;

  @NonNull
  public final ImageView viewRelation;

  /**
   * The parameters come in the same order that bind finds the views. Swapping two arguments of the
   * same type, such as two of the TextViews, would compile but bind the wrong views.
   */
  public PathRelationPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPopRelationLoc, @NonNull LinearLayout layoutStartentryName,
      @NonNull LinearLayout llMainPopWindow, @NonNull LinearLayout llPlaceAndTime,
      @NonNull ObservableScrollView svContent, @NonNull TextView tvPopEndname,
      @NonNull TextView tvPopRelationPlace, @NonNull AHLinkTextView tvPopRelationSummary,
      @NonNull TextView tvPopRelationTime, @NonNull TextView tvPopRelationname,
      @NonNull TextView tvPopStartname, @NonNull View viewBlankPlace,
      @NonNull ImageView viewRelation) {
    this.rootView = rootView;
    this.imgPopRelationLoc = imgPopRelationLoc;
    this.layoutStartentryName = layoutStartentryName;
    this.llMainPopWindow = llMainPopWindow;
    this.llPlaceAndTime = llPlaceAndTime;
    this.svContent = svContent;
    this.tvPopEndname = tvPopEndname;
    this.tvPopRelationPlace = tvPopRelationPlace;
    this.tvPopRelationSummary = tvPopRelationSummary;
    this.tvPopRelationTime = tvPopRelationTime;
    this.tvPopRelationname = tvPopRelationname;
    this.tvPopStartname = tvPopStartname;
    this.viewBlankPlace = viewBlankPlace;
    this.viewRelation = viewRelation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PathRelationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PathRelationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters during inflation; the view is not attached to
    // it by this call.
    View root = inflater.inflate(R.layout.layout_popupwindow_path_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PathRelationPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so on failure the shared exception below reports
    // exactly the first missing view. With twelve views present and view_relation absent, the
    // message names R.id.view_relation.
    missingId: {
      id = R.id.img_pop_relation_loc;
      ImageView imgPopRelationLoc = ViewBindings.findChildViewById(rootView, id);
      if (imgPopRelationLoc == null) {
        break missingId;
      }

      id = R.id.layout_startentry_name;
      LinearLayout layoutStartentryName = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartentryName == null) {
        break missingId;
      }

      id = R.id.ll_main_pop_window;
      LinearLayout llMainPopWindow = ViewBindings.findChildViewById(rootView, id);
      if (llMainPopWindow == null) {
        break missingId;
      }

      id = R.id.ll_place_and_time;
      LinearLayout llPlaceAndTime = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceAndTime == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ObservableScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_pop_endname;
      TextView tvPopEndname = ViewBindings.findChildViewById(rootView, id);
      if (tvPopEndname == null) {
        break missingId;
      }

      id = R.id.tv_pop_relation_place;
      TextView tvPopRelationPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPopRelationPlace == null) {
        break missingId;
      }

      id = R.id.tv_pop_relation_summary;
      AHLinkTextView tvPopRelationSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvPopRelationSummary == null) {
        break missingId;
      }

      id = R.id.tv_pop_relation_time;
      TextView tvPopRelationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPopRelationTime == null) {
        break missingId;
      }

      id = R.id.tv_pop_relationname;
      TextView tvPopRelationname = ViewBindings.findChildViewById(rootView, id);
      if (tvPopRelationname == null) {
        break missingId;
      }

      id = R.id.tv_pop_startname;
      TextView tvPopStartname = ViewBindings.findChildViewById(rootView, id);
      if (tvPopStartname == null) {
        break missingId;
      }

      id = R.id.view_blank_place;
      View viewBlankPlace = ViewBindings.findChildViewById(rootView, id);
      if (viewBlankPlace == null) {
        break missingId;
      }

      id = R.id.view_relation;
      ImageView viewRelation = ViewBindings.findChildViewById(rootView, id);
      if (viewRelation == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every field is non-null; the cast
      // requires the layout root to be a LinearLayout.
      return new PathRelationPopupBinding((LinearLayout) rootView, imgPopRelationLoc,
          layoutStartentryName, llMainPopWindow, llPlaceAndTime, svContent, tvPopEndname,
          tvPopRelationPlace, tvPopRelationSummary, tvPopRelationTime, tvPopRelationname,
          tvPopStartname, viewBlankPlace, viewRelation);
    }
    // getResourceName turns the numeric id back into its package:type/name string, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
