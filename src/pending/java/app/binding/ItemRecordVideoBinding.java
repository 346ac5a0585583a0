package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Binding for item_record_video. The field layout is the root itself, so layout and rootView
 * always refer to the same object.
 */
public final class ItemRecordVideoBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final LinearLayout layout;

  @o0_2
  public final ImageView ivCheck;

  @o0_2
  public final ImageView ivIconVideoOrAudio;

  @o0_2
  public final RoundImageView rivCover;

  @o0_2
  public final TextView tvElapse;

  @o0_2
  public final TextView tvSummary;

  @o0_2
  public final TextView tvTitle;

  @o0_2
  public final TextView tvVideoDetailDuration;

  public ItemRecordVideoBinding(@o0_2 LinearLayout rootView, @o0_2 LinearLayout layout,
      @o0_2 ImageView ivCheck, @o0_2 ImageView ivIconVideoOrAudio,
      @o0_2 RoundImageView rivCover, @o0_2 TextView tvElapse, @o0_2 TextView tvSummary,
      @o0_2 TextView tvTitle, @o0_2 TextView tvVideoDetailDuration) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivCheck = ivCheck;
    this.ivIconVideoOrAudio = ivIconVideoOrAudio;
    this.rivCover = rivCover;
    this.tvElapse = tvElapse;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.tvVideoDetailDuration = tvVideoDetailDuration;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemRecordVideoBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemRecordVideoBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attachment happens below, once, when attachToParent
    // is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_record_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemRecordVideoBinding bind(@o0_2 View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // There is no lookup here, so layout can never be reported missing. The cast throws
      // ClassCastException before any id check if the root is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      // Lookups follow field order, so the exception names the first missing id.
      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) c_2.a(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_icon_video_or_audio;
      ImageView ivIconVideoOrAudio = (ImageView) c_2.a(rootView, id);
      if (ivIconVideoOrAudio == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundImageView rivCover = (RoundImageView) c_2.a(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_elapse;
      TextView tvElapse = (TextView) c_2.a(rootView, id);
      if (tvElapse == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = (TextView) c_2.a(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // This id comes from com.folioreader.R, not the app's R class. If it is absent, the message
      // below resolves its name through the root's resources.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = (TextView) c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_detail_duration;
      TextView tvVideoDetailDuration = (TextView) c_2.a(rootView, id);
      if (tvVideoDetailDuration == null) {
        break missingId;
      }

      // rootView and layout receive the same object.
      return new ItemRecordVideoBinding((LinearLayout) rootView, layout, ivCheck, ivIconVideoOrAudio, rivCover, tvElapse, tvSummary, tvTitle, tvVideoDetailDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
