/*
 * Holds typed references to the eleven named children of an item layout with a ConstraintLayout
 * root: a nested ConstraintLayout, four ImageViews, a LinearLayout and five TextViews. The inflate
 * overloads build the view tree and hand it to bind. bind resolves each child in declaration order
 * and constructs the binding only if every lookup returns a view. The first failed lookup skips
 * the rest and becomes a NullPointerException naming that resource id. For that reason, the layout
 * and these lookups must change together whenever a view is renamed or removed.
 */
package app.binding;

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

import com.brimemex.dls.marble.R;

public final class LadderAskDetailBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout answerContent;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubmitContent;

  /**
   * The constructor performs no checks. The guarantee that every argument is a real child of root
   * comes only from going through bind.
   */
  public LadderAskDetailBinding2(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout answerContent, @NonNull ImageView ivAnswer,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBgTop, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llContent, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvQuestion, @NonNull TextView tvSubTitle,
      @NonNull TextView tvSubmitContent) {
    this.root = root;
    this.answerContent = answerContent;
    this.ivAnswer = ivAnswer;
    this.ivAvatar = ivAvatar;
    this.ivBgTop = ivBgTop;
    this.ivStatus = ivStatus;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvQuestion = tvQuestion;
    this.tvSubTitle = tvSubTitle;
    this.tvSubmitContent = tvSubmitContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LadderAskDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderAskDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment follows the flag, and a true flag
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_ladder_ask_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderAskDetailBinding2 bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.answer_content;
      ConstraintLayout answerContent = ViewBindings.findChildViewById(rootView, id);
      if (answerContent == null) {
        break missingId;
      }

      id = R.id.iv_answer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      // The field ivAvatar is filled from the id spelled R.id.iv_avtar, so renaming either the
      // field or the id needs the other one checked.
      id = R.id.iv_avtar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit_content;
      TextView tvSubmitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitContent == null) {
        break missingId;
      }

      // The arguments are positional and many share a type, so swapping two TextViews here would
      // still compile but bind the wrong views; the order must match the constructor's parameters.
      return new LadderAskDetailBinding2((ConstraintLayout) rootView, answerContent, ivAnswer,
          ivAvatar, ivBgTop, ivStatus, llContent, tvContent, tvName, tvQuestion, tvSubTitle,
          tvSubmitContent);
    }
    // Example: if only tv_submit_content is missing, ten lookups succeed and the eleventh leaves
    // id at R.id.tv_submit_content, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
