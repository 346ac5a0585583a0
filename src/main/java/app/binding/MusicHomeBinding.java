/*
 * Binds the fragment_music_home layout to typed fields: a LinearLayout root holding a back
 * ImageView, an XTabLayout and a ViewPager. inflate creates the view tree and passes its root to
 * bind, which resolves the three children by id and fails fast if any is missing. The constructor
 * only stores references, so a binding obtained through bind always has all three children set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;

public final class MusicHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final XTabLayout tabMusic;

  @NonNull
  public final ViewPager vpMusic;

  public MusicHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull XTabLayout tabMusic, @NonNull ViewPager vpMusic) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabMusic = tabMusic;
    this.vpMusic = vpMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; the root is attached by the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_music_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Checks run in the order iv_back, tab_music, vp_music, and the first one that is absent ends
    // the block.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tab_music;
      XTabLayout tabMusic = ViewBindings.findChildViewById(rootView, id);
      if (tabMusic == null) {
        break missingId;
      }

      id = R.id.vp_music;
      ViewPager vpMusic = ViewBindings.findChildViewById(rootView, id);
      if (vpMusic == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new MusicHomeBinding((LinearLayout) rootView, ivBack, tabMusic, vpMusic);
    }
    // The resource name of the failed id is looked up here so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
