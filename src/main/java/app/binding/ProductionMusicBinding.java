/*
 * Binds a layout whose LinearLayout root holds three MusicItemView children. A caller uses one of
 * the inflate overloads, or hands an existing view to bind. bind takes the root as the container
 * and then looks up the three items in order. It throws a NullPointerException naming the first
 * item it cannot find. musicContainer and rootView are the same object, so either field reaches
 * the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.MusicItemView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductionMusicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set by bind to the root itself rather than found by id, so it is always identical to rootView.
   */
  @NonNull
  public final LinearLayout musicContainer;

  @NonNull
  public final MusicItemView musicItem1;

  @NonNull
  public final MusicItemView musicItem2;

  @NonNull
  public final MusicItemView musicItem3;

  public ProductionMusicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout musicContainer, @NonNull MusicItemView musicItem1,
      @NonNull MusicItemView musicItem2, @NonNull MusicItemView musicItem3) {
    this.rootView = rootView;
    this.musicContainer = musicContainer;
    this.musicItem1 = musicItem1;
    this.musicItem2 = musicItem2;
    this.musicItem3 = musicItem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductionMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view is detached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductionMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, which bind needs; attaching is
    // done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_nodedetail_production_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductionMusicBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing item is reported.
      LinearLayout musicContainer = (LinearLayout) rootView;

      // From here each null lookup breaks out with id holding the item that failed.
      id = R.id.musicItemView1;
      MusicItemView musicItem1 = ViewBindings.findChildViewById(rootView, id);
      if (musicItem1 == null) {
        break missingId;
      }

      id = R.id.musicItemView2;
      MusicItemView musicItem2 = ViewBindings.findChildViewById(rootView, id);
      if (musicItem2 == null) {
        break missingId;
      }

      id = R.id.musicItemView3;
      MusicItemView musicItem3 = ViewBindings.findChildViewById(rootView, id);
      if (musicItem3 == null) {
        break missingId;
      }

      // Because the first two arguments are the same root object cast twice, rootView and
      // musicContainer can never differ.
      return new ProductionMusicBinding((LinearLayout) rootView, musicContainer, musicItem1,
          musicItem2, musicItem3);
    }
    // Example: if musicItemView2 and musicItemView3 are both missing, only musicItemView2 is
    // named, since the checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
