/*
 * Holds typed references to the views of the artist info item layout, so callers reach them
 * without repeated lookups. Either inflate call builds the layout and hands its root to bind. bind
 * looks up nine children by id in a fixed order, and builds the instance only after every lookup
 * succeeds; otherwise it throws an error that names the id that failed. All fields are final and
 * set once in the constructor, so one binding always points at a single view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AllPaintingArtistInfoBinding implements ViewBinding {
  /**
   * The inflated root itself, which getRoot returns; bind casts the given view to
   * ConstraintLayout, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Looked up as a plain View, so any view type carrying that id is accepted here.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final RoundImageView rivArtistIcon;

  /**
   * Filled from the view with id tv_all_paintings, not from an id that matches the field name.
   */
  @NonNull
  public final TextView tvLandeZa;

  @NonNull
  public final TextView tvArtistDesc;

  @NonNull
  public final TextView tvArtistNameCn;

  @NonNull
  public final TextView tvArtistNameEn;

  /**
   * A SpanBehindTextLayout, not a TextView; the view with id tv_artist_summary must be of that
   * type, or the typed lookup fails with a ClassCastException.
   */
  @NonNull
  public final SpanBehindTextLayout tvArtistSummary;

  @NonNull
  public final TextView tvMore;

  public AllPaintingArtistInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View placeholder,
      @NonNull RoundImageView rivArtistIcon, @NonNull TextView tvLandeZa,
      @NonNull TextView tvArtistDesc, @NonNull TextView tvArtistNameCn,
      @NonNull TextView tvArtistNameEn, @NonNull SpanBehindTextLayout tvArtistSummary,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.placeholder = placeholder;
    this.rivArtistIcon = rivArtistIcon;
    this.tvLandeZa = tvLandeZa;
    this.tvArtistDesc = tvArtistDesc;
    this.tvArtistNameCn = tvArtistNameCn;
    this.tvArtistNameEn = tvArtistNameEn;
    this.tvArtistSummary = tvArtistSummary;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static AllPaintingArtistInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllPaintingArtistInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, which is what bind needs. The parent is still passed so the root gets layout params
    // that fit it, and attaching is done by hand below. If attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_allpainting_artist_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. For a tree missing both tv_artist_desc and tv_more, the error
   * names only tv_artist_desc, because no later lookup is reached.
   */
  @NonNull
  public static AllPaintingArtistInfoBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.placehodler;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.riv_artist_icon;
      RoundImageView rivArtistIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivArtistIcon == null) {
        break missingId;
      }

      id = R.id.tv_all_paintings;
      TextView tvLandeZa = ViewBindings.findChildViewById(rootView, id);
      if (tvLandeZa == null) {
        break missingId;
      }

      id = R.id.tv_artist_desc;
      TextView tvArtistDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistDesc == null) {
        break missingId;
      }

      id = R.id.tv_artist_name_cn;
      TextView tvArtistNameCn = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistNameCn == null) {
        break missingId;
      }

      id = R.id.tv_artist_name_en;
      TextView tvArtistNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistNameEn == null) {
        break missingId;
      }

      id = R.id.tv_artist_summary;
      SpanBehindTextLayout tvArtistSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistSummary == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new AllPaintingArtistInfoBinding((ConstraintLayout) rootView, barrier, placeholder,
          rivArtistIcon, tvLandeZa, tvArtistDesc, tvArtistNameCn, tvArtistNameEn,
          tvArtistSummary, tvMore);
    }
    // getResourceName turns the numeric id back into its full resource name for the message; an id
    // unknown to the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
