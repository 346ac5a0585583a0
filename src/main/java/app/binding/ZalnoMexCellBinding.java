/*
 * Turns the cell_nodedetail_zalnomex layout into a typed holder. The inflate methods build the
 * tree and pass the root to bind. Bind looks up rightLoad_zalnoMex, rv_zalnoMex and
 * tv_zalnoMexCellName in that order, stops at the first one missing and throws a
 * NullPointerException naming it. When all three are found, the root is cast to LinearLayout and
 * the four views are stored in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.RightLoadLayout;

/**
 * Holds the views of R.layout.cell_nodedetail_zalnomex. The root is a LinearLayout and all
 * three children are required.
 */
public final class ZalnoMexCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as RightLoadLayout, so the view with the rightLoad_zalnoMex id must be that class for
   * the lookup result to fit.
   */
  @NonNull
  public final RightLoadLayout rightLoadZalnoMex;

  /**
   * A list nested inside the cell, separate from the root; it is found by id, unlike the
   * root-as-list case of a pager item.
   */
  @NonNull
  public final RecyclerView rvZalnoMex;

  @NonNull
  public final TextView tvZalnoMexCellName;

  public ZalnoMexCellBinding(@NonNull LinearLayout rootView,
      @NonNull RightLoadLayout rightLoadZalnoMex, @NonNull RecyclerView rvZalnoMex,
      @NonNull TextView tvZalnoMexCellName) {
    this.rootView = rootView;
    this.rightLoadZalnoMex = rightLoadZalnoMex;
    this.rvZalnoMex = rvZalnoMex;
    this.tvZalnoMexCellName = tvZalnoMexCellName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalnoMexCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the cell is returned detached with only the layout file's own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalnoMexCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means the returned view is
    // always the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.cell_nodedetail_zalnomex, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalnoMexCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rightLoad_zalnoMex;
      RightLoadLayout rightLoadZalnoMex = ViewBindings.findChildViewById(rootView, R.id.rightLoad_zalnoMex);
      if (rightLoadZalnoMex == null) {
        // A missing RightLoadLayout ends the block at once, leaving the list and name lookups
        // untried.
        break missingId;
      }

      id = R.id.rv_zalnoMex;
      RecyclerView rvZalnoMex = ViewBindings.findChildViewById(rootView, R.id.rv_zalnoMex);
      if (rvZalnoMex == null) {
        // id now holds R.id.rv_zalnoMex, so this break makes the message name the list rather than
        // the first child.
        break missingId;
      }

      id = R.id.tv_zalnoMexCellName;
      TextView tvZalnoMexCellName = ViewBindings.findChildViewById(rootView, R.id.tv_zalnoMexCellName);
      if (tvZalnoMexCellName == null) {
        break missingId;
      }

      // The cast comes after all three lookups; a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new ZalnoMexCellBinding((LinearLayout) rootView, rightLoadZalnoMex, rvZalnoMex,
          tvZalnoMexCellName);
    }
    // getResourceName converts the id of the failed lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
