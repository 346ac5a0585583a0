/*
 * Binds a layout with a FrameLayout root and a single SpecialTextViewForMusicAxis child under the
 * tv_name id. The layout it inflates is item_chinese_music_instrument_type, whose name differs
 * from the class name. inflate builds that layout and forwards its root to bind. bind finds the
 * one child and throws a NullPointerException naming tv_name when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.music.ui.fragment.tabs.base.SpecialTextViewForMusicAxis;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLanmeVexInstrumentTypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SpecialTextViewForMusicAxis tvName;

  public ItemLanmeVexInstrumentTypeBinding(@NonNull FrameLayout rootView,
      @NonNull SpecialTextViewForMusicAxis tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanmeVexInstrumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanmeVexInstrumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the FrameLayout as the returned root; when attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_chinese_music_instrument_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanmeVexInstrumentTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.tv_name;
      SpecialTextViewForMusicAxis tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when tv_name was found; the root cast throws ClassCastException if the layout
      // root is not a FrameLayout.
      return new ItemLanmeVexInstrumentTypeBinding((FrameLayout) rootView, tvName);
    }
    // Resolves the id to its resource name so the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
