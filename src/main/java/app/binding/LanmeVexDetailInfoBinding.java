/*
 * Binds a LinearLayout-rooted block that contains a FlexboxLayout, an ImageView, a FrameLayout and
 * a TextView. inflate creates the tree from the layout resource, detached from any parent, adds it
 * only on request, and hands it to bind. bind resolves the four children in the order they are
 * declared and builds the holder. Callers then read the public final fields directly instead of
 * calling findViewById again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.brimemex.dls.marble.R;

public final class LanmeVexDetailInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexBoxLayoutMusicTag;

  @NonNull
  public final ImageView ivExpandIcon;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final TextView tvMusicLabel;

  /**
   * The constructor does no checks of its own; going through bind is what ensures every argument
   * is non-null.
   */
  public LanmeVexDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexBoxLayoutMusicTag, @NonNull ImageView ivExpandIcon,
      @NonNull FrameLayout layoutTitle, @NonNull TextView tvMusicLabel) {
    this.rootView = rootView;
    this.flexBoxLayoutMusicTag = flexBoxLayoutMusicTag;
    this.ivExpandIcon = ivExpandIcon;
    this.layoutTitle = layoutTitle;
    this.tvMusicLabel = tvMusicLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanmeVexDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanmeVexDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_item_chinese_music_detail_info, parent, false);
    // Adding the view after inflation means the returned root is the same whether or not it is
    // attached; a null parent with this flag set throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanmeVexDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when any of the four searches returns null the break
    // carries the failing id out. With the flexbox and icon found but the title frame missing, the
    // exception names R.id.layout_title.
    missingId: {
      id = R.id.flexBoxLayout_musicTag;
      FlexboxLayout flexBoxLayoutMusicTag = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLayoutMusicTag == null) {
        break missingId;
      }

      id = R.id.iv_expandIcon;
      ImageView ivExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandIcon == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_musicLabel;
      TextView tvMusicLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicLabel == null) {
        break missingId;
      }

      return new LanmeVexDetailInfoBinding((LinearLayout) rootView, flexBoxLayoutMusicTag,
          ivExpandIcon, layoutTitle, tvMusicLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
