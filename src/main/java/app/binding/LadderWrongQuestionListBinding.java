/*
 * Binds the wrong-question list screen: inflate builds activity_ladder_wrong_question_list and
 * passes its root to bind. bind resolves eight children in a fixed order and builds the binding,
 * or throws naming the first id that is absent. The binding holds ten references, two of which
 * point at the same root view. Callers may also call bind directly on a tree they inflated
 * themselves, as long as its root is a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.view.text.R;

public final class LadderWrongQuestionListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Set from the root view itself in bind, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView wrongQuestionIcon;

  @NonNull
  public final LinearLayout examLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView myWrongQuestionText;

  @NonNull
  public final TextView submitText;

  public LadderWrongQuestionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView wrongQuestionIcon, @NonNull LinearLayout examLayout,
      @NonNull RecyclerView recyclerView, @NonNull SimpleRefreshLayout refreshLayout,
      @NonNull TopbarLayout topbar, @NonNull TextView myWrongQuestionText,
      @NonNull TextView submitText) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.wrongQuestionIcon = wrongQuestionIcon;
    this.examLayout = examLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topbar = topbar;
    this.myWrongQuestionText = myWrongQuestionText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderWrongQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderWrongQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The R imported at the top is com.view.text.R. This layout and most ids below are therefore
    // written with the full com.brimemex.dls.marble.R name.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_ladder_wrong_question_list,
        parent, false);
    // A null parent with attachToParent true reaches addView on null, so callers must supply a
    // parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderWrongQuestionListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Only this id is read through the imported R; every other id in this method is written with
      // the full app R name.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The content layout needs no lookup because the root is reused, so this step cannot break
      // out. A root that is not a ConstraintLayout fails here with a ClassCastException before any
      // later lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = com.brimemex.dls.marble.R.id.iv_wrong_question;
      ImageView wrongQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (wrongQuestionIcon == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.ll_wrong_question_exam;
      LinearLayout examLayout = ViewBindings.findChildViewById(rootView, id);
      if (examLayout == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.refresh;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_my_wrong_question;
      TextView myWrongQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (myWrongQuestionText == null) {
        break missingId;
      }

      // findChildViewById is generic, so if a view with this id exists but is not a TextView, the
      // assignment throws ClassCastException instead of breaking out.
      id = com.brimemex.dls.marble.R.id.txt_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      return new LadderWrongQuestionListBinding((ConstraintLayout) rootView, container,
          contentLayout, wrongQuestionIcon, examLayout, recyclerView, refreshLayout, topbar,
          myWrongQuestionText, submitText);
    }
    // getResourceName turns the int id into its resource name, so the message reads as
    // package:id/name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
