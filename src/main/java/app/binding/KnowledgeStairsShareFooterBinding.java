/*
 * Wraps the share footer layout in typed fields: an ImageView, a SimpleOutlineLayout and two
 * TextViews, plus the ConstraintLayout root. The static inflate methods create the layout and hand
 * the root to bind. bind looks up the four children by id and builds the binding only if all are
 * present. The layout ids differ from the field names: sol becomes simpleOutlineLayout, and txt1
 * and txt2 become txtFirst and txtSecond.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KnowledgeStairsShareFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final SimpleOutlineLayout simpleOutlineLayout;

  @NonNull
  public final TextView txtFirst;

  @NonNull
  public final TextView txtSecond;

  /**
   * The constructor does no lookups or checks. bind is the path that makes every argument a real
   * child of rootView.
   */
  public KnowledgeStairsShareFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgQrCode, @NonNull SimpleOutlineLayout simpleOutlineLayout,
      @NonNull TextView txtFirst, @NonNull TextView txtSecond) {
    this.rootView = rootView;
    this.imgQrCode = imgQrCode;
    this.simpleOutlineLayout = simpleOutlineLayout;
    this.txtFirst = txtFirst;
    this.txtSecond = txtSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeStairsShareFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeStairsShareFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_knowledge_stairs_share_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeStairsShareFooterBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. The exception after the block therefore names the first id, in
    // the order below, that had no matching descendant.
    int id;
    missingId: {
      id = R.id.img_QRCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.sol;
      SimpleOutlineLayout simpleOutlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (simpleOutlineLayout == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txtFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtFirst == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txtSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtSecond == null) {
        break missingId;
      }

      return new KnowledgeStairsShareFooterBinding((ConstraintLayout) rootView, imgQrCode,
          simpleOutlineLayout, txtFirst, txtSecond);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable. This
    // line runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
