/*
 * Binds item_ws_ladder_wrong_book_collect, whose root is a SimpleOutlineLayout holding an
 * ImageView and three TextViews. inflate builds the tree without attaching it unless asked, then
 * calls bind. bind resolves the four children by ID in order and throws a NullPointerException
 * naming the first missing resource. The binding is created only after all four lookups succeed,
 * so none of its fields is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class WsLadderWrongBookCollectBinding implements ViewBinding {
  /**
   * Typed as SimpleOutlineLayout, and getRoot returns this same type, so callers get the concrete
   * root without casting.
   */
  @NonNull
  public final SimpleOutlineLayout root;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final TextView txtTagErrorCount;

  @NonNull
  public final TextView txtTagSource;

  @NonNull
  public final TextView txtTitle;

  public WsLadderWrongBookCollectBinding(@NonNull SimpleOutlineLayout root,
      @NonNull ImageView imgStar, @NonNull TextView txtTagErrorCount,
      @NonNull TextView txtTagSource, @NonNull TextView txtTitle) {
    this.root = root;
    this.imgStar = imgStar;
    this.txtTagErrorCount = txtTagErrorCount;
    this.txtTagSource = txtTagSource;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return root;
  }

  @NonNull
  public static WsLadderWrongBookCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsLadderWrongBookCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the item root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ws_ladder_wrong_book_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsLadderWrongBookCollectBinding bind(@NonNull View rootView) {
    // img_star
    ImageView imgStar = ViewBindings.findChildViewById(rootView, R.id.img_star);;
    // Each missing-view check runs immediately after its own lookup, so later lookups never run
    // once one has failed.
    if (imgStar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.img_star);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // txt_tag_errorCount
    TextView txtTagErrorCount = ViewBindings.findChildViewById(rootView, R.id.txt_tag_errorCount);;
    if (txtTagErrorCount == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txt_tag_errorCount);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // txt_tag_source
    TextView txtTagSource = ViewBindings.findChildViewById(rootView, R.id.txt_tag_source);;
    if (txtTagSource == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txt_tag_source);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // txt_title
    TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txt_title);;
    // txt_title is matched only within this binding's own tree; if that tree held it twice, the
    // first match in child order would be bound.
    if (txtTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txt_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a SimpleOutlineLayout root. The three TextView arguments share a type, so
    // reordering them would compile but mis-bind them.
    return new WsLadderWrongBookCollectBinding((SimpleOutlineLayout) rootView, imgStar,
        txtTagErrorCount, txtTagSource, txtTitle);
  }
}
