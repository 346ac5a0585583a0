/*
 * Gives typed access to the twelve required children of the media-resource cell layout, under a
 * LinearLayout root. Callers either inflate the layout, optionally adding it to a parent, or pass
 * an already inflated view to bind. Both routes end in bind, which checks the children in a fixed
 * order and stops at the first absent one with a NullPointerException, so a returned instance
 * never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.MusicItemViewWithoutAuthor;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.TitleWithNumView;

public final class MediaResourceBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The four audio items share the MusicItemViewWithoutAuthor class, so only the ids decide which
   * is which; passing them to the constructor in another order would compile but mix them up.
   */
  @NonNull
  public final MusicItemViewWithoutAuthor audioItem1;

  @NonNull
  public final MusicItemViewWithoutAuthor audioItem2;

  @NonNull
  public final MusicItemViewWithoutAuthor audioItem3;

  @NonNull
  public final MusicItemViewWithoutAuthor audioItem4;

  @NonNull
  public final Button btnShowAll;

  @NonNull
  public final FrameLayout flMedia;

  /**
   * The three line fields are plain View, so whatever view class carries line_audio1 to
   * line_audio3 in the layout is accepted.
   */
  @NonNull
  public final View lineAudio1;

  @NonNull
  public final View lineAudio2;

  @NonNull
  public final View lineAudio3;

  @NonNull
  public final LinearLayout llAudioAll;

  @NonNull
  public final XTabLayout tabLayoutMedia;

  @NonNull
  public final TitleWithNumView tnvMediaResource;

  /**
   * Parameters are stored unchanged; the order must match the call at the end of bind, since many
   * parameters share a type.
   */
  public MediaResourceBinding2(@NonNull LinearLayout rootView,
      @NonNull MusicItemViewWithoutAuthor audioItem1,
      @NonNull MusicItemViewWithoutAuthor audioItem2,
      @NonNull MusicItemViewWithoutAuthor audioItem3,
      @NonNull MusicItemViewWithoutAuthor audioItem4, @NonNull Button btnShowAll,
      @NonNull FrameLayout flMedia, @NonNull View lineAudio1, @NonNull View lineAudio2,
      @NonNull View lineAudio3, @NonNull LinearLayout llAudioAll,
      @NonNull XTabLayout tabLayoutMedia, @NonNull TitleWithNumView tnvMediaResource) {
    this.rootView = rootView;
    this.audioItem1 = audioItem1;
    this.audioItem2 = audioItem2;
    this.audioItem3 = audioItem3;
    this.audioItem4 = audioItem4;
    this.btnShowAll = btnShowAll;
    this.flMedia = flMedia;
    this.lineAudio1 = lineAudio1;
    this.lineAudio2 = lineAudio2;
    this.lineAudio3 = lineAudio3;
    this.llAudioAll = llAudioAll;
    this.tabLayoutMedia = tabLayoutMedia;
    this.tnvMediaResource = tnvMediaResource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaResourceBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaResourceBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here the inflater does not attach; parent, if given, only shapes layout
    // params, and a true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cell_nodedetail_mediaresource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaResourceBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.audioItem1;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException instead of reaching the null
      // check.
      MusicItemViewWithoutAuthor audioItem1 = ViewBindings.findChildViewById(rootView, id);
      if (audioItem1 == null) {
        break missingId;
      }

      id = R.id.audioItem2;
      MusicItemViewWithoutAuthor audioItem2 = ViewBindings.findChildViewById(rootView, id);
      if (audioItem2 == null) {
        break missingId;
      }

      id = R.id.audioItem3;
      MusicItemViewWithoutAuthor audioItem3 = ViewBindings.findChildViewById(rootView, id);
      if (audioItem3 == null) {
        break missingId;
      }

      id = R.id.audioItem4;
      MusicItemViewWithoutAuthor audioItem4 = ViewBindings.findChildViewById(rootView, id);
      if (audioItem4 == null) {
        break missingId;
      }

      id = R.id.btn_show_all;
      Button btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      id = R.id.fl_media;
      FrameLayout flMedia = ViewBindings.findChildViewById(rootView, id);
      if (flMedia == null) {
        break missingId;
      }

      id = R.id.line_audio1;
      View lineAudio1 = ViewBindings.findChildViewById(rootView, id);
      if (lineAudio1 == null) {
        break missingId;
      }

      id = R.id.line_audio2;
      View lineAudio2 = ViewBindings.findChildViewById(rootView, id);
      if (lineAudio2 == null) {
        break missingId;
      }

      id = R.id.line_audio3;
      View lineAudio3 = ViewBindings.findChildViewById(rootView, id);
      if (lineAudio3 == null) {
        break missingId;
      }

      id = R.id.ll_audio_all;
      LinearLayout llAudioAll = ViewBindings.findChildViewById(rootView, id);
      if (llAudioAll == null) {
        break missingId;
      }

      id = R.id.tab_layout_media;
      XTabLayout tabLayoutMedia = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMedia == null) {
        break missingId;
      }

      id = R.id.tnv_media_resource;
      TitleWithNumView tnvMediaResource = ViewBindings.findChildViewById(rootView, id);
      if (tnvMediaResource == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails with ClassCastException if bind is handed a view
      // whose root is another class, even after all twelve children were found.
      return new MediaResourceBinding2((LinearLayout) rootView, audioItem1, audioItem2, audioItem3,
          audioItem4, btnShowAll, flMedia, lineAudio1, lineAudio2, lineAudio3, llAudioAll,
          tabLayoutMedia, tnvMediaResource);
    }
    // id holds the last id tried: a layout lacking only tab_layout_media leaves id at
    // R.id.tab_layout_media, so the message names that entry; getResourceName itself throws
    // Resources.NotFoundException for an id the resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
