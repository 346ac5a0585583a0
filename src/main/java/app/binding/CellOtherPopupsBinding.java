/*
 * Binds a popup cell layout with a ConstraintLayout root to typed fields: a barrier, a spacer
 * view, an image view, an inner LinearLayout, a round avatar image and three text views. inflate
 * builds the view tree and passes the root to bind. bind checks the eight children in a fixed
 * order and throws at the first absent one, using that id's resource name. Callers then read the
 * views from the final fields and do not search the tree again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

public final class CellOtherPopupsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View gap;

  @NonNull
  public final ImageView imgTts;

  @NonNull
  public final LinearLayout llOtherPopups;

  @NonNull
  public final RoundImageView rivAvatarVertical;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final AHLinkTextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor only stores the references. It does no checking, so a holder built directly
   * skips the null checks that bind performs.
   */
  public CellOtherPopupsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View gap, @NonNull ImageView imgTts, @NonNull LinearLayout llOtherPopups,
      @NonNull RoundImageView rivAvatarVertical, @NonNull TextView tvDescribe,
      @NonNull AHLinkTextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.gap = gap;
    this.imgTts = imgTts;
    this.llOtherPopups = llOtherPopups;
    this.rivAvatarVertical = rivAvatarVertical;
    this.tvDescribe = tvDescribe;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOtherPopupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOtherPopupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater means the parent only supplies layout params. Attaching
    // happens through addView, and that call throws NullPointerException if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.cell_other_popups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOtherPopupsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and the first null result decides which id is reported, even
      // if later views are also missing.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.img_tts;
      ImageView imgTts = ViewBindings.findChildViewById(rootView, id);
      if (imgTts == null) {
        break missingId;
      }

      id = R.id.ll_other_popups;
      LinearLayout llOtherPopups = ViewBindings.findChildViewById(rootView, id);
      if (llOtherPopups == null) {
        break missingId;
      }

      id = R.id.riv_avatar_vertical;
      RoundImageView rivAvatarVertical = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatarVertical == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      // The text and title ids come from a different R class than the others. The lookup matches
      // any descendant whose id equals that int value, whichever class declared it.
      id = com.folioreader.R.id.tv_text;
      AHLinkTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new CellOtherPopupsBinding((ConstraintLayout) rootView, barrier, gap, imgTts,
          llOtherPopups, rivAvatarVertical, tvDescribe, tvText, tvTitle);
    }
    // getResourceName turns the int id into its package:type/name form for the message. If the id
    // does not resolve, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
