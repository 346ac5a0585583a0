/*
 * Binds the dialog_contribution_list_share layout. inflate builds the tree from that layout and
 * passes its root to bind, which collects fourteen required child views into final fields and
 * throws a NullPointerException naming the first id it cannot find. The root is the
 * ConstraintLayout itself, taken by casting the view given to bind rather than by lookup. Once
 * built, the binding only holds these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ContributionShareDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView bgTop;

  /**
   * This field is typed as plain View, so only View methods are reachable without a cast; the same
   * holds for guideLine and line1.
   */
  @NonNull
  public final View frameOrange;

  @NonNull
  public final View guideLine;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ImageView shadowOrange;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreName;

  /**
   * This constructor assigns without checks; the non-null guarantee comes from bind, which calls
   * it only after every lookup succeeded.
   */
  public ContributionShareDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView bgTop, @NonNull View frameOrange, @NonNull View guideLine,
      @NonNull ImageView ivQrCode, @NonNull View line1, @NonNull TextView mainTitle,
      @NonNull RecyclerView rvContent, @NonNull ImageView shadowOrange, @NonNull TextView tvLine1,
      @NonNull TextView tvLine2, @NonNull TextView tvNickname, @NonNull TextView tvRank,
      @NonNull TextView tvScore, @NonNull TextView tvScoreName) {
    this.root = root;
    this.bgTop = bgTop;
    this.frameOrange = frameOrange;
    this.guideLine = guideLine;
    this.ivQrCode = ivQrCode;
    this.line1 = line1;
    this.mainTitle = mainTitle;
    this.rvContent = rvContent;
    this.shadowOrange = shadowOrange;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvScoreName = tvScoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContributionShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without layout params from its XML until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContributionShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachToRoot stays false, and attaching
    // happens through the explicit addView.
    View root = inflater.inflate(R.layout.dialog_contribution_list_share, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContributionShareDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // A break from any check jumps past the return to the throw, with id left on the failing
    // lookup. For example, if bg_top and frame_orange are found but guide_line is not, id holds
    // R.id.guide_line, and the lookups from iv_qr_code onward never run.
    missingId: {
      id = R.id.bg_top;
      ImageView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.frame_orange;
      View frameOrange = ViewBindings.findChildViewById(rootView, id);
      if (frameOrange == null) {
        break missingId;
      }

      id = R.id.guide_line;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // This id is read from another package's R class rather than this module's.
      id = com.lihang.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.shadow_orange;
      ImageView shadowOrange = ViewBindings.findChildViewById(rootView, id);
      if (shadowOrange == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_name;
      TextView tvScoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreName == null) {
        break missingId;
      }

      // This line is reached only after all fourteen lookups succeed. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ContributionShareDialogBinding((ConstraintLayout) rootView, bgTop, frameOrange,
          guideLine, ivQrCode, line1, mainTitle, rvContent, shadowOrange, tvLine1, tvLine2,
          tvNickname, tvRank, tvScore, tvScoreName);
    }
    // The resource name, in package:type/entry form, makes the message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
