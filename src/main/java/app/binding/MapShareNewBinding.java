/*
 * Binds a share layout whose ConstraintLayout root holds thirteen required children: plain views,
 * a Group, an ImageView and eight TextViews. The inflate overloads create the view and may attach
 * it to a parent before calling bind. bind looks up every child in one fixed sequence and builds
 * the binding only after all thirteen are found. The first lookup that comes back null ends the
 * sequence with a NullPointerException naming that id. The binding keeps only the references; it
 * holds no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapShareNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View grayBack;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing it
   * affects several views at once rather than one view.
   */
  @NonNull
  public final Group groupSummaryDefault;

  /**
   * imgLogo is typed as a plain View, so image-specific methods need a cast by the caller.
   */
  @NonNull
  public final View imgLogo;

  @NonNull
  public final ImageView mapSnapshot;

  @NonNull
  public final View summaryDecoration;

  @NonNull
  public final TextView txtScan1;

  @NonNull
  public final TextView txtScan2;

  @NonNull
  public final TextView txtSlogan;

  @NonNull
  public final TextView txtSummary;

  @NonNull
  public final TextView txtSummarySlogan;

  @NonNull
  public final TextView txtTimeMap;

  @NonNull
  public final TextView txtTitle;

  public MapShareNewBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull View grayBack, @NonNull Group groupSummaryDefault, @NonNull View imgLogo,
      @NonNull ImageView mapSnapshot, @NonNull View summaryDecoration, @NonNull TextView txtScan1,
      @NonNull TextView txtScan2, @NonNull TextView txtSlogan, @NonNull TextView txtSummary,
      @NonNull TextView txtSummarySlogan, @NonNull TextView txtTimeMap,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.background = background;
    this.grayBack = grayBack;
    this.groupSummaryDefault = groupSummaryDefault;
    this.imgLogo = imgLogo;
    this.mapSnapshot = mapSnapshot;
    this.summaryDecoration = summaryDecoration;
    this.txtScan1 = txtScan1;
    this.txtScan2 = txtScan2;
    this.txtSlogan = txtSlogan;
    this.txtSummary = txtSummary;
    this.txtSummarySlogan = txtSummarySlogan;
    this.txtTimeMap = txtTimeMap;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapShareNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back detached, with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters during inflation; attaching happens
    // below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_map_share_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapShareNewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Every lookup in this block follows one pattern: set id, look up, break on null. The order
    // below therefore decides which id an error names when several are missing.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.grayBack;
      View grayBack = ViewBindings.findChildViewById(rootView, id);
      if (grayBack == null) {
        break missingId;
      }

      id = R.id.group_summary_default;
      // The lookup result is cast to Group on assignment, so a non-Group view with this id throws
      // ClassCastException instead of reaching the error path.
      Group groupSummaryDefault = ViewBindings.findChildViewById(rootView, id);
      if (groupSummaryDefault == null) {
        break missingId;
      }

      id = R.id.img_logo;
      View imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.map_snapshot;
      // If the view with this id is not an ImageView, the assignment cast throws rather than the
      // lookup returning null.
      ImageView mapSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (mapSnapshot == null) {
        break missingId;
      }

      id = R.id.summary_decoration;
      View summaryDecoration = ViewBindings.findChildViewById(rootView, id);
      if (summaryDecoration == null) {
        break missingId;
      }

      // The two scan text views are looked up separately, so either one missing is enough to stop
      // the binding.
      id = R.id.txt_scan_1;
      TextView txtScan1 = ViewBindings.findChildViewById(rootView, id);
      if (txtScan1 == null) {
        break missingId;
      }

      id = R.id.txt_scan_2;
      TextView txtScan2 = ViewBindings.findChildViewById(rootView, id);
      if (txtScan2 == null) {
        break missingId;
      }

      id = R.id.txt_slogan;
      TextView txtSlogan = ViewBindings.findChildViewById(rootView, id);
      if (txtSlogan == null) {
        break missingId;
      }

      id = R.id.txt_summary;
      TextView txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.txt_summary_slogan;
      TextView txtSummarySlogan = ViewBindings.findChildViewById(rootView, id);
      if (txtSummarySlogan == null) {
        break missingId;
      }

      id = R.id.txt_time_map;
      TextView txtTimeMap = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeMap == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The arguments must stay in constructor order; many are of the same type, so a swapped pair
      // would still compile but put the wrong view in a field. The root must also be a
      // ConstraintLayout for the cast to succeed.
      return new MapShareNewBinding((ConstraintLayout) rootView, background, grayBack,
          groupSummaryDefault, imgLogo, mapSnapshot, summaryDecoration, txtScan1, txtScan2,
          txtSlogan, txtSummary, txtSummarySlogan, txtTimeMap, txtTitle);
    }
    // Example: with img_logo and txt_title both missing, the checks stop at the fourth lookup, so
    // only img_logo is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
