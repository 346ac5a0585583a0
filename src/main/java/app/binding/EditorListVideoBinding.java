/*
 * Holds typed references to the views of the editor list video layout, whose root is a
 * RelativeLayout. The views are an EditorView for text, a frame with a rounded image, clear,
 * video-icon and delete images, a describe row, a nested video RelativeLayout, and time and info
 * texts. Both inflate overloads end in bind, which also accepts a root that is already inflated.
 * bind looks up ten children in a fixed order and throws a NullPointerException naming the first
 * missing id, so the layout must contain all ten for any binding to be built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.editor.ui.EditorView;

public final class EditorListVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditorView editorVideoText;

  @NonNull
  public final FrameLayout ftRichImg;

  @NonNull
  public final ImageView imClearText;

  @NonNull
  public final ImageView imVideoIcon;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RoundImageView ivRichImg;

  @NonNull
  public final LinearLayout linVideoDescribe;

  @NonNull
  public final RelativeLayout relaVideo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoInfo;

  /**
   * Parameters follow field order, and bind passes them in that same order.
   */
  public EditorListVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull EditorView editorVideoText, @NonNull FrameLayout ftRichImg,
      @NonNull ImageView imClearText, @NonNull ImageView imVideoIcon, @NonNull ImageView ivDel,
      @NonNull RoundImageView ivRichImg, @NonNull LinearLayout linVideoDescribe,
      @NonNull RelativeLayout relaVideo, @NonNull TextView tvTime, @NonNull TextView tvVideoInfo) {
    this.rootView = rootView;
    this.editorVideoText = editorVideoText;
    this.ftRichImg = ftRichImg;
    this.imClearText = imClearText;
    this.imVideoIcon = imVideoIcon;
    this.ivDel = ivDel;
    this.ivRichImg = ivRichImg;
    this.linVideoDescribe = linVideoDescribe;
    this.relaVideo = relaVideo;
    this.tvTime = tvTime;
    this.tvVideoInfo = tvVideoInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.editor_list_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorListVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the failing id. If
    // editor_video_text, ft_rich_img and im_clear_text are found but im_video_icon is not, the
    // message names im_video_icon and the remaining six lookups never run.
    missingId: {
      id = R.id.editor_video_text;
      EditorView editorVideoText = ViewBindings.findChildViewById(rootView, id);
      if (editorVideoText == null) {
        break missingId;
      }

      id = R.id.ft_rich_img;
      FrameLayout ftRichImg = ViewBindings.findChildViewById(rootView, id);
      if (ftRichImg == null) {
        break missingId;
      }

      id = R.id.im_clear_text;
      ImageView imClearText = ViewBindings.findChildViewById(rootView, id);
      if (imClearText == null) {
        break missingId;
      }

      id = R.id.im_video_icon;
      ImageView imVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imVideoIcon == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_rich_img;
      RoundImageView ivRichImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRichImg == null) {
        break missingId;
      }

      id = R.id.lin_video_describe;
      LinearLayout linVideoDescribe = ViewBindings.findChildViewById(rootView, id);
      if (linVideoDescribe == null) {
        break missingId;
      }

      // relaVideo is a RelativeLayout like the root, but it is a separate child found by id, not
      // the root itself.
      id = R.id.rela_video;
      RelativeLayout relaVideo = ViewBindings.findChildViewById(rootView, id);
      if (relaVideo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new EditorListVideoBinding((RelativeLayout) rootView, editorVideoText, ftRichImg,
          imClearText, imVideoIcon, ivDel, ivRichImg, linVideoDescribe, relaVideo, tvTime,
          tvVideoInfo);
    }
    // Reached only through a break; the message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
