/*
 * Wraps the search_audio_item_view layout, whose root is a SearchAudioItemView, and has no child
 * fields. inflate inflates detached, optionally adds the root to a parent and calls bind. bind
 * uses nothing from the layout but its root, which it checks and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.audio.widget.SearchAudioItemView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SearchAudioItemBinding implements ViewBinding {
  @NonNull
  public final SearchAudioItemView rootView;

  public SearchAudioItemBinding(@NonNull SearchAudioItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SearchAudioItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_audio_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAudioItemBinding bind(@NonNull View rootView) {
    // No child lookups are needed, so null is the only case checked here; a root of another type
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchAudioItemBinding((SearchAudioItemView) rootView);
  }
}
