/*
 * Binds a layout whose root is itself a RoundImageView, so there are no children to look up. Both
 * fields refer to the same view: rootView backs getRoot and picture serves callers that treat the
 * root as the image.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class MusicDetailPicBinding implements ViewBinding {
  @NonNull
  public final RoundImageView rootView;

  @NonNull
  public final RoundImageView picture;

  public MusicDetailPicBinding(@NonNull RoundImageView rootView, @NonNull RoundImageView picture) {
    this.rootView = rootView;
    this.picture = picture;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicDetailPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicDetailPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_item_chinese_music_detail_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicDetailPicBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, before the cast below
    // can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a RoundImageView; no id lookup
    // is needed.
    RoundImageView picture = (RoundImageView) rootView;

    return new MusicDetailPicBinding((RoundImageView) rootView, picture);
  }
}
