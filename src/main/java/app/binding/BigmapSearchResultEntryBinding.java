/*
 * Gives typed access to the views of one search-result entry row: a round icon plus description,
 * map-count and title texts. Both inflate overloads build the row from its layout resource and
 * pass the new root to bind, which looks up each child once and keeps it in a final field. bind
 * also works on a row that was inflated some other way. If any child is missing, bind throws
 * instead of returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class BigmapSearchResultEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView imgIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMapcount;

  @NonNull
  public final TextView tvTitle;

  public BigmapSearchResultEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imgIcon, @NonNull TextView tvDesc, @NonNull TextView tvMapcount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvDesc = tvDesc;
    this.tvMapcount = tvMapcount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigmapSearchResultEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigmapSearchResultEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row's own root rather than the parent, which is what
    // bind and getRoot need; the parent only supplies layout params. With attachToParent true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_bigmap_searchresult_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigmapSearchResultEntryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in field order, so when several children are missing the message names the first
    // one checked: with tv_desc and tv_mapcount both absent it reports tv_desc.
    missingId: {
      id = R.id.img_icon;
      RoundImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_mapcount;
      TextView tvMapcount = ViewBindings.findChildViewById(rootView, id);
      if (tvMapcount == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new BigmapSearchResultEntryBinding((ConstraintLayout) rootView, imgIcon, tvDesc,
          tvMapcount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
