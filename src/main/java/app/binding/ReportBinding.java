/*
 * Binds the activity_report layout. It holds contact and question-description EditTexts, a
 * HorizontalScrollView, two RecyclerViews, back and add-picture ImageViews, a top-bar
 * ConstraintLayout, a commit TextView and several label TextViews. inflate creates the tree and
 * passes its root to bind. bind resolves sixteen children by id one after another and keeps the id
 * of each attempt so that a failure can be named. It builds the binding only once every lookup has
 * succeeded. Each lookup also casts to the field's type, and the root itself must be a
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Cast to EditText in bind, so the layout must use EditText or a subclass under et_contact_way;
   * the same holds for etQuestionDesc.
   */
  @NonNull
  public final EditText etContactWay;

  @NonNull
  public final EditText etQuestionDesc;

  /**
   * Bound from hsv_picture. rvPicture and ivAddPicture are looked up on their own, and bind does
   * not check where they sit in the tree.
   */
  @NonNull
  public final HorizontalScrollView hsvPicture;

  @NonNull
  public final ImageView ivAddPicture;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvPicture;

  /**
   * rvReport and rvPicture are both cast to RecyclerView, so either id holding another view type
   * throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final TextView tvAddPicturePrefix;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContactPrefix;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvFeedbackTip;

  @NonNull
  public final TextView tvQuestionPrefix;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypePrefix;

  /**
   * viewTopBar is the last lookup, and its cast needs a ConstraintLayout under view_top_bar.
   */
  @NonNull
  public final ConstraintLayout viewTopBar;

  /**
   * The constructor does no checks; bind is the path that ensures every argument was found.
   */
  public ReportBinding(@NonNull LinearLayout rootView, @NonNull EditText etContactWay,
      @NonNull EditText etQuestionDesc, @NonNull HorizontalScrollView hsvPicture,
      @NonNull ImageView ivAddPicture, @NonNull ImageView ivBack, @NonNull RecyclerView rvPicture,
      @NonNull RecyclerView rvReport, @NonNull TextView tvAddPicturePrefix,
      @NonNull TextView tvCommit, @NonNull TextView tvContactPrefix, @NonNull TextView tvCounter,
      @NonNull TextView tvFeedbackTip, @NonNull TextView tvQuestionPrefix,
      @NonNull TextView tvTitle, @NonNull TextView tvTypePrefix,
      @NonNull ConstraintLayout viewTopBar) {
    this.rootView = rootView;
    this.etContactWay = etContactWay;
    this.etQuestionDesc = etQuestionDesc;
    this.hsvPicture = hsvPicture;
    this.ivAddPicture = ivAddPicture;
    this.ivBack = ivBack;
    this.rvPicture = rvPicture;
    this.rvReport = rvReport;
    this.tvAddPicturePrefix = tvAddPicturePrefix;
    this.tvCommit = tvCommit;
    this.tvContactPrefix = tvContactPrefix;
    this.tvCounter = tvCounter;
    this.tvFeedbackTip = tvFeedbackTip;
    this.tvQuestionPrefix = tvQuestionPrefix;
    this.tvTitle = tvTitle;
    this.tvTypePrefix = tvTypePrefix;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, because bind must see the returned root and not parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // Lookups follow field order. A layout lacking tv_commit passes the first eight lookups and
      // stops on the ninth with id holding tv_commit. The message is then "Missing required view
      // with ID: " followed by that id's package:type/entry name.
      id = R.id.et_contact_way;
      EditText etContactWay = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContactWay == null) {
        break missingId;
      }

      id = R.id.et_question_desc;
      EditText etQuestionDesc = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etQuestionDesc == null) {
        break missingId;
      }

      id = R.id.hsv_picture;
      // If a view found under hsv_picture is not a HorizontalScrollView, ClassCastException is
      // thrown here, which skips the missing-view message.
      HorizontalScrollView hsvPicture = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (hsvPicture == null) {
        break missingId;
      }

      id = R.id.iv_add_picture;
      ImageView ivAddPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddPicture == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.rv_report;
      RecyclerView rvReport = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.tv_add_picture_prefix;
      TextView tvAddPicturePrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddPicturePrefix == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_contact_prefix;
      TextView tvContactPrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactPrefix == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_feedback_tip;
      TextView tvFeedbackTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTip == null) {
        break missingId;
      }

      id = R.id.tv_question_prefix;
      TextView tvQuestionPrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionPrefix == null) {
        break missingId;
      }

      // tv_title is the one id here taken from com.folioreader.R. Every other id comes from the
      // imported com.brimemex.dls.marble.R.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_prefix;
      TextView tvTypePrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypePrefix == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      ConstraintLayout viewTopBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      // The root cast runs last, after all sixteen children were found.
      return new ReportBinding((LinearLayout) rootView, etContactWay, etQuestionDesc, hsvPicture,
          ivAddPicture, ivBack, rvPicture, rvReport, tvAddPicturePrefix, tvCommit, tvContactPrefix,
          tvCounter, tvFeedbackTip, tvQuestionPrefix, tvTitle, tvTypePrefix, viewTopBar);
    }
    // id is always assigned here, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
