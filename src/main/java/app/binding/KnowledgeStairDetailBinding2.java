/*
 * Exposes ten typed child views of the fragment_knowledge_stair_detail layout, plus its
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed sequence inside a labeled block. The first absent view breaks out of the block. The shared
 * id variable, still set to that view's id, then supplies the error message. Callers get either a
 * fully populated instance or a NullPointerException, never a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KnowledgeStairDetailBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExamStatus;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final LinearLayout llPageTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvPointTitle;

  @NonNull
  public final TextView tvTitle;

  public KnowledgeStairDetailBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivExamStatus, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivRedPoint,
      @NonNull LinearLayout llPageTitle, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvContent, @NonNull TextView tvPointTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivExamStatus = ivExamStatus;
    this.ivFeedback = ivFeedback;
    this.ivQuestion = ivQuestion;
    this.ivRedPoint = ivRedPoint;
    this.llPageTitle = llPageTitle;
    this.llTitle = llTitle;
    this.rvContent = rvContent;
    this.tvPointTitle = tvPointTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeStairDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes get no container to build params from,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeStairDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here. Attaching is done separately below, so
    // the view is added to the parent once at most.
    View root = inflater.inflate(R.layout.fragment_knowledge_stair_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeStairDetailBinding2 bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error
    int id;
    // The labeled block stands in for deep nesting. Each break jumps straight to the error code
    // after the block, and a complete set of lookups returns from inside it, so the code after the
    // block runs only on failure.
    missingId: {
      // Order matters for reporting. With iv_back and rv_content both absent, the message names
      // iv_back, because the break happens before rv_content is searched.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_exam_status;
      ImageView ivExamStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivExamStatus == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.ll_page_title;
      LinearLayout llPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPageTitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      TextView tvPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTitle == null) {
        break missingId;
      }

      // Unlike the other ids, this one is read from a different R class. The matching view in this
      // layout must carry that exact id value for the lookup to succeed.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other root type fails here with
      // ClassCastException.
      return new KnowledgeStairDetailBinding2((ConstraintLayout) rootView, ivBack, ivExamStatus,
          ivFeedback, ivQuestion, ivRedPoint, llPageTitle, llTitle, rvContent, tvPointTitle, tvTitle);
    }
    // id equals the id of the view that was missing. Its full resource name is appended to the
    // message so the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
