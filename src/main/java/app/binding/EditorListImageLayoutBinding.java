/*
 * Holds the nine child views of the editor_list_image_layout tree, plus its RelativeLayout root,
 * as final fields. Both inflate overloads end in bind. bind finds each child by ID in the order
 * the fields are declared and throws on the first that is absent, so it never returns a binding
 * with a missing view. The custom types EditorView and RoundImageView are reached by the same kind
 * of cast as the platform widgets, so the layout must use exactly those classes at those IDs.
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

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.editor.ui.EditorView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditorListImageLayoutBinding implements ViewBinding {
  /**
   * The root view, which getRoot returns unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditorView editorImageText;

  @NonNull
  public final FrameLayout ftRichImg;

  @NonNull
  public final ImageView imClearText;

  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout linImageDescribe;

  @NonNull
  public final RelativeLayout relaImage;

  @NonNull
  public final TextView tvPhotoEnlarge;

  @NonNull
  public final TextView tvPhotoInfo;

  /**
   * Only assigns its arguments; bind is the path that guarantees they are non-null.
   */
  public EditorListImageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditorView editorImageText, @NonNull FrameLayout ftRichImg,
      @NonNull ImageView imClearText, @NonNull RoundImageView imageView,
      @NonNull ImageView ivDel, @NonNull LinearLayout linImageDescribe,
      @NonNull RelativeLayout relaImage, @NonNull TextView tvPhotoEnlarge,
      @NonNull TextView tvPhotoInfo) {
    this.rootView = rootView;
    this.editorImageText = editorImageText;
    this.ftRichImg = ftRichImg;
    this.imClearText = imClearText;
    this.imageView = imageView;
    this.ivDel = ivDel;
    this.linImageDescribe = linImageDescribe;
    this.relaImage = relaImage;
    this.tvPhotoEnlarge = tvPhotoEnlarge;
    this.tvPhotoInfo = tvPhotoInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root is not attached anywhere.
   */
  @NonNull
  public static EditorListImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorListImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root itself, while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.editor_list_image_layout, parent, false);
    // Attaching requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorListImageLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first miss, leaving id on that view. For
    // example, with editor_image_text and ft_rich_img present but im_clear_text absent, the thrown
    // message names im_clear_text.
    missingId: {
      id = R.id.editor_image_text;
      EditorView editorImageText = (EditorView) ViewBindings.findChildViewById(rootView, id);
      if (editorImageText == null) {
        break missingId;
      }

      id = R.id.ft_rich_img;
      FrameLayout ftRichImg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ftRichImg == null) {
        break missingId;
      }

      id = R.id.im_clear_text;
      ImageView imClearText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imClearText == null) {
        break missingId;
      }

      // The cast assumes image_view is a RoundImageView; a plain ImageView at this ID would throw
      // ClassCastException rather than the missing-view exception.
      id = R.id.image_view;
      RoundImageView imageView = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.lin_image_describe;
      LinearLayout linImageDescribe = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linImageDescribe == null) {
        break missingId;
      }

      id = R.id.rela_image;
      RelativeLayout relaImage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relaImage == null) {
        break missingId;
      }

      id = R.id.tv_photo_enlarge;
      TextView tvPhotoEnlarge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoEnlarge == null) {
        break missingId;
      }

      id = R.id.tv_photo_info;
      TextView tvPhotoInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoInfo == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new EditorListImageLayoutBinding((RelativeLayout) rootView, editorImageText, ftRichImg,
          imClearText, imageView, ivDel, linImageDescribe, relaImage, tvPhotoEnlarge, tvPhotoInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
