/*
 * Gives typed access to a FrameLayout screen with sixteen required children: a coordinator, a
 * flexbox, billboard and entrance containers, a status scroll view, a refresh layout, a
 * RecyclerView, eight TextViews and a background view. Its layout and ids are read from more than
 * one generated R class, one imported and others fully qualified. inflate resolves the layout,
 * then bind looks each child up in declaration order and throws on the first one absent, so every
 * field of a binding it returns is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.FixedFlexBoxLayout;
import com.view.text.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MusicHomepageWestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FixedFlexBoxLayout flexboxMusicHome;

  @NonNull
  public final FrameLayout layoutBillboard;

  @NonNull
  public final LinearLayout layoutEntrance;

  @NonNull
  public final NestedScrollView layoutStatus;

  @NonNull
  public final RecyclerView recyclerviewMusicHome;

  @NonNull
  public final SimpleRefreshLayout srlMusicHome;

  @NonNull
  public final TextView tvAllMusic;

  @NonNull
  public final TextView tvCarefullyChoose1;

  @NonNull
  public final TextView tvCarefullyChoose2;

  @NonNull
  public final TextView tvCarefullyChoose3;

  @NonNull
  public final TextView tvInstrument;

  @NonNull
  public final TextView tvMusician;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final View viewBackground;

  /**
   * Takes the root plus all sixteen children in the same order bind finds them; arguments of equal
   * type, such as the eight TextViews, are told apart only by position.
   */
  public MusicHomepageWestBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull FixedFlexBoxLayout flexboxMusicHome,
      @NonNull FrameLayout layoutBillboard, @NonNull LinearLayout layoutEntrance,
      @NonNull NestedScrollView layoutStatus, @NonNull RecyclerView recyclerviewMusicHome,
      @NonNull SimpleRefreshLayout srlMusicHome, @NonNull TextView tvAllMusic,
      @NonNull TextView tvCarefullyChoose1, @NonNull TextView tvCarefullyChoose2,
      @NonNull TextView tvCarefullyChoose3, @NonNull TextView tvInstrument,
      @NonNull TextView tvMusician, @NonNull TextView tvPeriod, @NonNull TextView tvStyle,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.flexboxMusicHome = flexboxMusicHome;
    this.layoutBillboard = layoutBillboard;
    this.layoutEntrance = layoutEntrance;
    this.layoutStatus = layoutStatus;
    this.recyclerviewMusicHome = recyclerviewMusicHome;
    this.srlMusicHome = srlMusicHome;
    this.tvAllMusic = tvAllMusic;
    this.tvCarefullyChoose1 = tvCarefullyChoose1;
    this.tvCarefullyChoose2 = tvCarefullyChoose2;
    this.tvCarefullyChoose3 = tvCarefullyChoose3;
    this.tvInstrument = tvInstrument;
    this.tvMusician = tvMusician;
    this.tvPeriod = tvPeriod;
    this.tvStyle = tvStyle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicHomepageWestBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root whose layout_ attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicHomepageWestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through a fully qualified R class because the imported R here is a
    // different one, used by the coordinator lookup.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.fragment_music_homepage_west,
        parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicHomepageWestBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // One labeled block serves all sixteen lookups; any break skips the constructor and lands on
    // the throw.
    missingId: {
      // This id comes from the imported R, not the one the layout uses; findChildViewById matches
      // by integer value, so only that value decides whether the coordinator is found.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // From here the ids use the same R class as the layout, except view_background at the end.
      id = com.brimemex.dls.marble.R.id.flexbox_music_home;
      // If the view with this id is not a FixedFlexBoxLayout, the generic return is cast at this
      // assignment and throws ClassCastException rather than yielding null.
      FixedFlexBoxLayout flexboxMusicHome = ViewBindings.findChildViewById(rootView, id);
      if (flexboxMusicHome == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.layout_billboard;
      FrameLayout layoutBillboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillboard == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.layout_entrance;
      LinearLayout layoutEntrance = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntrance == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.layout_status;
      NestedScrollView layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.recyclerview_music_home;
      RecyclerView recyclerviewMusicHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMusicHome == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.srl_music_home;
      SimpleRefreshLayout srlMusicHome = ViewBindings.findChildViewById(rootView, id);
      if (srlMusicHome == null) {
        break missingId;
      }

      // Ids like tv_allMusic keep their camel-case part because R field names copy the layout's id
      // names as written.
      id = com.brimemex.dls.marble.R.id.tv_allMusic;
      TextView tvAllMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMusic == null) {
        break missingId;
      }

      // The three tv_carefullyChoose views share a type and differ only by id, so each id must
      // stay paired with its field.
      id = com.brimemex.dls.marble.R.id.tv_carefullyChoose1;
      TextView tvCarefullyChoose1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCarefullyChoose1 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_carefullyChoose2;
      TextView tvCarefullyChoose2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCarefullyChoose2 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_carefullyChoose3;
      TextView tvCarefullyChoose3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCarefullyChoose3 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_instrument;
      TextView tvInstrument = ViewBindings.findChildViewById(rootView, id);
      if (tvInstrument == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_musician;
      TextView tvMusician = ViewBindings.findChildViewById(rootView, id);
      if (tvMusician == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      // This id is taken from a third R class; as with the coordinator, the lookup succeeds only
      // if its value matches the id used in the layout.
      id = com.folioreader.R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast requires the root to be a
      // FrameLayout.
      return new MusicHomepageWestBinding((FrameLayout) rootView, coordinator, flexboxMusicHome,
          layoutBillboard, layoutEntrance, layoutStatus, recyclerviewMusicHome, srlMusicHome,
          tvAllMusic, tvCarefullyChoose1, tvCarefullyChoose2, tvCarefullyChoose3, tvInstrument,
          tvMusician, tvPeriod, tvStyle, viewBackground);
    }
    // If the first failure were flexbox_music_home, id still holds that value and the message ends
    // in :id/flexbox_music_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
