package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

/**
 * Holds cell_knowledge_detail_overview: the knowledge detail header (cover, titles, subject, summary, music row and more button).
 */
public final class CellKnowledgeDetailOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMusicOpen;

  @NonNull
  public final ConstraintLayout layoutCover;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llTopContent;

  @NonNull
  public final RoundImageView rivTopImage;

  @NonNull
  public final RoundImageView rivTopImageBg;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvImageSubTitle;

  @NonNull
  public final TextView tvImageTitle;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final AHLinkTextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vLabelCover;

  private CellKnowledgeDetailOverviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow, @NonNull ImageView ivMusicOpen, @NonNull ConstraintLayout layoutCover, @NonNull LinearLayout llMore, @NonNull LinearLayout llMusic, @NonNull LinearLayout llTopContent, @NonNull RoundImageView rivTopImage, @NonNull RoundImageView rivTopImageBg, @NonNull TextView tvImageLabel, @NonNull TextView tvImageSubTitle, @NonNull TextView tvImageTitle, @NonNull TextView tvMusicName, @NonNull TextView tvName, @NonNull TextView tvSubTitle, @NonNull TextView tvSubject, @NonNull AHLinkTextView tvSummary, @NonNull TextView tvTitle, @NonNull ConstraintLayout vLabelCover) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivMusicOpen = ivMusicOpen;
    this.layoutCover = layoutCover;
    this.llMore = llMore;
    this.llMusic = llMusic;
    this.llTopContent = llTopContent;
    this.rivTopImage = rivTopImage;
    this.rivTopImageBg = rivTopImageBg;
    this.tvImageLabel = tvImageLabel;
    this.tvImageSubTitle = tvImageSubTitle;
    this.tvImageTitle = tvImageTitle;
    this.tvMusicName = tvMusicName;
    this.tvName = tvName;
    this.tvSubTitle = tvSubTitle;
    this.tvSubject = tvSubject;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.vLabelCover = vLabelCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellKnowledgeDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellKnowledgeDetailOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_knowledge_detail_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing is named in the exception. */
  @NonNull
  public static CellKnowledgeDetailOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_music_open;
      ImageView ivMusicOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicOpen == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      ConstraintLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.ll_top_content;
      LinearLayout llTopContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopContent == null) {
        break missingId;
      }

      id = R.id.riv_topImage;
      RoundImageView rivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (rivTopImage == null) {
        break missingId;
      }

      id = R.id.riv_topImage_bg;
      RoundImageView rivTopImageBg = ViewBindings.findChildViewById(rootView, id);
      if (rivTopImageBg == null) {
        break missingId;
      }

      id = R.id.tv_image_label;
      TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabel == null) {
        break missingId;
      }

      id = R.id.tv_image_sub_title;
      TextView tvImageSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_image_title;
      TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      AHLinkTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_label_cover;
      ConstraintLayout vLabelCover = ViewBindings.findChildViewById(rootView, id);
      if (vLabelCover == null) {
        break missingId;
      }

      return new CellKnowledgeDetailOverviewBinding((LinearLayout) rootView, ivArrow, ivMusicOpen, layoutCover, llMore, llMusic, llTopContent, rivTopImage, rivTopImageBg, tvImageLabel, tvImageSubTitle, tvImageTitle, tvMusicName, tvName, tvSubTitle, tvSubject, tvSummary, tvTitle, vLabelCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
