/*
 * Binds index_territory_evolve_list_event_item: a ConstraintLayout root with two ImageViews, a
 * TextView and a custom TextViewViewGroup. inflate loads the layout detached, adds it to a parent
 * on request, and hands the root to bind, which resolves the four children in order. The title id
 * is taken from com.folioreader.R, and it is the only id in this layout not read from the app's R.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.territoryEvolution.viewHolder.TextViewViewGroup;

public final class TerritoryEvolveListEventItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imMapTextBg;

  @NonNull
  public final ImageView imMapbg;

  @NonNull
  public final TextView tvTime;

  /**
   * This field is declared as TextViewViewGroup rather than TextView, so the view under the title
   * id must be of that custom type.
   */
  @NonNull
  public final TextViewViewGroup tvTitle;

  public TerritoryEvolveListEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imMapTextBg, @NonNull ImageView imMapbg, @NonNull TextView tvTime,
      @NonNull TextViewViewGroup tvTitle) {
    this.rootView = rootView;
    this.imMapTextBg = imMapTextBg;
    this.imMapbg = imMapbg;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerritoryEvolveListEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerritoryEvolveListEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.index_territory_evolve_list_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerritoryEvolveListEventItemBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // The order is im_map_text_bg, im_mapbg, tv_time, then the title. Only the first missing one
    // is reported.
    missingId: {
      id = R.id.im_map_text_bg;
      ImageView imMapTextBg = ViewBindings.findChildViewById(rootView, id);
      if (imMapTextBg == null) {
        break missingId;
      }

      id = R.id.im_mapbg;
      ImageView imMapbg = ViewBindings.findChildViewById(rootView, id);
      if (imMapbg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The constant comes from com.folioreader.R. findChildViewById returns whatever view carries
      // that int, and the assignment casts it to TextViewViewGroup. A plain TextView under this id
      // therefore throws ClassCastException rather than the missing-view error.
      id = com.folioreader.R.id.tv_title;
      TextViewViewGroup tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TerritoryEvolveListEventItemBinding((ConstraintLayout) rootView, imMapTextBg,
          imMapbg, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
