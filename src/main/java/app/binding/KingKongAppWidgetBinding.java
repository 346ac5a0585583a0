package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class KingKongAppWidgetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgMagnifier;

  @NonNull
  public final GridView kingKongCard;

  @NonNull
  public final ImageView kingKongCardLoading;

  @NonNull
  public final TextView searchArea;

  @NonNull
  public final TextView tvHotTxt;

  public KingKongAppWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLogo,
      @NonNull ImageView imgMagnifier, @NonNull GridView kingKongCard,
      @NonNull ImageView kingKongCardLoading, @NonNull TextView searchArea,
      @NonNull TextView tvHotTxt) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgMagnifier = imgMagnifier;
    this.kingKongCard = kingKongCard;
    this.kingKongCardLoading = kingKongCardLoading;
    this.searchArea = searchArea;
    this.tvHotTxt = tvHotTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KingKongAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KingKongAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view. The parent, if any, only provides
    // layout parameters, and attaching happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.king_kong_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KingKongAppWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, skipping the constructor.
    // The order img_logo, img_magnifier, king_kong_card, king_kong_card_loading, searchArea,
    // tv_hot_txt decides which ID is named when several are absent.
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_magnifier;
      ImageView imgMagnifier = ViewBindings.findChildViewById(rootView, id);
      if (imgMagnifier == null) {
        break missingId;
      }

      id = R.id.king_kong_card;
      GridView kingKongCard = ViewBindings.findChildViewById(rootView, id);
      if (kingKongCard == null) {
        break missingId;
      }

      id = R.id.king_kong_card_loading;
      ImageView kingKongCardLoading = ViewBindings.findChildViewById(rootView, id);
      if (kingKongCardLoading == null) {
        break missingId;
      }

      id = R.id.searchArea;
      TextView searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.tv_hot_txt;
      TextView tvHotTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTxt == null) {
        break missingId;
      }

      return new KingKongAppWidgetBinding((RelativeLayout) rootView, imgLogo, imgMagnifier,
          kingKongCard, kingKongCardLoading, searchArea, tvHotTxt);
    }
    // If searchArea is the missing view, id is R.id.searchArea here. The message then carries its
    // full resource name, in the form package:id/searchArea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
