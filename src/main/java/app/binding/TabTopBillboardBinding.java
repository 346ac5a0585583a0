/*
 * Binds the ah_layout_tablayout_topbillboard layout into an existing parent instead of creating a
 * root of its own. inflate adds the layout's views directly to parent and then binds against
 * parent. As a result, rootView is the parent container, and the guideline, the indicator and the
 * two text views are looked up among its descendants. Unlike the other inflate methods here, a
 * parent is required.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class TabTopBillboardBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent was passed to inflate, or whatever view was
   * given to bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Guideline glBaseline;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvPainting;

  public TabTopBillboardBinding(@NonNull View rootView, @NonNull Guideline glBaseline,
      @NonNull View indicator, @NonNull TextView tvMusic, @NonNull TextView tvPainting) {
    this.rootView = rootView;
    this.glBaseline = glBaseline;
    this.indicator = indicator;
    this.tvMusic = tvMusic;
    this.tvPainting = tvPainting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTopBillboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gl_baseline;
      Guideline glBaseline = ViewBindings.findChildViewById(rootView, id);
      if (glBaseline == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_painting;
      TextView tvPainting = ViewBindings.findChildViewById(rootView, id);
      if (tvPainting == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any view type works as the root.
      return new TabTopBillboardBinding(rootView, glBaseline, indicator, tvMusic, tvPainting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TabTopBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so its result is unused;
    // bind below searches parent itself.
    inflater.inflate(R.layout.ah_layout_tablayout_topbillboard, parent);
    return bind(parent);
  }
}
